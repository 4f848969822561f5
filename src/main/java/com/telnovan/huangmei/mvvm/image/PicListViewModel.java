package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.entity.HmPic;

import java.util.ArrayList;

/**
 * View model of PicListActivity: the fan pictures, a page at a time.
 */
public class PicListViewModel {

    public ArrayList<HmPic> items;
    public ObservableBoolean loading;
    public boolean hasMore;
    public int page;
    public int pageSize;
    public int type;

    public void load() {
    }
}
