/*
 * Retrofit callback that turns a Toutiao news response into items of NewsListViewModel, which it
 * holds as target. Both outcomes first call loadingAble.hideLoading() and set loadState to 0. A
 * failure then steps page back by one. A response with articles filters them, prefixes
 * protocol-relative image URLs, sorts them, replaces each datetime with a display label and adds
 * them to items, replacing the list on page 1. A missing body or empty data sets loadState to 3
 * instead. If loadingAble is unset, either path throws before changing anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.gson.ToutiaoNewsEntity;
import com.telnovan.huangmei.mvvm.news.NewsListActivity;
import com.telnovan.huangmei.mvvm.news.NewsListViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a page of Toutiao news to the news list's view model: articles whose abstract is
 * missing or marks them as not to be reposted are dropped, the rest sorted newest first and given
 * a short date label.
 */
public final class ToutiaoNewsCallback implements Callback<ToutiaoNewsEntity> {
    public Object target;

    public ToutiaoNewsCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(@NonNull Call<ToutiaoNewsEntity> call, @NonNull Throwable throwable) {
                NewsListViewModel loadingHolder = (NewsListViewModel) this.target;
                NewsListActivity newsListActivity = loadingHolder.loadingAble;
                if (newsListActivity != null) {
                    newsListActivity.hideLoading();
                    loadingHolder.loadState.set(0);
                    // Stepping back undoes the failed request's page number, for example from 3 to
                    // 2, so that page can be asked for again.
                    loadingHolder.page--;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingAble");
                throw null;
    }

    @Override
    public void onResponse(@NonNull Call<ToutiaoNewsEntity> call, @NonNull Response<ToutiaoNewsEntity> response) {
                NewsListViewModel loadingHolder = (NewsListViewModel) this.target;
                ObservableInt state = loadingHolder.loadState;
                NewsListActivity newsListActivity = loadingHolder.loadingAble;
                if (newsListActivity != null) {
                    newsListActivity.hideLoading();
                    state.set(0);
                    ToutiaoNewsEntity toutiaoNewsEntity = (ToutiaoNewsEntity) response.body();
                    ArrayList<News> newsList;
                    int count = 0;
                    // count stays 0 for a null body or null data; both cases fall through to state
                    // 3 and leave items as they were.
                    if (toutiaoNewsEntity != null && (newsList = toutiaoNewsEntity.data) != null) {
                        count = newsList.size();
                    }
                    if (count > 0) {
                        if (toutiaoNewsEntity != null) {
                            newsList = toutiaoNewsEntity.data;
                        } else {
                            newsList = null;
                        }
                        ArrayList items = loadingHolder.items;
                        if (newsList != null && newsList.size() != 0) {
                            ArrayList filtered = new ArrayList();
                            int size = newsList.size();
                            for (int i = 0; i < size; i++) {
                                News myNews = (News) newsList.get(i);
                                // An article is kept only if its abstract is non-empty, contains
                                // none of the listed phrases and is not exactly the listed tag; a
                                // null abstract counts as empty, so the contains calls never see
                                // null.
                                if (!TextUtils.isEmpty(myNews.abstractX) && !myNews.abstractX.contains("勿转载") && !myNews.abstractX.contains("版权") && !myNews.abstractX.contains("禁转载") && !myNews.abstractX.contains("止转载") && !myNews.abstractX.contains("记者署名文字") && !myNews.abstractX.contains("未经授权") && !myNews.abstractX.equals("dj_高清")) {
                                    String imgUrl = myNews.img_url;
                                    if (imgUrl != null && StringsKt.startsWith(imgUrl, "//", false)) {
                                        myNews.img_url = "http:" + myNews.img_url;
                                    }
                                    filtered.add(myNews);
                                }
                            }
                            Collections.sort(filtered, new NewsDateComparator(2));
                            int filteredSize = filtered.size();
                            for (int i = 0; i < filteredSize; i++) {
                                News myNews2 = (News) filtered.get(i);
                                String datetime = myNews2.datetime;
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                                Date date = null;
                                try {
                                    // A datetime that does not fit "yyyy-MM-dd HH:mm" leaves date
                                    // null, and its label stays the empty string.
                                    date = simpleDateFormat.parse(datetime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String format = "";
                                if (date != null) {
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(date);
                                    Date now = new Date();
                                    Calendar startOfDay = Calendar.getInstance();
                                    startOfDay.setTime(now);
                                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so
                                    // startOfDay is today at 00:00 with the current seconds kept;
                                    // field 1 is YEAR and field 5 is DAY_OF_MONTH.
                                    startOfDay.set(11, 0);
                                    startOfDay.set(12, 0);
                                    boolean sameYear = instance.get(1) == startOfDay.get(1);
                                    // Today shows the time, the two days before get a word, older dates a date
                                    if (instance.after(startOfDay)) {
                                        format = new SimpleDateFormat("HH:mm").format(date);
                                    } else {
                                        // Each step moves the cut-off back one day: in the
                                        // morning, an article from yesterday evening falls after
                                        // yesterday's 00:00 and gets the yesterday word, and one
                                        // from two days back gets the word for the day before.
                                        startOfDay.add(5, -1);
                                        if (instance.after(startOfDay)) {
                                            format = "昨天";
                                        } else {
                                            startOfDay.add(5, -1);
                                            if (instance.after(startOfDay)) {
                                                format = "前天";
                                            } else if (sameYear) {
                                                format = new SimpleDateFormat("MM-dd").format(date);
                                            } else {
                                                format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                            }
                                        }
                                    }
                                }
                                // From here on, datetime holds the label rather than the parsed
                                // timestamp.
                                myNews2.datetime = format;
                            }
                            // Page 1 replaces the list so a refresh keeps no old items; later
                            // pages are appended.
                            if (loadingHolder.page == 1) {
                                items.clear();
                            }
                            items.addAll(filtered);
                            // Setting 2 and then 0 fires two change notifications, and loadState
                            // ends at 0, the value it held before.
                            state.set(2);
                            state.set(0);
                            return;
                        }
                        state.set(0);
                        return;
                    }
                    state.set(3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingAble");
                throw null;
    }
}
