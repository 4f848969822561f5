/*
 * Turns network availability and loss into NetworkStateTask posts on Threads.mainHandler(),
 * flagged true or false, so handling leaves the connectivity callback thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor listener;

    public NetworkChangeCallback(NetworkMonitor listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        Threads.mainHandler().post(new NetworkStateTask(this, true, 0));
    }

    @Override
    public final void onLost(Network network) {
        Threads.mainHandler().post(new NetworkStateTask(this, false, 0));
    }
}
