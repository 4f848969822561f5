/*
 * Broadcast receiver tied to one MyJzvdStd player. Type 0 turns a battery broadcast into
 * PlayerGlobals.batteryPercent and calls updateBattery, and any other type watches connectivity
 * and pauses playback when the network drops. Each path checks the intent action first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.telnovan.huangmei.views.MyJzvdStd;

public final class JzvdReceiver extends BroadcastReceiver {
    public final MyJzvdStd jzvd;
    public final int type;

    public JzvdReceiver(MyJzvdStd jzvd,int type){
        super();
        this.type=type;
        this.jzvd=jzvd;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type=this.type;
        MyJzvdStd jzvd=this.jzvd;
        switch (type){
            case 0:
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);
                    // Integer percentage of level over scale; for example, level 45 with scale 50
                    // gives 90.
                    PlayerGlobals.batteryPercent = level * 100 / scale;
                    jzvd.updateBattery();
                    try {
                        jzvd.appContext.unregisterReceiver(jzvd.batteryReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isNetworkConnected = Kotlin_Utils.isNetworkConnected(context);
            // Acts only when connectivity differs from the last known value, so repeated
            // broadcasts with the same state do nothing.
            if (jzvd.networkAvailable != isNetworkConnected) {
                jzvd.networkAvailable = isNetworkConnected;
                // Pauses only when the connection is lost, the user has not paused and the state
                // is 5; the action button is clicked before pauseVideo runs.
                if (!isNetworkConnected && !VideoPlayerBase.userPaused && jzvd.state == 5) {
                    jzvd.actionButton.performClick();
                    jzvd.pauseVideo();
                }
            }
        }
        }
    }
}
