/*
 * Fetches the online config and, when one is returned, applies it and refreshes the home icons; a
 * null config does nothing.
 */
package unnamed

import com.telnovan.huangmei.ui.HomeActivity
import kotlin.coroutines.cancellation.CancellationException

class HomeConfigLoader(private val activity: HomeActivity) {
    suspend fun load() {
        try {
            activity.configSource.load()?.let { config ->
                AppContextHolder.applyOnlineConfig(config, activity)
                activity.homeController().refreshHomeIcons()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while loading the online config are ignored.
        }
    }
}
