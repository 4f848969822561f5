/*
 * Receives the Bmob picture query for HmShowViewModel. On success it replaces showPics with each
 * picture's url, in the order returned; on failure the old list stays.
 */
package com.telnovan.huangmei.mvvm.show;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

public final class HmShowViewModel$fetchShowPic$1 extends FindListener<HmPic> {
    final HmShowViewModel viewModel;

    public HmShowViewModel$fetchShowPic$1(HmShowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void done(List<HmPic> list, BmobException e) {
        if (e == null && list != null) {
            viewModel.showPics.clear();
            for (HmPic pic : list) {
                viewModel.showPics.add(pic.url);
            }
        }
        // Cleared on success and on failure alike, so loading always ends.
        viewModel.showLoading.set(false);
    }
}
