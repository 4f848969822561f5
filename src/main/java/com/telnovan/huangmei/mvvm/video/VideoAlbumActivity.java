/*
 * An activity that holds a VideoAlbumViewModel and exposes it, plus a public adapter field; it
 * sets up no content view itself.
 */
package com.telnovan.huangmei.mvvm.video;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.framework.KBaseActivity;

public class VideoAlbumActivity extends KBaseActivity {
    public RecyclerView.Adapter<?> adapter;
    private final VideoAlbumViewModel viewModel = new VideoAlbumViewModel();

    public final VideoAlbumViewModel getViewModel() {
        return viewModel;
    }
}
