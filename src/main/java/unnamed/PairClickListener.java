package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.Pair;

/**
 * Opens the link of a (name, link) pair.
 */
public final class PairClickListener implements DialogInterface.OnClickListener {
    public final Pair<String, String> pair;
    public final int type;
    public final Context context;

    public PairClickListener(Pair<String, String> pair, int type, Context context) {
        this.pair = pair;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (pair == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pair.getSecond())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "未找到可以打开的应用");
        }
    }
}
