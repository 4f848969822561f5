package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * An {@link ImageTransformation} that does not modify the given {@link Resource}.
 */
public final class IdentityTransformation implements ImageTransformation {

    /**
     * It has no state, so one shared instance serves every caller.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(
            Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Leaves the digest untouched, so keys built from it match those built without this
     * transformation.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }
}
