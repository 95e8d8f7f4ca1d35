/*
 * Robolectric tests of downloads. An http(s) download goes to DownloadManager and shows a bottom
 * sheet only when that same download completes successfully, while an unsupported scheme ends in a
 * toast. The sheet's buttons act and close it, and a blob: URL runs through an injected script and
 * AppBridge, which writes into Downloads. The helpers reach the WebView's download listener, the
 * showing sheet, DownloadManager's recorded requests and the completion broadcast.
 */
package com.brinonex.lendo

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import app.bridge.AppBridge
import app.download.AppDownloadListener
import app.download.DownloadCompleteReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * The listener MainActivity set on its WebView, read back from the shadow; the cast fails the
     * test if it is of another type.
     */
    private fun listener(activity: MainActivity) = shadowOf(TestHost.webView(activity)).downloadListener as AppDownloadListener

    /**
     * Null when the latest dialog is not a bottom sheet or was dismissed, so assertNull means no
     * sheet is showing.
     */
    private fun sheet(): BottomSheetDialog? =
        (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }

    private fun complete(activity: MainActivity, id: Long) {
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Runs the posted work so that the receiver's effects are visible before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The id of the latest download, read from its registered completion receiver.
    private fun lastDownloadId(): Long = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .map { it.broadcastReceiver }.filterIsInstance<DownloadCompleteReceiver>().last().downloadId

    /**
     * Shadow of the recorded request. It exposes the title, MIME type, headers and destination the
     * code set, plus a status the test can change.
     */
    private fun request(activity: MainActivity, id: Long): ShadowDownloadManager.ShadowRequest =
        Shadow.extract(shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getRequest(id))

    // Starts a download that DownloadManager then reports as finished, and returns its sheet.
    private fun downloadedSheet(activity: MainActivity): BottomSheetDialog {
        // The arguments are URL, user agent, content disposition, MIME type and length.
        listener(activity).onDownloadStart("https://app.example/files/report.pdf", "UA/1", "", "application/pdf", 10)
        val id = lastDownloadId()
        // Set before the broadcast, because a completion whose status is not successful shows no
        // sheet.
        request(activity, id).status = DownloadManager.STATUS_SUCCESSFUL
        complete(activity, id)
        return sheet()!!
    }

    @Test
    fun httpDownloadGoesToDownloadManagerAndShowsSheet() {
        val activity = TestHost.launch()
        // The asserts below expect r:1.pdf from the disposition to become r_1.pdf, and the empty
        // MIME type to be filled in as application/pdf.
        listener(activity).onDownloadStart("https://app.example/files/report.pdf", "UA/1", "attachment; filename=\"r:1.pdf\"", "", 10)
        val first = lastDownloadId()
        val request = request(activity, first)
        assertEquals("r_1.pdf", request.title)
        assertEquals("application/pdf", request.mimeType)
        assertTrue(request.requestHeaders.contains(android.util.Pair("User-Agent", "UA/1")))
        assertTrue(request.destination.toString().endsWith("/Download/r_1.pdf"))
        // Another download's completion is ignored; a failed one shows nothing.
        complete(activity, first + 100)
        complete(activity, first)
        assertNull(sheet())
        // Marking success after its broadcast brings no late sheet; the sheet checked next belongs
        // to the zip download.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        listener(activity).onDownloadStart("https://app.example/b.zip", "UA/1", "", "application/zip", 10)
        request(activity, lastDownloadId()).status = DownloadManager.STATUS_SUCCESSFUL
        complete(activity, lastDownloadId())
        assertEquals("b.zip", sheet()!!.findViewById<TextView>(R.id.tvFileName)!!.text.toString())
    }

    @Test
    fun enqueueFailureShowsToast() {
        val activity = TestHost.launch()
        // DownloadManager.Request accepts only http and https URIs, so the ftp link fails before
        // it is enqueued.
        listener(activity).onDownloadStart("ftp://app.example/a.bin", "UA/1", "", "", 1)
        assertEquals("دانلود فایل ناموفق بود", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sheetButtons() {
        // As on a phone, the public Downloads folder lies in shared storage, which FileProvider serves.
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val activity = TestHost.launch()
        TestHost.nextViewIntent(activity)
        var sheet = downloadedSheet(activity)
        // Open starts a chooser wrapping a VIEW intent on a content URI with the file's MIME type,
        // and closes the sheet.
        sheet.findViewById<android.view.View>(R.id.btnOpen)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("application/pdf", view.type)
        assertFalse(sheet.isShowing)
        sheet = downloadedSheet(activity)
        sheet.findViewById<android.view.View>(R.id.btnDownloads)!!.performClick()
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(sheet.isShowing)
        sheet = downloadedSheet(activity)
        // Later starts nothing and only closes the sheet.
        sheet.findViewById<android.view.View>(R.id.btnLater)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun blobDownloadIsSavedThroughTheBridge() {
        val activity = TestHost.launch()
        val webView = TestHost.webView(activity)
        // After each page load the click handler for blob links is injected.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://app.example/")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("__nativeBlobDownloadHandlerInstalled"))
        // A blob: URL evaluates the fetch-and-read script instead, with the URL quoted as a
        // JavaScript string.
        listener(activity).onDownloadStart("blob:https://app.example/42", "UA/1", "", "text/plain", 5)
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script.contains("fetch(" + JSONObject.quote("blob:https://app.example/42") + ")"))
        assertTrue(script.contains("NativeBridge.saveBase64File(reader.result, "))
        // The page would call this bridge after reading the blob; the test calls it directly with
        // a data URL.
        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge") as AppBridge
        val data = "data:text/plain;base64," + Base64.encodeToString("hello".toByteArray(), Base64.NO_WRAP)
        // The null MIME type falls back to text/plain from the data URL, and notes/a?.txt is saved
        // as a_.txt.
        bridge.saveBase64File(data, "notes/a?.txt", null)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a_.txt")
        assertEquals("hello", saved.readText())
        // The sheet is checked without idling: the test runs on the main thread, where
        // runOnUiThread runs its action at once.
        assertEquals("a_.txt", sheet()!!.findViewById<TextView>(R.id.tvFileName)!!.text.toString())
        // A second file of the same name keeps the first.
        bridge.saveBase64File("data:;base64," + Base64.encodeToString("bye".toByteArray(), Base64.NO_WRAP), "a_.txt", null)
        assertEquals("hello", saved.readText())
        // data:;base64 carries no MIME type, and the clash with a_.txt gives a_-1.txt.
        assertEquals("bye", File(saved.parentFile, "a_-1.txt").readText())
        assertEquals("a_-1.txt", sheet()!!.findViewById<TextView>(R.id.tvFileName)!!.text.toString())
        // This is not a data URL, so the catch path shows the same toast as a failed enqueue.
        bridge.saveBase64File("not a data url", "x.txt", "text/plain")
        assertEquals("دانلود فایل ناموفق بود", ShadowToast.getTextOfLatestToast())
    }
}
