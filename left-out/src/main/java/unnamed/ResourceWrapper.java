/*
 * Adapts two kinds of bitmap resource to one interface, chosen by the constructor used. Kind 0
 * holds a Bitmap plus the store it goes back to. Kind 1 holds Resources plus another resource
 * whose bitmap it presents as a BitmapDrawable. Each method switches on kind: size, type, release
 * and draw preparation run on the bitmap directly for kind 0 and are passed to the inner resource
 * for kind 1.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class ResourceWrapper implements p11, Preparable {
    // 0: pooled Bitmap, 1: Bitmap resource shown as a BitmapDrawable
    public final int kind;
    /**
     * Holds a Bitmap when kind is 0 and a Resources object when kind is 1.
     */
    public final Object value;
    /**
     * Holds the BitmapStore when kind is 0 and the wrapped inner resource when kind is 1. Each
     * cast below depends on this pairing.
     */
    public final Object pool;

    public ResourceWrapper(BitmapStore pool, Bitmap bitmap) {
        this.kind = 0;
        DpUtils.checkNotNull(bitmap, "Bitmap must not be null");
        this.value = bitmap;
        DpUtils.checkNotNull(pool, "BitmapPool must not be null");
        this.pool = pool;
    }

    public static ResourceWrapper wrap(BitmapStore pool, Bitmap bitmap) {
        // Returns null rather than throwing for a null bitmap, so callers must handle a null
        // wrapper.
        return bitmap == null ? null : new ResourceWrapper(pool, bitmap);
    }

    @Override
    public final void prepareForDraw() {
        switch (this.kind) {
            case 0:
                ((Bitmap)this.value).prepareToDraw();
                return;
            default:
                // Kind 1 prepares the inner resource only when it supports preparation; otherwise
                // nothing happens.
                p11 resource = (p11)this.pool;
                if (resource instanceof Preparable) {
                    ((Preparable)resource).prepareForDraw();
                }
                return;
        }
    }

    @Override
    public final int c() {
        switch (this.kind) {
            case 0:
                // Reports the bitmap's byte size for kind 0 and the inner resource's size for kind
                // 1.
                return BitmapSizes.byteSizeOf((Bitmap)this.value);
            default:
                return ((p11)this.pool).c();
        }
    }

    @Override
    public final Class d() {
        switch (this.kind) {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public final void e() {
        switch (this.kind) {
            case 0:
                ((BitmapStore)this.pool).put((Bitmap)this.value);
                return;
            default:
                ((p11)this.pool).e();
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (Bitmap)this.value;
            default:
                // A new BitmapDrawable is built on every call, wrapping the bitmap that the inner
                // resource returns.
                return new BitmapDrawable((Resources)this.value, (Bitmap)((p11)this.pool).get());
        }
    }

    public ResourceWrapper(Resources resources, p11 resource) {
        this.kind = 1;
        DpUtils.checkNotNull(resources, "Argument must not be null");
        this.value = resources;
        DpUtils.checkNotNull(resource, "Argument must not be null");
        this.pool = resource;
    }
}
