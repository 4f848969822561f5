package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.artist.Artist;

/**
 * A tapped artist of the picker (type 0 a hot grid cell, 1 a list row) goes to the click handler;
 * a tapped row of ArtistListAdapter2 (type 2) goes to its item listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final Artist artist;
    public final int type;
    public RecyclerView.ViewHolder holder;

    public ItemClickListener(Object adapter, int position, Artist artist, int type) {
        this.adapter = adapter;
        this.position = position;
        this.artist = artist;
        this.type = type;
    }

    public ItemClickListener(ArtistListAdapter2 adapter, RecyclerView.ViewHolder holder, int position) {
        this(adapter, position, null, 2);
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (type == 2) {
            OnItemClickListener listener = ((ArtistListAdapter2) adapter).onItemClickListener;
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            return;
        }
        ClickHandler handler = type == 0 ? ((HotGridAdapter) adapter).clickHandler : ((ArtistListAdapter) adapter).clickHandler;
        if (handler != null) {
            handler.dismiss(position, artist);
        }
    }
}
