package com.telnovan.huangmei.mvvm.show;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;

public final class ShowForecastViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<HmShow> recommendList = new ArrayList<>();
}
