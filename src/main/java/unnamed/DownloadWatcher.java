/*
 * Watches one DownloadManager entry from a background thread until it ends. run queries the
 * entry's status every 500 ms for as long as the weakly held DownloadCallback can still be
 * reached. A successful or failed status posts onDownloadFinished to the main looper and returns.
 * Any other status sleeps and queries again. Because run blocks until a final status, an interrupt
 * or the callback being collected, it must not run on the main thread.
 */
package unnamed;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Polls the DownloadManager until the download succeeds or fails, then tells the listener on the
 * main thread. It stops early once the listener has been collected.
 */
public final class DownloadWatcher implements Runnable {
    private static final long POLL_MILLIS = 500;

    private final WeakReference<DownloadCallback> listener;
    private final long downloadId;
    private final DownloadManager downloadManager;

    public DownloadWatcher(WeakReference<DownloadCallback> listener, long downloadId, DownloadManager downloadManager) {
        this.listener = listener;
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
    }

    @Override
    public void run() {
        while (listener.get() != null) {
            // Starts as failed, so a null cursor or a query with no rows for this id ends the
            // watch as a failure instead of polling forever.
            int status = DownloadManager.STATUS_FAILED;
            try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                boolean successful = status == DownloadManager.STATUS_SUCCESSFUL;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The reference is read again inside the posted task because the callback may
                    // be collected between the post and its run.
                    DownloadCallback callback = listener.get();
                    if (callback != null) {
                        callback.onDownloadFinished(downloadId, successful);
                    }
                });
                return;
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
