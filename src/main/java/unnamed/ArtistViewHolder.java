/*
 * Holds the six views of one artist row, each looked up once by id in the constructor, so binding
 * code can set text and images without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;

/**
 * An artist row (item_genre_artist) of ArtistListAdapter2.
 */
public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imgArtist;
    public final TextView tvName;
    public final TextView tvGenre;
    public final TextView tvRole;
    public final TextView tvOrg;
    public final TextView tvSpecial;

    /**
     * findViewById returns null for an id the inflated row lacks, so each field is null when the
     * layout has no view with that id.
     */
    public ArtistViewHolder(View view) {
        super(view);
        imgArtist = view.findViewById(R.id.img_artist);
        tvName = view.findViewById(R.id.tv_name);
        tvGenre = view.findViewById(R.id.tv_genre);
        tvRole = view.findViewById(R.id.tv_role);
        tvOrg = view.findViewById(R.id.tv_org);
        tvSpecial = view.findViewById(R.id.tv_special);
    }
}
