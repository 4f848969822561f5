/*
 * Applies the artist picker's result to OperasActivity. A pick stores the artist in the view
 * model, closes the picker, checks the "artist" filter tab and labels it with the artist's name,
 * redraws the tab strip and reloads the list with load-more re-enabled. It then raises searchCount
 * on the Bmob Artist row of the first artist in allArtists that has the same name. A cancel resets
 * that tab's label, clears the selection and reloads the same way. Each path throws if typeAdapter
 * is still unset, and the pick path also throws if allArtists is still unset.
 */
package unnamed;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The artist picker of OperasActivity: a picked artist filters the list (and counts a search of
 * that artist); cancelling goes back to all operas.
 */
public final class OperasArtistPickListener implements ArtistSelectListener {
    public final Object target;

    public OperasArtistPickListener(OperasActivity target) {
        this.target = target;
    }

    @Override
    public void onArtistSelected(Artist artist) {
        OperasActivity operasActivity = (OperasActivity) this.target;
        // The selection is stored before the tabs or the list are touched, so the refresh below
        // already uses this artist.
        operasActivity.getViewModel().selectedArtist = artist;
        operasActivity.closeArtistPicker();
        ArrayList tabs = operasActivity.getViewModel().tabs;
        ArtistTab artistTab = null;
        int tabCount = tabs.size();
        // Takes the first tab whose field is "artist"; if there is none, the label step is skipped
        // but the list still reloads.
        for (int i = 0; i < tabCount; i++) {
            ArtistTab next = (ArtistTab) tabs.get(i);
            if (Intrinsics.areEqual(next.getField(), "artist")) {
                artistTab = next;
                break;
            }
        }
        if (artistTab != null) {
            artistTab.setChecked(true);
            artistTab.setText(artist.getName() + "▼");
            operasActivity.getViewModel().selectedArtist = artist;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter typeAdapter = operasActivity.typeAdapter;
        // If typeAdapter is unset, the selection and the tab label have already changed by the
        // time the exception is thrown.
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
            operasActivity.getAdapter().setEnableLoadMore(true);
            operasActivity.getViewModel().refresh();
            ArrayList allArtists = operasActivity.allArtists;
            if (allArtists != null) {
                Object found = null;
                int artistCount = allArtists.size();
                for (int i = 0; i < artistCount; i++) {
                    Object candidate = allArtists.get(i);
                    // Artists are matched by name, so the picked object need not be one held in
                    // allArtists; the first match wins, and no match means nothing is written.
                    if (Intrinsics.areEqual(((Artist) candidate).getName(), artist.getName())) {
                        found = candidate;
                        break;
                    }
                }
                BmobObject matched = (Artist) found;
                if (matched != null) {
                    // setTableName aims the update at the Artist table, and increment queues an
                    // add of 1 to searchCount that update() then sends.
                    matched.setTableName("Artist");
                }
                if (matched != null) {
                    matched.increment("searchCount");
                }
                if (matched != null) {
                    // The callback is empty, so the list reload neither waits for this write nor
                    // reacts to its result.
                    matched.update(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                        }
                    });
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allArtists");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
        throw null;
    }

    @Override
    public void onCancel() {
        OperasActivity operasActivity = (OperasActivity) this.target;
        ArrayList tabs = operasActivity.getViewModel().tabs;
        ArtistTab artistTab = null;
        int tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            ArtistTab next = (ArtistTab) tabs.get(i);
            if (Intrinsics.areEqual(next.getField(), "artist")) {
                artistTab = next;
                break;
            }
        }
        if (artistTab != null) {
            artistTab.setText("全部唱段▼");
        }
        androidx.recyclerview.widget.RecyclerView.Adapter typeAdapter = operasActivity.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
            operasActivity.getViewModel().selectedArtist = null;
            operasActivity.getAdapter().setEnableLoadMore(true);
            operasActivity.getViewModel().refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
        throw null;
    }
}
