/*
 * Inserts clip content into a TextView's Editable. A payload whose source is 2 is returned
 * untouched, so handling is left to other code. Otherwise each clip item is turned into text:
 * plain text when flag bit 1 is set, styled text when it is not. The first non-null item replaces
 * the current selection, and later items are added at the selection end after a newline. Null is
 * returned once the clip has been handled.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import j$.util.Objects;

public final class ContentReceiveListener implements ContentReceiver {
    public final ReceivedContent onReceiveContent(View view, ReceivedContent payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(payload);
        }
        ReceivedContentInfo field = payload.info;
        if (field.getSource() == 2) {
            return payload;
        }
        ClipData clip = field.getClip();
        int flags = field.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        int lastImportIndex = 0;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag bit 1 asks for plain text, so spans are removed by converting any Spanned
            // result to a String.
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text != null) {
                // lastImportIndex serves as a flag that is 0 until the first item has been
                // inserted.
                if (lastImportIndex == 0) {
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);
                    // The selection can be reversed or -1 when none exists; for example, start 7
                    // and end 3 replaces 3..7, and -1 clamps to 0.
                    int min = Math.max(0, Math.min(selStart, selEnd));
                    int max = Math.max(0, Math.max(selStart, selEnd));
                    // The cursor is collapsed to the end of the range before replace, so later
                    // items are placed relative to the selection end.
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, text);
                    lastImportIndex = 1;
                } else {
                    // Each later item goes after a newline at the current selection end, so items
                    // end up separated by line breaks.
                    int ix = Selection.getSelectionEnd(editable);
                    editable.insert(ix, "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
