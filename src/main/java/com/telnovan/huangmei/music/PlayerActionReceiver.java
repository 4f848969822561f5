/*
 * Turns notification broadcasts into PlayerService commands. Each command goes to the service as
 * its own start intent, delivered through onStartCommand.
 */
package com.telnovan.huangmei.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The player notification's buttons: "com.couplower.kun.play_pause" toggles playback,
 * "com.couplower.kun.close" stops it and removes the notification.
 */
public final class PlayerActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.couplower.kun.play_pause".equals(action)) {
            send(context, "action_opera_pause");
        } else if ("com.couplower.kun.close".equals(action)) {
            // Close sends two separate commands in order, a forced pause and then the stop. Any
            // other action is ignored.
            send(context, "action_opera_pause_force");
            send(context, "action_stop_service");
        }
    }

    private static void send(Context context, String action) {
        // A fresh explicit intent per command, so each action reaches the service on its own.
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(action);
        context.startService(intent);
    }
}
