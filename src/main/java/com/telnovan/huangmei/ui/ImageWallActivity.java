/*
 * Shows pictures of one artist at a time on a two-column staggered wall, chosen from tags built
 * from the artist extra. onCreate splits the extra into names, sets up the wall adapter and a
 * single-choice tag layout, and loads the first name. Each load sends an or-query to the backend.
 * shownName lets only the answer for the latest chosen name update the shared pics list.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.SimpleWallAdapter;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PartCallback;
import unnamed.TagFlowAdapter;
import unnamed.ToastUtils;

/**
 * The pictures of the artists named in the "artist" extra: a tag for each name, the first one
 * chosen, and the chosen name's pictures on a wall; a tap opens them in the pager.
 */
public class ImageWallActivity extends KBaseActivity {
    public TagFlowLayout tagLayout;
    public final ArrayList<HmPic> pics = new ArrayList<>();
    public SimpleWallAdapter adapter;
    /**
     * Holds the name whose result may fill the wall; each load sets it at the start.
     */
    private String shownName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_wall);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("图片");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String artist = getIntent().getStringExtra("artist");
        List<String> names = new ArrayList<>();
        // Splits on an ASCII comma, a full-width comma, an ideographic comma or a space, and drops
        // the empty pieces. For example, "A, B" splits into A, "" and B, and only A and B are
        // kept. A missing extra gives no names.
        for (String name : Arrays.asList((artist == null ? "" : artist).split("[,，、 ]"))) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        adapter = new SimpleWallAdapter(R.layout.list_wall, pics);
        // Each card gets half the screen width, matching the two columns below.
        adapter.cardWidth = getResources().getDisplayMetrics().widthPixels / 2;
        adapter.setOnItemClickListener((quickAdapter, view, position) -> PartCallback.preview(this, pics, position));
        RecyclerView recyclerView = findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        tagLayout = findViewById(R.id.tfl_artist);
        // Only one tag can be selected at a time.
        tagLayout.maxSelectCount = 1;
        tagLayout.setAdapter(new TagFlowAdapter(this, names, 0));
        tagLayout.setOnTagClickListener((view, position) -> load(names.get(position)));
        // With no names, nothing is loaded and the wall stays empty.
        if (!names.isEmpty()) {
            load(names.get(0));
        }
    }

    /**
     * The published pictures (status 0, not deleted) of name, as artist or second artist, highest
     * sort first.
     */
    public void load(String name) {
        shownName = name;
        List<BmobQuery<HmPic>> either = new ArrayList<>();
        either.add(new BmobQuery<HmPic>().addWhereEqualTo("artist", name));
        either.add(new BmobQuery<HmPic>().addWhereEqualTo("artist2", name));
        BmobQuery<HmPic> query = new BmobQuery<>();
        // The two single-field queries are joined with or, and the conditions added below apply to
        // every result.
        query.or(either);
        query.addWhereNotEqualTo("isDeleted", true);
        query.addWhereEqualTo("status", 0);
        // include returns the user pointer as a full object in each picture.
        query.include("user");
        query.order("-sort");
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                // An answer for an earlier tag that arrives after a newer tap is dropped, so it
                // cannot overwrite the newer list.
                if (!name.equals(shownName)) {
                    return;
                }
                // The list is cleared before the error check, so a failed load empties the wall
                // and shows the error message. A null list without an error also leaves the wall
                // empty.
                pics.clear();
                if (e == null && list != null) {
                    pics.addAll(list);
                } else if (e != null) {
                    ToastUtils.showToast(ImageWallActivity.this, e.getMessage());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
