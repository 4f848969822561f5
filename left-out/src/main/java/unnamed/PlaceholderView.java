/*
 * Final, empty subclass that adds no members to PlaceholderBase.
 */
package unnamed;

public final class PlaceholderView extends PlaceholderBase {
}
