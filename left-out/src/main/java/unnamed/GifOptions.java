/*
 * Declares two option keys, each with a default and a fully qualified name: decode format
 * defaulting to PixelDecodeFormat.DEFAULT, and animation disabling defaulting to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final OptionKey decodeFormat;
    public static final OptionKey disableAnimation;

    static {
        decodeFormat = OptionKey.of(PixelDecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        disableAnimation = OptionKey.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
