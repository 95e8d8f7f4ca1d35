package app.network

import app.download.UrlUtils
import com.brinonex.lendo.version.VersionApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the version API. The `lendo.api.url` setting points it at another server.
 */
object VersionApiClient {
    val versionApi: VersionApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("lendo.api.url", UrlUtils.BASE_URL + "/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VersionApi::class.java)
    }
}
