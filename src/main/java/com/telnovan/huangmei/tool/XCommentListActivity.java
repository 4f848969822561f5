/*
 * Lists up to 100 comments that are not tied to a video, newest first, in a vertical list. The
 * adapter is built over the comments field, and the backend query fills that same list and then
 * redraws it.
 */
package com.telnovan.huangmei.tool;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.ToastUtils;

/**
 * The comments left for the app, newest first.
 */
public class XCommentListActivity extends KBaseActivity {
    public final ArrayList<SnsComment> comments = new ArrayList<>();
    private SimpleBrvahAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_comment_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // Guarded because getSupportActionBar can return null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.comment_list));
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleBrvahAdapter(R.layout.item_comments_x, comments);
        recyclerView.setAdapter(adapter);
        // Fetches only comments whose video field is absent, sorted by creation time descending
        // ("-createdAt"), at most 100 of them.
        new BmobQuery<SnsComment>().addWhereDoesNotExists("video").order("-createdAt").setLimit(100).findObjects(new FindListener<SnsComment>() {
            @Override
            public void done(List<SnsComment> list, BmobException e) {
                // On an error or a null list, a toast is shown and the current contents stay.
                if (e != null || list == null) {
                    ToastUtils.showToast(mContext, "加载失败");
                    return;
                }
                // Clearing first makes a result replace the list instead of adding to it.
                comments.clear();
                comments.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
