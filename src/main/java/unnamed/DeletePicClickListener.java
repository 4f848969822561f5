/*
 * Soft-deletes a picture record on click instead of removing the object. It sets isDeleted,
 * records the deleter as the current user's object id and display name joined by a colon, and
 * stamps the time in milliseconds. It then saves the change with update and hands the switch,
 * dialog and context to the result callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.utils.BizUtilKt$showDeleteBmobObjectDialog$1$1;

public final class DeletePicClickListener implements View.OnClickListener {
    public final AlertDialog pic;
    public final Context context;
    public final BmobObject kind;
    public final SwitchCompat switch1;

    public DeletePicClickListener(BmobObject bmobObject, SwitchCompat switchCompat, AlertDialog alertDialog, Context context) {
        this.kind = bmobObject;
        this.switch1 = switchCompat;
        this.pic = alertDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        BmobObject bmobObject = this.kind;
        SwitchCompat switchCompat = this.switch1;
        AlertDialog alertDialog = this.pic;
        Context context = this.context;
        // The bound object must be an HmPic, or the cast throws ClassCastException.
        HmPic hmPic = (HmPic) bmobObject;
        hmPic.isDeleted = true;
        // Assumes a logged-in user, since the current user is dereferenced directly.
        hmPic.deleteUser = BmobUser.getCurrentUser(User.class).getObjectId() + ":"
                + BmobUser.getCurrentUser(User.class).getDisplayName();
        hmPic.deleteTime = System.currentTimeMillis();
        hmPic.update(new BizUtilKt$showDeleteBmobObjectDialog$1$1(switchCompat, alertDialog, context));
    }
}
