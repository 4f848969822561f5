package unnamed

import cn.bmob.v3.Bmob
import retrofit2.Retrofit

/**
 * The Retrofit client of the Bmob REST API, at the SDK's server address (rebuilt when it changes);
 * callbacks run on the main thread.
 */
object RetrofitCall {
    private var serverUrl: String? = null
    private var service: BmobService? = null

    @JvmStatic
    val bmobService: BmobService
        @Synchronized get() {
            val url = Bmob.getServerUrl()
            var current = service
            if (current == null || url != serverUrl) {
                current = Retrofit.Builder().baseUrl(url).callbackExecutor(WebApiServer.mainThread()).build().create(BmobService::class.java)
                service = current
                serverUrl = url
            }
            return current!!
        }
}
