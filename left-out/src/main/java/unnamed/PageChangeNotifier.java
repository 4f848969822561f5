/*
 * A PageChangeCallback that can also be given another PageChangeCallback as its listener.
 */
package unnamed;

public interface PageChangeNotifier extends PageChangeCallback {
    void setOnPageChangeListener(PageChangeCallback pageChangeCallback);
}
