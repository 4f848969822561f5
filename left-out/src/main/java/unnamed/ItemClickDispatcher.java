/*
 * Shared item-click handler for two dropdown widgets, chosen by target. For a spinner popup, it
 * selects the clicked row, replays the click to the spinner's own listener, and closes the popup.
 * For a text dropdown, it writes the chosen item's text into the field and forwards the click to
 * the field's listener. Where no row is given, the listener gets the popup's current selection
 * instead, and then the popup is closed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * target decides what kind is cast to: 0 a SpinnerDropdownPopup, anything else a DropdownTextView.
 * A mismatch throws ClassCastException. (The favourites list's click is unnamed.FavNewsClickListener.)
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
   public final Object kind;
   public final int target;

   public ItemClickDispatcher(int target, Object kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch(this.target) {
      case 0:
         SpinnerDropdownPopup dropdown = (SpinnerDropdownPopup)this.kind;
         AdapterView spinner = dropdown.spinner;
         // Selection is set first, so the spinner's listener sees the new position when the click
         // is replayed.
         spinner.setSelection(position);
         if (spinner.getOnItemClickListener() != null) {
            // The row id comes from the dropdown's adapter, not from the id passed in.
            spinner.performItemClick(view, position, dropdown.adapter.getItemId(position));
         }

         dropdown.dismiss();
         break;
      default:
         DropdownTextView textView = (DropdownTextView)this.kind;
         ListPopup popup = textView.popup;
         Object selection;
         // A negative position means no row was given. The popup's selected item is used if the
         // popup is showing, otherwise null.
         if (position < 0) {
            if (!popup.popupWindow.isShowing()) {
               selection = null;
            } else {
               selection = popup.listView.getSelectedItem();
            }
         } else {
            selection = textView.getAdapter().getItem(position);
         }

         // convertSelection turns the item into the text shown; a null selection is passed through
         // to it unchanged.
         textView.setText(DropdownTextView.convertSelection(textView, selection), false);
         AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
         if (listener != null) {
            // Fall back to the popup's current selection when no item was given.
            if (view == null || position < 0) {
               // Example: with position -1 and the popup hidden, the listener gets view null,
               // position -1 and id Long.MIN_VALUE.
               if (!popup.popupWindow.isShowing()) {
                  view = null;
               } else {
                  view = popup.listView.getSelectedView();
               }

               if (!popup.popupWindow.isShowing()) {
                  position = -1;
               } else {
                  position = popup.listView.getSelectedItemPosition();
               }

               if (!popup.popupWindow.isShowing()) {
                  id = Long.MIN_VALUE;
               } else {
                  id = popup.listView.getSelectedItemId();
               }
            }

            // The listener receives the popup's list view as its parent rather than the
            // AdapterView that fired this event.
            listener.onItemClick(popup.listView, view, position, id);
         }

         // The popup is closed whether or not a listener was set.
         popup.dismiss();
      }

   }
}
