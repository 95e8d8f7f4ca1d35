package app.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens URLs that the app does not show itself in another app.
 */
open class NavigationHelper(val activity: Activity) {
    fun openExternally(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "برنامه‌ای برای باز کردن این پیوند نیست", Toast.LENGTH_SHORT).show()
        }
    }
}
