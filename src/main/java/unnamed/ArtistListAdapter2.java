/*
 * RecyclerView adapter over a mixed list of Artist and Ad objects. getItemViewType maps each class
 * to view type 0 or 1, and onCreateViewHolder inflates the matching holder for that type. Binding
 * fills artist rows with an image, a transition name and text, while ad rows get only the click
 * listener. Binding any of the last five positions also requests the next page from the owning
 * ArtistListActivity. loadingMore and hasMoreData gate that request.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Ad;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ArtistListAdapter2 extends RecyclerView.Adapter {

    public final List items;
    public OnItemClickListener onItemClickListener;
    public OnLoadMoreListener loadMoreListener;

    /**
     * Set to true when a page is requested; no further request is made until other code sets it
     * back to false.
     */
    public boolean loadingMore;
    /**
     * Starts true; once it is false, binding near the end no longer requests pages.
     */
    public boolean hasMoreData;

    public ArtistListAdapter2(ArrayList items2) {
        items = items2;
        hasMoreData = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type follows the item's class; any other class is reported through
        // BindingErrors.fail.
        Object item = items.get(position);
        if (item instanceof Artist) {
            return 0;
        } else if (item instanceof Ad) {
            return 1;
        } else {
            BindingErrors.fail("Unknown item type at position " + position);
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof ArtistViewHolder) {
            Artist artist = (Artist) item;
            ArtistViewHolder vh = (ArtistViewHolder) holder;
            ImageView img_artist = vh.imgArtist;

            String imgUrl = "";
            String imageUrlTmp;
            // Image choice: a non-empty banner first, then the avatar, otherwise the empty string.
            if (artist.banner != null && artist.banner.length() != 0) {
                imageUrlTmp = artist.banner;
                String maxPixelStr = "1080";
                int scale = 1;
                // The resize query is appended only when the banner is on the matched image host
                // and does not already carry an imageView2 query; such a banner gains
                // "?imageView2/1/w/1080/h/600".
                if (imageUrlTmp == null || !StringsKt.contains(imageUrlTmp, "http://images.example/", false) || StringsKt.contains(imageUrlTmp, "?imageView2", false)) {
                    if (imageUrlTmp != null) {
                        imgUrl = imageUrlTmp;
                    }
                } else {
                    imgUrl = imageUrlTmp.concat("?imageView2/" + scale + "/w/" + maxPixelStr + "/h/" + "600");
                }
            } else if (artist.avatar != null) {
                imgUrl = artist.avatar;
            }
            // The transition name is the objectId unless that is null or blank; for example, an
            // objectId of "  " falls back to the artist's name.
            String label = null;
            String objectId = artist.getObjectId();
            if (objectId != null) {
                if (StringsKt.isBlank(objectId)) {
                    objectId = null;
                }
                label = objectId == null ? artist.getName() : objectId;
            } else {
                label = artist.getName();
            }

            ViewCompat.setTransitionName(img_artist, label);
            GlideImageLoader.loadImage(img_artist, imgUrl);
            vh.tvName.setText(artist.getName());
            vh.tvGenre.setText(artist.genre);
            vh.tvRole.setText(artist.role);
            vh.tvOrg.setText(artist.orgName);
            vh.tvSpecial.setText(artist.special);
        } else if (holder instanceof AdViewHolder) {
            Ad ad = (Ad) item;
        }
        // 设置点击事件
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        // 检测是否需要加载更多
        if (position >= items.size() - 5  // 即将滑到底部
            && loadMoreListener != null  // 有监听器
            && !loadingMore  // 不在加载中
            && hasMoreData  // 还有更多数据
        ) {
            // The flag is set first so that rebinding before the load finishes does not request
            // the same page twice; with 20 items, binding position 15 or later triggers this.
            loadingMore = true;
            // Assumes the listener is a LoadMoreHandler owned by an ArtistListActivity; any other
            // listener type throws ClassCastException here.
            ArtistListActivity activity = (ArtistListActivity) ((LoadMoreHandler) loadMoreListener).owner;
            activity.page++;
            activity.loadData();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These view types must match the values returned by getItemViewType.
        if (viewType == 0) {
            View root = inflater.inflate(R.layout.item_genre_artist, parent, false);
            return new ArtistViewHolder(Objects.requireNonNull(root));
        } else if (viewType == 1) {
            View root = inflater.inflate(R.layout.item_ad, parent, false);
            return new AdViewHolder(Objects.requireNonNull(root));
        } else {
            BindingErrors.fail("Unknown view type: " + viewType);
            return null;
        }
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // getClass() works as a null check, so a null listener throws NullPointerException.
        onItemClickListener.getClass();
        this.onItemClickListener = onItemClickListener;
    }

    public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
        listener.getClass();
        this.loadMoreListener = listener;
    }
}
