/*
 * Binds each WebInfo to a recycled item_fav_news row. The title is always set, but the date and
 * the picture appear only when present. Row ids are simply the positions in the list.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.WebInfo;

import java.util.ArrayList;

/**
 * Rows of the favourites list: picture, title and date of each saved page.
 */
public final class FavNewsAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<WebInfo> infos;

    public FavNewsAdapter(Activity activity, ArrayList<WebInfo> infos) {
        this.activity = activity;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public WebInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because rows are recycled, each optional view below has its visibility set in both
        // directions. Otherwise a row could keep the date or picture state left by its previous
        // item.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_fav_news, parent, false);
        WebInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.tv_fav_title)).setText(info.title);
        TextView date = view.findViewById(R.id.tv_fav_date);
        date.setText(info.dateTime);
        date.setVisibility(TextUtils.isEmpty(info.dateTime) ? View.GONE : View.VISIBLE);
        ImageView image = view.findViewById(R.id.iv_fav_image);
        // A null or empty image string hides the picture instead of asking Glide to load nothing.
        if (TextUtils.isEmpty(info.image)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(activity).load(info.image).into(image);
        }
        return view;
    }
}
