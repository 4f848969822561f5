/*
 * Lists saved favorites kept in Paper storage. onResume reloads both keys each time the screen
 * returns, moves any entries under fav_news into fav_fav_info as WebInfo, then shows either the
 * list through FavNewsAdapter or the empty layout. onCreate binds the views, sets up the toolbar
 * with an up arrow and attaches FavNewsClickListener. contextOf exposes mContext to callers
 * outside the class.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.KBaseActivity;

import io.paperdb.Paper;

import java.util.ArrayList;

import unnamed.FavNewsAdapter;
import unnamed.FavNewsClickListener;

public class FavNewsActivity extends KBaseActivity {
    public Toolbar toolbar;
    public ArrayList<WebInfo> favInfos;
    public ArrayList<News> favNews;
    public ListView listView;
    public LinearLayout noDataLayout;

    public static KBaseActivity contextOf(FavNewsActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fav_news);
        this.toolbar = findViewById(R.id.toolbar);
        this.listView = findViewById(R.id.lv_fav_news);
        this.noDataLayout = findViewById(R.id.ll_no_data);
        setSupportActionBar(this.toolbar);
        setTitle("我的收藏");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.listView.setOnItemClickListener(new FavNewsClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both reads fall back to a new empty list when the key is absent.
        this.favInfos = Paper.book().read("fav_fav_info", new ArrayList());
        this.favNews = Paper.book().read("fav_news", new ArrayList());
        if (this.favNews.size() > 0) {
            ArrayList<WebInfo> infos = this.favInfos;
            ArrayList<News> newsList = this.favNews;
            ArrayList converted = new ArrayList();
            // Only News items are copied, and anything else in the stored list is skipped. Fields
            // map one to one, for example news.img_url to image and news.datetime to dateTime.
            for (Object item : newsList) {
                if (item instanceof News) {
                    News news = (News) item;
                    WebInfo webInfo = new WebInfo();
                    webInfo.title = news.title;
                    webInfo.id = news.id;
                    webInfo.dateTime = news.datetime;
                    webInfo.abstractX = news.abstractX;
                    webInfo.image = news.img_url;
                    webInfo.url = news.url;
                    converted.add(webInfo);
                }
            }
            // Converted items are appended after the existing favorites, so three saved infos plus
            // two news give five entries, with the two migrated ones last.
            infos.addAll(converted);
            // fav_fav_info is written before fav_news is emptied. If the process stops between the
            // two writes, the news entries stay under both keys rather than being lost, and a
            // later resume appends them again.
            Paper.book().write("fav_fav_info", this.favInfos);
            Paper.book().write("fav_news", new ArrayList());
        }
        // The list and the empty layout are toggled together, so exactly one of them is visible
        // after each resume.
        if (this.favInfos.size() > 0) {
            FavNewsAdapter favNewsAdapter = new FavNewsAdapter(this.mContext, this.favInfos);
            this.listView.setAdapter(favNewsAdapter);
            this.listView.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);
            return;
        }
        this.listView.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
    }
}
