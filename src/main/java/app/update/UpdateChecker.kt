/*
 * Update prompts for the version check. checkVersion runs the check as a StartupCoroutine built on
 * this checker and onDone, and the companion shows the optional dialog and opens the update URL.
 */
package app.update

import android.app.Activity
import android.content.Context
import androidx.activity.e_2
import androidx.appcompat.app.AlertDialog
import app.startup.StartupCoroutine
import com.brinonex.lendo.version.VersionResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the version API whether this build must or may be updated, and shows the matching dialog.
 */
class UpdateChecker(val context: Context, val scope: CoroutineScope, val value: Int, val flag: Boolean) {
    suspend fun checkVersion(onDone: e_2) {
        (StartupCoroutine(this, onDone, null, 1) as suspend (Any?) -> Any?).invoke(null)
    }

    // Cannot be dismissed: its button opens the update and leaves the dialog up.
    fun showForceUpdate(results: VersionResponse) {
        // getButton returns null until show(), so the listener is attached afterwards, replacing
        // the dialog's default button handling, which would dismiss it.
        val dialog = AlertDialog.Builder(context)
            .setTitle("به‌روزرسانی لازم است")
            .setMessage("برای ادامه، نسخه جدید را نصب کنید.")
            .setCancelable(false)
            .setPositiveButton("به‌روزرسانی", null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { openUpdate(this, results) }
    }

    companion object {
        /**
         * The dialog is not cancelable, so only a button closes it. onDone runs only from Later;
         * choosing the update never calls it.
         */
        fun showOptionalUpdate(checker: UpdateChecker, results: VersionResponse, onDone: e_2) {
            AlertDialog.Builder(checker.context)
                .setTitle("نسخه جدید")
                .setMessage("نسخه جدیدی از برنامه در دسترس است.")
                .setCancelable(false)
                .setPositiveButton("به‌روزرسانی") { _, _ -> openUpdate(checker, results) }
                .setNegativeButton("بعداً") { _, _ -> onDone.invoke() }
                .show()
        }

        private fun openUpdate(checker: UpdateChecker, results: VersionResponse) {
            // A null url does nothing, and the context must be an Activity or the cast throws.
            results.url?.let { NavigationHelper(checker.context as Activity).openExternally(it) }
        }
    }
}
