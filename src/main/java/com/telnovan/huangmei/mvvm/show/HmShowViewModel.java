package com.telnovan.huangmei.mvvm.show;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;

import com.telnovan.huangmei.entity.HmPic;

import java.util.ArrayList;

public final class HmShowViewModel {
    public HmShow show;
    public ObservableBoolean showLoading = new ObservableBoolean(false);
    public ObservableBoolean programLoading = new ObservableBoolean(false);
    public ArrayList<String> showPics = new ArrayList<>();
    public ArrayList<String> programPics = new ArrayList<>();
    public BmobQuery<HmPic> query = new BmobQuery<>();

    public final HmShow getShow() {
        return show;
    }

    /**
     * Starts a fresh picture query limited to this show; the caller adds the status it wants.
     */
    public final void clearData() {
        query = new BmobQuery<>();
        query.addWhereEqualTo("show", show);
    }
}
