/*
 * Renders picture cards at a fixed width, giving each image a height from its own aspect ratio and
 * loading it with Glide. Only the card at position 0 shows the artist label, and later cards get a
 * mask the same size as the image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

public final class HmPicAdapter extends ListBaseAdapter {
    public TextView artistView;
    public ImageView imageView;
    public View maskView;
    public int width;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        int width = this.width;
        HmPic item = (HmPic) this.items.get(position);
        View view2 = view;
        // A recycled view is reused, so only a null one is inflated. The view lookups below run
        // again on every call.
        if (view == null) {
            view2 = this.inflater.inflate(R.layout.item_tinder, parent, false);
        }
        // These fields are overwritten on each call, so they always point at the views of
        // whichever row was bound last.
        this.imageView = (ImageView) ViewCompat.requireViewById(view2, R.id.iv_hm);
        this.maskView = ViewCompat.requireViewById(view2, R.id.v_mask);
        this.artistView = (TextView) ViewCompat.requireViewById(view2, R.id.tv_artist);
        String string = item.artist;
        // A non-empty second artist is appended after a space, for example "A B". Otherwise the
        // first artist is shown alone.
        if (!item.artist2.isEmpty()) {
            string = string + " " + item.artist2;
        }
        this.artistView.setText(string);
        this.artistView.setOnClickListener(new FabClickListener(9, this));
        // 0 and 8 are View.VISIBLE and View.GONE, so the artist label shows only on the first
        // card.
        this.artistView.setVisibility(position == 0 ? 0 : 8);
        // The ratio is height over width, or 1 when the product is not positive. For example, a
        // 400x600 picture gives 1.5, so a card width of 300 yields an image height of 450.
        float ratio = item.width * item.height > 0 ? (float) ((item.height * 1.0d) / (item.width * 1.0d)) : 1.0f;
        int imageHeight = (int) (width * ratio);
        this.imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, imageHeight));
        if (position > 0) {
            this.maskView.setLayoutParams(new RelativeLayout.LayoutParams(width, imageHeight));
            this.maskView.setVisibility(View.VISIBLE);
        } else {
            this.maskView.setVisibility(View.GONE);
        }
        // thumbnail(0.1f) shows a preview at a tenth of the size while the full image loads.
        Glide.with(this.context).load(item.url).thumbnail(0.1f).into(this.imageView);
        return view2;
    }

    public HmPicAdapter(Context context, List pics) {
        super(context, pics);
    }
}
