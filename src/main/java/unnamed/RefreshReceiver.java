/*
 * The constructor's type chooses a branch, and the host is cast to the class that branch needs. A
 * receiver must therefore be created with the matching host, or the cast fails on the first
 * broadcast. Unknown types ignore every intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;

/**
 * One receiver class for several hosts, chosen by type: 1 reloads the accompaniment list on
 * "action_acc_refresh"; 8 keeps the picture pager in step with likes and downloads (a finished
 * download waiting for a QQ share is shared); 9 pauses the player when headphones are pulled or a
 * call comes in.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int type;
    public final Object host;

    public RefreshReceiver(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (type) {
            case 1:
                // Calling equals on the literal means a null action is simply not matched.
                if ("action_acc_refresh".equals(action)) {
                    ((AccListActivity) host).refreshData();
                }
                return;
            case 8:
                PicPagerActivity pager = (PicPagerActivity) host;
                if ("action_list_updated".equals(action)) {
                    pager.bindPicInfo();
                } else if (DownloadService.ACTION_PROGRESS.equals(action)) {
                    int progress = intent.getIntExtra("progress", 0);
                    if (progress == 100) {
                        pager.refreshDownloadState();
                        // Only the download whose url extra matches the pager's pending shareUrl
                        // is shared. Other finished downloads just refresh the download state.
                        if (pager.shareUrl.equals(intent.getStringExtra("url"))) {
                            pager.imageLocalPath = intent.getStringExtra("path");
                            pager.shareToQqSdk();
                        }
                    } else if (progress < 0) {
                        ToastUtils.showToast(pager, "下载失败");
                    }
                }
                return;
            case 9:
                PlayerService service = (PlayerService) host;
                // A phone-state change to IDLE (a call has ended) returns early. Ringing,
                // off-hook, or a missing state extra fall through and pause.
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)
                        && TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
                    return;
                }
                // The pause is requested through startService with the force-pause action rather
                // than a direct call on the service, and only while something is playing.
                if ((AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action) || TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action))
                        && PlayerService.isPlaying) {
                    Intent pause = new Intent(service, PlayerService.class);
                    pause.setAction("action_opera_pause_force");
                    service.startService(pause);
                }
                return;
            default:
        }
    }
}
