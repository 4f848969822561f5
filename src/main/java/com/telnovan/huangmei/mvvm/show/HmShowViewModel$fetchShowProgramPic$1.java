/*
 * Handles the answer to a show's picture query: on success the view model's programPics list is
 * replaced by the pictures' URLs.
 */
package com.telnovan.huangmei.mvvm.show;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

public final class HmShowViewModel$fetchShowProgramPic$1 extends FindListener<HmPic> {
    final HmShowViewModel viewModel;

    public HmShowViewModel$fetchShowProgramPic$1(HmShowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void done(List<HmPic> list, BmobException e) {
        if (e == null && list != null) {
            viewModel.programPics.clear();
            for (HmPic pic : list) {
                viewModel.programPics.add(pic.url);
            }
        }
        // This runs on failure too, so a failed query still ends programLoading.
        viewModel.programLoading.set(false);
    }
}
