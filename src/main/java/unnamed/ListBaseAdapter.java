/*
 * Base for adapters that take their count and items from the list given to the constructor;
 * subclasses supply getView and can use inflater for it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items, with the context and an inflater for its rows.
 */
public abstract class ListBaseAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    public ListBaseAdapter(Context context, List items) {
        this.context = context;
        // Kept by reference, so changes made to the caller's list appear after
        // notifyDataSetChanged.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list shifts.
        return position;
    }
}
