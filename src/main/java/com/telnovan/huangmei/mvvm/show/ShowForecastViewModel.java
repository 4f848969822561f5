/*
 * Loads upcoming shows page by page through Bmob queries and holds the lists the forecast screen
 * binds to. A load is a chain: first the show page; then, for page 0 only, the recommended shows;
 * then the cities if none are held yet. loading stays true for the whole chain and is cleared at
 * its last step, so watchers can take its turn to false as the end. Calls to load made while
 * loading is true are dropped.
 */
package com.telnovan.huangmei.mvvm.show;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Upcoming shows (from the start of today on), filtered by city, with the recommended ones apart.
 */
public final class ShowForecastViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<HmShow> recommendList = new ArrayList<>();
    public final ArrayList<HmShow> shows = new ArrayList<>();
    public final ArrayList<String> cities = new ArrayList<>();
    public final ObservableField<String> city = new ObservableField<>("");
    public final int pageSize = 20;
    /**
     * The last page that arrived; it changes only on success.
     */
    public int page;
    public boolean hasMore = true;

    /**
     * Local midnight of today in milliseconds, so shows from earlier today still match. For
     * example, at 15:30 it gives 00:00:00.000 of the same day.
     */
    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Page 0 replaces the list and also reloads the recommended shows and the cities.
     */
    public void load(int page) {
        // The call is dropped, not queued. The activity keeps its own pending flag for city
        // changes.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        // Skip counts whole pages. Page 2 skips 40 rows and takes the next 20, in ascending
        // timeStamp order.
        BmobQuery<HmShow> query = new BmobQuery<HmShow>()
                .addWhereEqualTo("isDeleted", false)
                .addWhereGreaterThanOrEqualTo("timeStamp", startOfToday())
                .order("timeStamp")
                .setSkip(page * pageSize)
                .setLimit(pageSize);
        // A null or empty city adds no city filter.
        String selected = city.get();
        if (selected != null && !selected.isEmpty()) {
            query.addWhereEqualTo("city", selected);
        }
        query.findObjects(new FindListener<HmShow>() {
            @Override
            public void done(List<HmShow> list, BmobException e) {
                if (e == null && list != null) {
                    if (page == 0) {
                        shows.clear();
                    }
                    shows.addAll(list);
                    ShowForecastViewModel.this.page = page;
                    // A full page suggests more may follow, while a page of 13 sets hasMore false.
                    // A total that is an exact multiple of 20 leaves it true, and the next page
                    // then comes back empty.
                    hasMore = list.size() == pageSize;
                }
                // For page 0, loading stays set until the recommended shows, and possibly the
                // cities, are in, even when the show page failed.
                if (page == 0) {
                    loadRecommends();
                } else {
                    loading.set(false);
                }
            }
        });
    }

    /**
     * Takes up to 10 upcoming shows with a non-empty recommend field, highest order first. The
     * list is cleared first, so a failure leaves it empty.
     */
    public void loadRecommends() {
        new BmobQuery<HmShow>()
                .addWhereEqualTo("isDeleted", false)
                .addWhereGreaterThanOrEqualTo("timeStamp", startOfToday())
                .addWhereNotEqualTo("recommend", "")
                .order("-order")
                .setLimit(10)
                .findObjects(new FindListener<HmShow>() {
                    @Override
                    public void done(List<HmShow> list, BmobException e) {
                        recommendList.clear();
                        if (e == null && list != null) {
                            recommendList.addAll(list);
                        }
                        // Cities are fetched only while the list is empty. Later page-0 loads keep
                        // the ones already held.
                        if (!cities.isEmpty()) {
                            loading.set(false);
                            return;
                        }
                        loadCities();
                    }
                });
    }

    /**
     * Reads only the city field of up to 500 upcoming shows. It keeps each distinct non-empty city
     * in the order met, after the empty all-cities entry at index 0. On failure only that entry
     * remains.
     */
    public void loadCities() {
        new BmobQuery<HmShow>()
                .addWhereEqualTo("isDeleted", false)
                .addWhereGreaterThanOrEqualTo("timeStamp", startOfToday())
                .addQueryKeys("city")
                .setLimit(500)
                .findObjects(new FindListener<HmShow>() {
                    @Override
                    public void done(List<HmShow> list, BmobException e) {
                        cities.clear();
                        cities.add("");
                        if (e == null && list != null) {
                            for (HmShow show : list) {
                                if (!show.getCity().isEmpty() && !cities.contains(show.getCity())) {
                                    cities.add(show.getCity());
                                }
                            }
                        }
                        loading.set(false);
                    }
                });
    }
}
