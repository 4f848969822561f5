/*
 * Turns focus news into the lines of the home page's hotspot marquee. Each news item becomes a
 * single-line, ellipsized TextView, and tapping it opens the article in WebActivity. The card is
 * hidden when there are no items. The marquee starts flipping only when there is more than one
 * line and the fragment is resumed. On error, handleServerError is called and the marquee keeps
 * its old lines.
 */
package com.telnovan.huangmei.mvvm.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.views.CplMarqueeView;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * Focus news become the lines of the hotspot marquee; a tap opens the article.
 */
public final class HomeMainFragment$fetchFocus$1 extends FindListener<FocusNews> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchFocus$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<FocusNews> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        CplMarqueeView marquee = fragment.marqueeView;
        // Old lines are removed first, so a refetch does not stack new lines under the previous
        // ones.
        marquee.removeAllViews();
        for (FocusNews news : list) {
            TextView line = new TextView(marquee.getContext());
            line.setText(news.title);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(ContextCompat.getColor(marquee.getContext(), R.color.text_title));
            // Each listener captures its own loop item, so every line opens its own article with
            // its url, title, image, abs and objectId.
            line.setOnClickListener(view -> WebActivity.open(view.getContext(), news.url, news.title, news.imageUrl, news.abs, news.getObjectId()));
            marquee.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fragment.hotspotCard.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // A single line has nothing to flip to, and a fragment that is not resumed does not start
        // flipping here.
        if (list.size() > 1 && fragment.isResumed()) {
            marquee.startFlipping();
        }
    }
}
