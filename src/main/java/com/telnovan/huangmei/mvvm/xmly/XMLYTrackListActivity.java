/*
 * Shows a vertical list of tracks held by an XmlyTrackListViewModel and sends a tapped track to
 * the background player service. onCreate sets up the toolbar, hides the album header of the
 * shared layout and hands the keyword extra to the view model. It then builds the adapter over the
 * model's track list and watches the model's loading flag before it starts the search. When
 * loading ends, the list is redrawn, and play packs the chosen track into an intent for
 * PlayerService.
 */
package com.telnovan.huangmei.mvvm.xmly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import unnamed.AppUtils;
import unnamed.AppUtils2;

/**
 * The tracks found for the "keyword" extra: a tap plays the track in the background player, a long
 * press shares it.
 */
public class XMLYTrackListActivity extends XmlyBaseActivity {
    private final XmlyTrackListViewModel viewModel = new XmlyTrackListViewModel();
    private SimpleBrvahAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_album);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout is shared with the album screen, and the album header has nothing to show
        // here.
        findViewById(R.id.ll_album_header).setVisibility(View.GONE);
        String keyword = getIntent().getStringExtra("keyword");
        // Without the extra, the view model keeps its own keyword, and that keyword becomes the
        // title.
        if (keyword != null) {
            viewModel.setKeyword(keyword);
        }
        setTitle(viewModel.getKeyword());

        RecyclerView recyclerView = findViewById(R.id.rv_tracks);
        AppUtils.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        adapter = new SimpleBrvahAdapter(R.layout.item_xmly_track, viewModel.getTracks());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> play(viewModel.getTracks().get(position)));
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            Track track = viewModel.getTracks().get(position);
            String cover = track.getCoverUrlMiddle();
            // A null cover becomes an empty string, so the share picture is never null.
            setSharePic(cover == null ? "" : cover);
            shareTrack(track);
            // Returning true consumes the long press, so it does not also count as a tap.
            return true;
        });
        viewModel.isLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.isLoading().get()) {
                    showLoading();
                } else {
                    hideLoading();
                    // Redraws the whole list once loading finishes, whether or not any tracks
                    // changed.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The search uses the opera name string resource. The loading callback is registered above
        // this call so that the first change of the flag reaches it.
        viewModel.searchXmlyTracks(getString(R.string.opera_name));
    }

    private void play(Track track) {
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction("action_opera_play");
        // The service gets the URL chosen by AppUtils2.pickPlayableUrl from the track's play URLs,
        // the current keyword, and the whole track as a parcelable.
        intent.putExtra("opera_play_url", AppUtils2.pickPlayableUrl(track));
        intent.putExtra("keyword", viewModel.getKeyword());
        intent.putExtra("track_info", track);
        startService(intent);
    }
}
