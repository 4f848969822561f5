/*
 * A list row holder that does not look up nameView, so the field stays null until someone assigns
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DefaultViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }
}
