/*
 * Runs the picture work off the main thread. doInBackground turns the first path argument into a
 * JPEG in the cache and returns its file Uri, or null. onPostExecute then runs on the main thread
 * and passes that result to the WebViewHolder's pending fileChooserCallback. The callback is read
 * only after the work ends, so it must be set on the holder before the task finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares a picked picture for the web page's file input: scales it down to at most 1280 px on its
 * long side, saves it as JPEG in the cache and answers the pending file-chooser callback with it (an
 * unreadable file answers with nothing).
 */
public final class WebUploadTask extends AsyncTask<String, Void, Uri> {
    private static final int MAX_SIDE = 1280;

    public final WebViewHolder holder;

    public WebUploadTask(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Uri doInBackground(String... paths) {
        String path = paths.length > 0 ? paths[0] : null;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Halves the decode size while the halved long side is still at least 1280. A 5000 px side
        // reaches 2, because 5000/4 = 1250 stops the loop, so about 2500 px are decoded and scaled
        // below. A file that is not an image leaves the bounds at -1, so the sample stays 1 and
        // the full decode returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            // With 2500 x 1500 decoded, scale is 1280/2500 = 0.512, giving 1280 x 768.
            float scale = MAX_SIDE / (float) longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(holder.activity.getCacheDir(), "web_upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(out);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (holder.fileChooserCallback == null) {
            return;
        }
        // A null Uri answers with null rather than an empty array. Clearing the field afterwards
        // keeps the callback from being answered twice.
        holder.fileChooserCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        holder.fileChooserCallback = null;
    }
}
