/*
 * An adapter that reads its rows straight from the artists list of the ArtistRatingActivity it is
 * built with. getItemCount and onBindViewHolder both index that live list, so the activity must
 * notify the adapter whenever it changes the list. Each bind fills rank, avatar, name and vote
 * count and attaches a listener that opens the artist's page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistRatingActivity;

/**
 * Rows of the artist rating: rank, avatar, name and rating count; a tap opens the artist.
 */
public final class ArtistRatingAdapter extends RecyclerView.Adapter<ArtistRatingAdapter.RatingHolder> {
    public final ArtistRatingActivity activity;
    public final int kind;

    public ArtistRatingAdapter(ArtistRatingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public static final class RatingHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final ImageView avatar;
        public final TextView name;
        public final TextView count;

        public RatingHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.tv_rank);
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.tv_name);
            count = view.findViewById(R.id.tv_rating_count);
        }
    }

    @NonNull
    @Override
    public RatingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new RatingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatingHolder holder, int position) {
        // Elements are cast to Artist, so the list must hold only Artist objects.
        Artist artist = (Artist) activity.artists.get(position);
        // Ranks are 1-based, so position 0 shows 1.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(artist.getName());
        holder.count.setText(artist.ratingCount + "票");
        GlideImageLoader.loadImage(holder.avatar, artist.avatar);
        // The listener is set on every bind, so a recycled row opens the artist it now shows
        // rather than the one it held before.
        holder.itemView.setOnClickListener(v -> ArtistActivity.start(activity, artist, artist.getName(), holder.avatar));
    }

    @Override
    public int getItemCount() {
        return activity.artists.size();
    }
}
