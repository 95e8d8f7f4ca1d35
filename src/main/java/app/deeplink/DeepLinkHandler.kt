package app.deeplink

import android.content.Intent
import app.update.NavigationHelper
import com.brinonex.lendo.MainActivity

/**
 * Reads links from incoming intents and opens app links through the activity's navigator.
 */
class DeepLinkHandler(private val mainActivity: MainActivity) : NavigationHelper(mainActivity) {
    fun readDeepLink(intent: Intent?): String? = intent?.dataString

    fun handleDeepLink(url: String) {
        mainActivity.authNavigator.navigate(url)
    }
}
