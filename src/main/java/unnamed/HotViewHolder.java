/*
 * Holder for a row whose hotList field the constructor leaves null; whoever creates the holder
 * assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HotViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView hotList;

    public HotViewHolder(View itemView) {
        super(itemView);
    }
}
