/*
 * Mutable holder pairing an int imageRes with a title string.
 */
package unnamed;

public final class ImageTitleItem {
    public int imageRes;
    public String title;
}
