/*
 * Handles the dialog's confirm click by copying trimmed form values into the target, cast to
 * HmPic, and saving it with update and a callback built from context and target. Text fields are
 * applied first; then the numeric fields are parsed, and any NumberFormatException returns before
 * anything is saved. The item also gets the current time as deleteTime and, when a user is signed
 * in, that user's id and display name.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.utils.BizUtilKt$showDeleteBmobObjectDialog$dlg$1$2;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final BmobObject target;
    public final EditText artistInput;
    public final EditText artist2Input;
    public final EditText likeInput;
    public final EditText descriptionInput;
    public final EditText characterInput;
    public final EditText sortInput;
    public final SwitchCompat deletedSwitch;
    public final EditText statusInput;
    public final Context context;

    public DeleteDialogClickListener(BmobObject t, EditText ai, EditText ai2, EditText li, EditText di, EditText ci, EditText si,
                              SwitchCompat dsi, EditText ssi, Context c) {
        target = t;
        artistInput = ai;
        artist2Input = ai2;
        likeInput = li;
        descriptionInput = di;
        characterInput = ci;
        sortInput = si;
        deletedSwitch = dsi;
        statusInput = ssi;
        context = c;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The target must be an HmPic, or the cast throws ClassCastException.
        HmPic item = (HmPic)target;
        String artist = artistInput == null ? null : AppUtils.getTrimmedText(artistInput);
        // A null input field becomes an empty string for both artist fields.
        item.artist = artist == null ? "" : artist;
        String artist2 = artist2Input == null ? null : AppUtils.getTrimmedText(artist2Input);
        item.artist2 = artist2 == null ? "" : artist2;
        try {
            // With no like field, String.valueOf(null) yields "null", which fails to parse and
            // aborts the save.
            item.likeCount = Integer.parseInt(String.valueOf(likeInput != null ? AppUtils.getTrimmedText(likeInput) : null));
            String description = descriptionInput == null ? null : AppUtils.getTrimmedText(descriptionInput);
            item.description = description == null ? "" : description;
            // Unlike the other text fields, character stays null when its input is missing.
            item.character = characterInput == null ? null : AppUtils.getTrimmedText(characterInput);
            String sort = sortInput == null ? null : AppUtils.getTrimmedText(sortInput);
            // A missing sort field passes null to parseInt, which throws NumberFormatException and
            // aborts the save.
            item.sort = Integer.parseInt(sort);
            // The switch is inverted: checked means the item is not deleted.
            item.isDeleted = !deletedSwitch.isChecked();
            item.deleteTime = System.currentTimeMillis();
            item.status = Integer.parseInt(String.valueOf(AppUtils.getTrimmedText(statusInput)));
        } catch (NumberFormatException e) {
            // Fields set before the failing parse stay changed on the in-memory item, but nothing
            // is sent.
            return;
        }
        User user = BmobUser.getCurrentUser(User.class);
        if (user != null) {
            // Stored as objectId, a colon, then the display name.
            item.deleteUser = user.getObjectId() + ":" + user.getDisplayName();
        }
        item.update(new BizUtilKt$showDeleteBmobObjectDialog$dlg$1$2(context, target));
    }
}
