/*
 * Holds the search screen's loading flag, which SearchActivity watches to redraw the recent tags,
 * and the recent keywords list shared with the tag layout.
 */
package com.telnovan.huangmei.mvvm.search;

import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.mvvm.image.SearchKeyword;

import java.util.ArrayList;

public final class SearchViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<SearchKeyword> recentKeywords = new ArrayList<>();
}
