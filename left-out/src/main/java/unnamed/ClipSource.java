/*
 * Contract for a clipboard-style item source that exposes its description, content, URI and link
 * URI and can be cleared.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {
    ClipDescription getDescription();

    Object getContent();

    Uri getUri();

    void clear();

    Uri getLinkUri();
}
