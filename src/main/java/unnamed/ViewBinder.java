/*
 * Base type for objects that bind their data onto a given View.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder {
     abstract public void bind(View view);
}
