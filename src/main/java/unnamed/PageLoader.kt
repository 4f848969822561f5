package unnamed

import java.net.URL

/**
 * The text of the web page at an address.
 */
object PageLoader {
    @JvmStatic
    fun load(url: String): String = URL(url).readText()
}
