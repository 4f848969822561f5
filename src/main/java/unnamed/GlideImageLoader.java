/*
 * Loads a picture by one of two paths. Without a listener, Glide loads a drawable straight into
 * the view. With a listener, it decodes a bitmap into a CustomViewTarget bound to the view, so
 * Glide still follows the view's size and lifecycle while the listener receives the bitmap. In
 * both paths a placeholder of 0 means none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture into an ImageView with Glide. With a listener the bitmap goes to the listener,
 * which sets it on the view itself.
 */
public final class GlideImageLoader {

    private GlideImageLoader() {
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, 0, null);
    }

    public static void loadImage(ImageView view, String url, int placeholder, ImageListener listener) {
        // A null view does nothing, because Glide.with needs the view.
        if (view == null) {
            return;
        }
        if (listener == null) {
            RequestBuilder<Drawable> request = Glide.with(view).load(url);
            if (placeholder != 0) {
                request = request.placeholder(placeholder);
            }
            request.into(view);
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(view).asBitmap().load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        // On failure or clear, the target sets the error or placeholder drawable itself. Only
        // success is left to the listener, which must put the bitmap on the view.
        request.into(new CustomViewTarget<ImageView, Bitmap>(view) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Putting the placeholder back on clear stops the view from showing a bitmap that
                // Glide may reuse elsewhere.
                view.setImageDrawable(placeholder);
            }
        });
    }
}
