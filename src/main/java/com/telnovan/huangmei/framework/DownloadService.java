/*
 * Downloads run one intent at a time on the IntentService worker thread. start packs url, path and
 * the scan flag into an Intent. onHandleIntent streams the HTTP body into path plus ".part" and
 * then renames that file over the target. Each progress step goes out through sendProgress. All
 * downloads share one OkHttpClient.
 */
package com.telnovan.huangmei.framework;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a local path in the background. Progress goes out as the local broadcast
 * "hmm_download_progress" with "url", "path" and "progress" (0-100, or -1 when the download
 * failed).
 */
public final class DownloadService extends IntentService {

    public static final String ACTION_PROGRESS = "hmm_download_progress";

    /**
     * Shared by every download, so one client's connection pool serves them all.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * scanWhenDone hands the finished file to the media scanner, so pictures show in the gallery.
     */
    public static void start(Context context, String url, String path, boolean scanWhenDone) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("scan", scanWhenDone);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        if (url == null || path == null) {
            return;
        }
        File target = new File(path);
        // Bytes go to the .part file first, so the target path never holds a half-written
        // download.
        File part = new File(path + ".part");
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body takes the same failure path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int reported = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 2500 of 10000 bytes gives 25. An unknown length (-1) gives 0
                    // throughout.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changed values below 100 are sent here, so 100 arrives once, after the
                    // rename succeeds.
                    if (progress != reported && progress < 100) {
                        reported = progress;
                        sendProgress(url, path, progress);
                    }
                }
            }
            // && binds tighter than ||, so an existing target that cannot be deleted fails here;
            // otherwise the rename must succeed.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + path);
            }
        } catch (IOException | IllegalArgumentException e) {
            // The partial file is removed and -1 is sent; no 100 follows.
            part.delete();
            sendProgress(url, path, -1);
            return;
        }
        sendProgress(url, path, 100);
        if (intent.getBooleanExtra("scan", false)) {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        }
    }

    private void sendProgress(String url, String path, int progress) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
