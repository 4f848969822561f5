/*
 * Builds its whole layout in code: a black frame holding a ViewPager and a bottom-centred text
 * showing the title and page position. The pager's adapter creates one TouchImageView page per
 * url. A tap on a picture closes the screen, and a missing or empty url list closes it before
 * anything is built.
 */
package com.telnovan.huangmei.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.views.TouchImageView;

import java.util.ArrayList;

import unnamed.GlideImageLoader;

/**
 * Full-screen pictures, one page each. Extras: "urls", "index" (first page) and "title".
 */
public final class PicViewerActivity extends KBaseActivity {

    public final ArrayList<String> urls = new ArrayList<>();
    public ViewPager pager;
    public TextView indicator;
    public String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        ArrayList<String> extra = getIntent().getStringArrayListExtra("urls");
        if (extra == null || extra.isEmpty()) {
            finish();
            return;
        }
        urls.addAll(extra);
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // The pager gets a generated id so its current page can be saved and restored with the
        // view hierarchy.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        // 24 dp of bottom padding converted to pixels; at a density of 2.0 that is 48 px.
        indicator.setPadding(0, 0, 0, (int) (getResources().getDisplayMetrics().density * 24));
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the view itself, because instantiateItem returns the
                // image it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TouchImageView image = new TouchImageView(PicViewerActivity.this);
                // A tap anywhere on a picture closes the viewer.
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideImageLoader.loadImage(image, urls.get(position));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are removed here, and instantiateItem builds a fresh view
                // when the page comes back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The requested start page is clamped into range: with 3 urls an index of 7 becomes 2 and
        // -1 becomes 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), urls.size() - 1));
        pager.setCurrentItem(index, false);
        // The listener fires only on page changes, so the start page's indicator is set here.
        showIndicator(index);
    }

    public void showIndicator(int position) {
        // The count appears only with more than one picture. Title "A" at position 0 of 3 gives "A
        // 1/3", a single picture gives just "A", and no title with one picture leaves the text
        // empty.
        String count = urls.size() > 1 ? (position + 1) + "/" + urls.size() : "";
        indicator.setText(title.isEmpty() ? count : title + (count.isEmpty() ? "" : "  " + count));
    }
}
