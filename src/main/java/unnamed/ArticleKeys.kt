package unnamed

import java.net.MalformedURLException

/**
 * The page behind a shared link, as text; a link that is no URL throws MalformedURLException.
 */
object ArticleKeys {
    @JvmStatic
    @Throws(MalformedURLException::class)
    fun keyOf(url: String): String = PageLoader.load(url)
}
