package com.telnovan.huangmei.mvvm.video;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;

public final class VideoListViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<HmVideo> videos = new ArrayList<>();
    public boolean hasMore = true;
}
