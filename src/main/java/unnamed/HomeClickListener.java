/*
 * Acts as one listener per home header control and picks its action from type. Most types start an
 * activity with the clicked view's context. Type 4 goes through SearchActivity's starter with
 * null, and types 5 and 6 toggle the fragment's folding cell.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity;
import com.telnovan.huangmei.mvvm.news.NewsListActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.mvvm.video.VideoListActivity;

/**
 * Clicks on the home header: type 1 news, 2 face merge, 3 artists, 4 search, 5 and 6 fold or
 * unfold the board, 7 operas, 8 videos.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeMainFragment fragment;
    public final int type;

    public HomeClickListener(HomeMainFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Takes the context from the clicked view, so the fragment is needed only for the folding
        // cell.
        Context context = view.getContext();
        switch (type) {
            case 1:
                context.startActivity(new Intent(context, NewsListActivity.class));
                break;
            case 2:
                context.startActivity(new Intent(context, FaceOffActivity.class));
                break;
            case 3:
                context.startActivity(new Intent(context, ArtistListActivity.class));
                break;
            case 4:
                SearchActivity.startSearchActivity(context, null);
                break;
            case 5:
            case 6:
                // Types 5 and 6 run the same call, so each one flips the cell's current state and
                // the tapped control does not decide the direction.
                fragment.foldingCell.toggle(false);
                break;
            case 7:
                context.startActivity(new Intent(context, OperasActivity.class));
                break;
            // The default catches 8 and every unlisted value, 0 included, so any other type opens
            // the video list.
            default:
                context.startActivity(new Intent(context, VideoListActivity.class));
                break;
        }
    }
}
