package auth

import android.webkit.WebView
import app.update.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens a link: the app's own pages load in the WebView, anything else goes outside the app.
 */
class AuthNavigator(
    private val webView: WebView,
    private val toWebUrl: (String) -> Any?,
    private val isOwnUrl: (String) -> Any?,
    private val navigationHelper: NavigationHelper,
    private val scope: CoroutineScope
) {
    fun navigate(link: String) {
        scope.launch(Dispatchers.Main) {
            val url = toWebUrl(link) as String
            if (isOwnUrl(url) == true) {
                webView.loadUrl(url)
            } else {
                navigationHelper.openExternally(url)
            }
        }
    }
}
