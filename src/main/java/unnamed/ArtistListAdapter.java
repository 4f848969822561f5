/*
 * Lists artists in a RecyclerView with two row types. Artists whose section starts with "热" get a
 * row holding a nested 4-column grid. All other artists get a plain name row. Rows are created by
 * view type and filled in onBindViewHolder. The grid row builds a HotGridAdapter from the sections
 * list and shares the click handler with the name rows.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;

import java.util.ArrayList;
import java.util.List;

public final class ArtistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList artists;
    public List sections;
    public ClickHandler clickHandler;
    public LinearLayoutManager layoutManager;

    @Override
    public final int getItemCount() {
        int count;
        // A null artist list is shown as empty rather than failing.
        if (this.artists == null) {
            count = 0;
        } else {
            count = this.artists.size();
        }

        return count;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each artist's section must be non-empty, or substring throws.
        String firstChar = ((Artist) artists.get(i)).getSection().substring(0, 1);
        // The "热" (hot) section is shown as a grid
        if (TextUtils.equals("热", firstChar)) {
            // 11 must match the check in onCreateViewHolder, which inflates the grid layout for
            // this type.
            return 11;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        // The field is read into a local, so a field change during binding does not affect this
        // pass.
        List artists = this.artists;
        if (viewHolder instanceof DefaultViewHolder) {
            // The holder's adapter position is used rather than the passed position, and it is
            // also stored in the click listener.
            int adapterPosition = viewHolder.getAdapterPosition();
            Artist artist = (Artist) artists.get(adapterPosition);
            if (artist == null) {
                return;
            }
            // A genre is shown in brackets after the name, so name "Ann" with genre "pop" displays
            // as "Ann[pop]".
            if (!TextUtils.isEmpty(artist.genre)) {
                ((DefaultViewHolder) viewHolder).nameView.setText(artist.getName() + "[" + artist.genre + "]");
            } else {
                ((DefaultViewHolder) viewHolder).nameView.setText(artist.getName());
            }
            ((DefaultViewHolder) viewHolder).nameView.setOnClickListener(new ItemClickListener(this, adapterPosition, artist, 1));
        }
        // A null artist at the position skips the grid, leaving whatever adapter the recycled
        // holder had.
        if (viewHolder instanceof HotViewHolder && artists.get(viewHolder.getAdapterPosition()) != null) {
            // A new grid adapter is created on every bind, fed with the shared sections list
            // rather than the bound artist.
            HotGridAdapter adapter = new HotGridAdapter(0);
            adapter.context = this.context;
            adapter.items = this.sections;
            adapter.clickHandler = this.clickHandler;
            ((HotViewHolder) viewHolder).hotList.setAdapter(adapter);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Every view type other than 11 gets the default name row.
        if (viewType != 11) {
            View v = LayoutInflater.from(context).inflate(R.layout.cp_list_item_default_layout, parent, false);
            DefaultViewHolder holder = new DefaultViewHolder(v);
            holder.nameView = (TextView) v.findViewById(R.id.cp_list_item_name);
            return holder;
        }

        View v = LayoutInflater.from(context).inflate(R.layout.cp_list_item_hot_layout, parent, false);
        HotViewHolder holder = new HotViewHolder(v);
        RecyclerView hotList = (RecyclerView) v.findViewById(R.id.cp_hot_list);
        holder.hotList = hotList;
        hotList.setHasFixedSize(true);
        // The column count of 4 here must match the spacing decoration's span count below.
        hotList.setLayoutManager(new GridLayoutManager(context, 4));
        int space = v.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
        hotList.addItemDecoration(new GridSpacingDecoration(4, space));
        return holder;
    }
}
