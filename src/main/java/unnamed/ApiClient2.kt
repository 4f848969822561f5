package unnamed

import android.os.Handler
import android.os.Looper
import com.telnovan.huangmei.mvvm.xmly.XmlyService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the Ximalaya web API, at the server named by the setting kun.server; the
 * service is rebuilt when the setting changes. Callbacks run on the main thread.
 */
object ApiClient2 {
    private var baseUrl: String? = null
    private var service: XmlyService? = null

    @JvmStatic
    val xmlyService: XmlyService
        @Synchronized get() {
            val url = System.getProperty("kun.server", "http://127.0.0.1:8377").trim().trimEnd('/') + "/"
            val current = service
            if (current != null && url == baseUrl) return current
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .create(XmlyService::class.java)
                .also {
                    baseUrl = url
                    service = it
                }
        }
}
