/*
 * Holds one tab's title, exposed as the Java field text; TabInfo is another name for the same
 * class.
 */
package unnamed

class TabItem(title: String) {
    @JvmField
    val text: String = title
}

typealias TabInfo = TabItem
