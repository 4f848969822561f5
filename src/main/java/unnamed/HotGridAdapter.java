/*
 * RecyclerView adapter that shows each Artist's name in a cp_grid_item_layout cell and gives the
 * cell a click listener that carries the adapter, position and artist. context and items are
 * public fields set after construction. context must be set before the first cell is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;

import java.util.List;

/**
 * The grid of hot artists at the top of the artist picker.
 */
public final class HotGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public Context context;
    public List items;
    public ClickHandler clickHandler;

    public HotGridAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so the grid can be attached before its items arrive.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cp_grid_item_layout, parent, false);
        // An empty anonymous holder, since RecyclerView.ViewHolder is abstract; each bind finds
        // the name view through itemView.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Artist artist = (Artist) items.get(position);
        TextView name = holder.itemView.findViewById(R.id.cp_grid_item_name);
        name.setText(artist.getName());
        // A new listener on every bind, so a recycled cell reports its current position and
        // artist.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, artist, 0));
    }
}
