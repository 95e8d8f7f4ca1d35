package app.network

import android.os.Handler
import android.os.Looper
import app.download.UrlUtils
import com.brinonex.lendo.version.VersionApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the version API. The `lendo.api.url` setting points it at another server.
 */
object VersionApiClient {
    val versionApi: VersionApi by lazy {
        val mainHandler = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl(System.getProperty("lendo.api.url", UrlUtils.BASE_URL + "/"))
            .addConverterFactory(GsonConverterFactory.create())
            // Answers arrive on the main thread, where the version check shows its dialogs.
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(VersionApi::class.java)
    }
}
