package com.telnovan.huangmei.mvvm.nlg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * Opera knowledge cards, swiped one by one; "objectId" names the card to start with.
 */
public final class NlgListActivity extends KBaseActivity {

    public final ArrayList<Knowledge> deck = new ArrayList<>();
    public final ArrayList<Knowledge> shownItems = new ArrayList<>();
    public BaseAdapter tinderAdapter;

    public static void openTextPageActivity(Context context, String objectId) {
        Intent intent = new Intent(context, NlgListActivity.class);
        intent.putExtra("objectId", objectId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void loadMore() {
    }
}
