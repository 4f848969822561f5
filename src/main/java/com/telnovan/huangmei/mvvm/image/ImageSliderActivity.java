/*
 * Shows a swipeable deck of published pictures fed by paged queries. onCreate builds the adapter
 * over the shared pics list and calls refresh for the first page; later pages append to the same
 * list. The fields loaded, loading and hasMore together keep to one request at a time and stop
 * paging once the server returns a short page.
 */
package com.telnovan.huangmei.mvvm.image;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.kun.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomSheetInsetsListener;
import unnamed.HmPicAdapter;
import unnamed.ImageSliderFlingListener;
import unnamed.LongClickDispatcher;

/**
 * A deck of fan pictures swiped right (like) or left (dislike), with the description in a bottom
 * sheet.
 */
public final class ImageSliderActivity extends KBaseActivity {

    public static final int state = 0;
    public static final int stateFlag = 0;
    public static final int PAGE_SIZE = 20;

    public final ArrayList<HmPic> pics = new ArrayList<>();
    public BaseAdapter adapter;
    public SwipeFlingAdapterView flingView;
    public int loaded;
    public boolean loading;
    public boolean hasMore = true;

    /**
     * Exposes the base activity's mContext to code outside this class.
     */
    public static KBaseActivity contextOf(ImageSliderActivity activity) {
        return activity.mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        setContentView(R.layout.activity_image_slider);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom_sheet), new BottomSheetInsetsListener(this));
        findViewById(R.id.tv_desc_slider).setOnLongClickListener(new LongClickDispatcher(2));
        HmPicAdapter picAdapter = new HmPicAdapter(this, pics);
        // Cards are the screen width less 48 dp; at 1080 px and density 3 that is 1080 − 144 = 936
        // px.
        picAdapter.width = getResources().getDisplayMetrics().widthPixels - (int) (48 * getResources().getDisplayMetrics().density);
        adapter = picAdapter;
        flingView = findViewById(R.id.fling_view);
        flingView.setAdapter(adapter);
        flingView.setFlingListener(new ImageSliderFlingListener(this));
        refresh();
    }

    /**
     * Appends the next page of published pictures (not deleted, status 0), highest sort first; one
     * page loads at a time, until a page comes back short.
     */
    public void refresh() {
        // A call made while a page is in flight, or after a short page, returns at once, so
        // overlapping calls do not request the same skip offset.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        BmobQuery<HmPic> query = new BmobQuery<>();
        query.addWhereNotEqualTo("isDeleted", true);
        query.addWhereEqualTo("status", 0);
        query.order("-sort");
        query.setSkip(loaded);
        query.setLimit(PAGE_SIZE);
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                // loading is cleared before any early return, so an error leaves hasMore and
                // loaded unchanged and a later refresh retries the same offset.
                loading = false;
                if (e != null || list == null || isDestroyed()) {
                    return;
                }
                // A full page of 20 keeps paging on. A page of 7 sets hasMore false and moves
                // loaded from, say, 40 to 47.
                hasMore = list.size() == PAGE_SIZE;
                loaded += list.size();
                boolean wasEmpty = pics.isEmpty();
                pics.addAll(list);
                adapter.notifyDataSetChanged();
                // The description text is set only when the deck goes from empty to non-empty,
                // that is, for the first card shown.
                if (wasEmpty && !pics.isEmpty()) {
                    ((TextView) findViewById(R.id.tv_desc_slider)).setText(pics.get(0).description);
                }
            }
        });
    }
}
