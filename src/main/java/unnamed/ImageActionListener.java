/*
 * Click handler for a user's published picture. Mode 0 marks it deleted; mode 1 stores a trimmed
 * description taken from the activity's edit field. Both send the change through update with a
 * view-model callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;
import com.telnovan.huangmei.mvvm.mine.MyPublishViewModel;
import com.telnovan.huangmei.mvvm.mine.MyPublishViewModel$deleteImage$1;
import com.telnovan.huangmei.mvvm.mine.MyPublishViewModel$updateImage$1;

import kotlin.text.StringsKt;

public final class ImageActionListener implements DialogInterface.OnClickListener {
    public final MyPublishActivity activity;

    public final HmPic pic;

    public final int mode; // 0 for deletion, 1 for modification.

    /**
     * The activity-first argument order selects delete mode; the picture-first constructor selects
     * edit mode.
     */
    public ImageActionListener(MyPublishActivity activity, HmPic pic) {
        mode = 0;
        this.activity = activity;
        this.pic = pic;
    }

    public ImageActionListener(HmPic pic, MyPublishActivity activity) {
        mode = 1;
        this.pic = pic;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0: {
                int defaultCode = MyPublishActivity.DEFAULT_CODE;
                MyPublishViewModel viewModel = activity.getViewModel();
                // The flag is set on the local object before update sends it.
                pic.isDeleted = true;
                pic.update(new MyPublishViewModel$deleteImage$1(viewModel, pic));
                break;
            }
            // Any mode other than 0 takes this edit path.
            default: {
                int defaultCode = MyPublishActivity.DEFAULT_CODE;
                // Whitespace is trimmed from both ends, so text made only of spaces becomes an
                // empty description.
                pic.description = StringsKt.trim(activity.etImageDesc.getText().toString()).toString();
                MyPublishViewModel viewModel = activity.getViewModel();
                pic.update(new MyPublishViewModel$updateImage$1(viewModel));
                break;
            }
        }
    }
}
