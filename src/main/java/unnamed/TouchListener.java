/*
 * Feeds every touch to a GestureDetector, created lazily on the first touch. A single tap is
 * mapped to the child under it and that child's adapter position, then handled by type.
 * onInterceptTouchEvent always returns false, so the list keeps scrolling and its children still
 * receive their touches.
 */
package unnamed;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.acc.Acc;
import com.telnovan.huangmei.mvvm.acc.AccActivity;
import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;

/**
 * Item taps on a list, by type: 0 opens the tapped accompaniment, 1 plays the tapped downloaded
 * file.
 */
public final class TouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final int type;
    public final Object host;
    private GestureDetector detector;

    public TouchListener(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector is built on the first event because only then are the RecyclerView and its
        // context known. Its listener keeps that first rv for later taps.
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null) {
                        return false;
                    }
                    int position = rv.getChildAdapterPosition(child);
                    // A child being removed, or one with a layout still pending, has no adapter
                    // position, so such taps are dropped and not consumed.
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    onItemClick(child, position);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    public void onItemClick(View child, int position) {
        switch (type) {
            case 0: {
                AccListActivity activity = (AccListActivity) host;
                // Positions beyond the view model's accs list are ignored, so a tap on a row the
                // list doesn't back cannot throw.
                if (position >= activity.getViewModel().accs.size()) {
                    return;
                }
                Acc acc = activity.getViewModel().accs.get(position);
                View cover = child.findViewById(R.id.iv_acc);
                // The cover is passed only when it really is an ImageView; otherwise null is
                // passed.
                AccActivity.openAcc(activity.mContext, acc.getObjectId(), acc.getAvatar(), cover instanceof ImageView ? (ImageView) cover : null);
                return;
            }
            case 1: {
                AudioCacheActivity activity = (AudioCacheActivity) host;
                // Same bounds guard as above, against the items list of the audio cache.
                if (position >= activity.getViewModel().items.size()) {
                    return;
                }
                AudioCacheItem item = activity.getViewModel().items.get(position);
                Intent intent = new Intent(activity, PlayerService.class);
                intent.setAction("action_opera_play");
                // The audio path is built from the item's name and passed to PlayerService through
                // startService with the play action; a toast then names the item.
                intent.putExtra("opera_play_url", AppFiles.getAudioPath(item.name));
                activity.startService(intent);
                ToastUtils.showToast(activity, "正在播放:" + item.name);
                return;
            }
            default:
        }
    }
}
