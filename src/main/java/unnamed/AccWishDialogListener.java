package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.mvvm.acc.AccListActivity;

/**
 * The confirm button of the "add accompaniment" tip: asks what accompaniment is wanted.
 */
public final class AccWishDialogListener implements DialogInterface.OnClickListener {
    public final Object activity;

    public AccWishDialogListener(AccListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
                AccListActivity acc = (AccListActivity) activity;
                acc.showErrorDialog(4);
    }
}
