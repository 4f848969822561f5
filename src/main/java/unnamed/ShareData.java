/*
 * Mutable bundle of a link's title, URL, thumbnail bitmap and type, used for sharing.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ShareData {
    public String title;
    public String url;
    public Bitmap bitmap;
    public int type;
}
