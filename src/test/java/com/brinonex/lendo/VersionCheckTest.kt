/*
 * Checks under Robolectric how MainActivity reacts to the version check it makes at launch.
 * startWith sets the status and body the check gets through TestHost and then launches the
 * activity. runUntil polls until a dialog shows or a page loads. An optional update can be put
 * off, which loads HOME_URL, or accepted, which opens the update link and loads nothing. A forced
 * update opens the link but stays up through a back press, and a failed request goes straight on
 * to HOME_URL.
 */
package com.brinonex.lendo

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.download.UrlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private fun startWith(status: Int, body: String): MainActivity {
        TestHost.status = status
        TestHost.body = body
        return TestHost.launch()
    }

    private fun awaitDialog(): AlertDialog {
        // The cast is made only once runUntil has confirmed that a dialog is showing.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun optionalUpdateLaterGoesOn() {
        val activity = startWith(200, TestHost.answer(update = true, force = false))
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The page loads some time after the click, so the test polls for it instead of checking
        // at once.
        assertTrue(TestHost.runUntil { TestHost.loadedUrl(activity) != null })
        assertEquals(UrlUtils.HOME_URL, TestHost.loadedUrl(activity))
    }

    @Test
    fun optionalUpdateOpensUrl() {
        val activity = startWith(200, TestHost.answer(update = true, force = false))
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the view intent start before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://app.example/update", TestHost.nextViewIntent(activity)?.dataString)
        // Accepting the update leaves the WebView without any loaded page.
        assertNull(TestHost.loadedUrl(activity))
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        val activity = startWith(200, TestHost.answer(update = true, force = true))
        val dialog = awaitDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("https://app.example/update", TestHost.nextViewIntent(activity)?.dataString)
        // A back press leaves the forced dialog up, and no page loads behind it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertNull(TestHost.loadedUrl(activity))
    }

    @Test
    fun failedRequestGoesOn() {
        // A server error with an empty JSON body counts as a failed check.
        val activity = startWith(500, "{}")
        assertTrue(TestHost.runUntil { TestHost.loadedUrl(activity) != null })
        assertEquals(UrlUtils.HOME_URL, TestHost.loadedUrl(activity))
    }
}
