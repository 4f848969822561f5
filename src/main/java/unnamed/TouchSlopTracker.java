/*
 * Detects when a touch moves far enough from its start point. The distance to startX and startY is
 * measured in units of touchSlop, and moved latches to true once it exceeds 20.
 */
package unnamed;

public final class TouchSlopTracker {
   public boolean moved;
   public final float touchSlop;
   public float startX;
   public float startY;

   public TouchSlopTracker(float touchSlop) {
      super();
      moved = false;
      this.touchSlop = touchSlop;
   }

   public final void update(float x, float y) {
      float dx = startX - x;
      float dy = startY - y;
      // Example: with touchSlop 2, a move of 50 pixels gives 25, which is above 20, so moved
      // becomes true.
      float scaledDistance = (float) Math.sqrt(dx * dx + dy * dy) / touchSlop;

      System.currentTimeMillis();
      // Once set, moved is never cleared here; a new gesture needs it reset from outside.
      if (!moved && scaledDistance > 20.0F) {
         moved = true;
      }
   }

}
