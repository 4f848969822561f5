package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The web page's image chooser: item 0 hands the picked picture to the page as it is (request 0),
 * item 1 has it compressed first (request 1, see WebUploadTask).
 */
public final class ImageChoiceListener implements DialogInterface.OnClickListener {
    public final WebViewHolder holder;

    public ImageChoiceListener(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        holder.activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), which == 0 ? 0 : 1);
    }
}
