package com.brinonex.lendo

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The tests' version API on localhost (the app is pointed at it through `lendo.api.url`) and
 * helpers that start MainActivity and run its main looper.
 */
object TestHost {
    @Volatile
    var status = 200

    @Volatile
    var body = answer(update = false, force = false)

    val queries: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/version") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty("lendo.api.url", "http://127.0.0.1:${server.address.port}/")
    }

    fun answer(update: Boolean, force: Boolean) =
        """{"results":{"update":$update,"force":$force,"url":"https://app.example/update"}}"""

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)

    fun launch(intent: Intent = launcherIntent()): MainActivity {
        // FileProvider keeps the folders of the first test that used it; each test has new ones.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    fun webView(activity: MainActivity): WebView = activity.findViewById(R.id.webview)

    // Runs the main looper, in app time, until the condition holds or five seconds of real time pass.
    fun runUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return true
            Thread.sleep(5)
        }
        return false
    }

    // The next ACTION_VIEW the activity started, past permission requests.
    fun nextViewIntent(activity: MainActivity): Intent? {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            if (intent.action == Intent.ACTION_VIEW) return intent
        }
    }

    fun loadedUrl(activity: MainActivity): String? = shadowOf(webView(activity)).lastLoadedUrl
}
