/*
 * Handles WebView download requests by splitting them into two paths. Blob URLs are packed as
 * JSON-quoted URL, file name, MIME and bridge name into a DownloadStartRunnable posted on the UI
 * thread. Every other URL becomes a DownloadManager request that carries the WebView's user agent,
 * cookies and referer and saves into public Downloads. A new completion receiver is then
 * registered for each enqueued id. Both paths share the file-name resolution in the companion
 * object.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import com.brinonex.lendo.MainActivity
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import registration.ReceiverRegistrar

class AppDownloadListener(@JvmField val activity: MainActivity, val webView: WebView) : DownloadListener {

    val bridgeName = "NativeBridge"

    companion object {
        /**
         * Decodes percent-escapes, falling back to the raw text if decoding throws, and keeps only
         * the last segment after / or \. It then strips CR, LF and tab and turns reserved
         * characters into underscores. For example, "a%2Fb%3Fc.pdf" becomes "a/b?c.pdf", then
         * "b?c.pdf", then "b_c.pdf". A blank result becomes a timestamped .bin name.
         */
        fun sanitizeFileName(value: String): String {
            val decoded = runCatching {
                URLDecoder.decode(value, StandardCharsets.UTF_8.name())
            }.getOrElse { value }

            val baseName = decoded.substringAfterLast('/').substringAfterLast('\\')
            val withoutControlChars = baseName.replace(Regex("[\\r\\n\\t]"), "")
            val safe = withoutControlChars.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
            return if (safe.isBlank()) "download_${System.currentTimeMillis()}.bin" else safe
        }

        fun resolveFileName(url: String?, contentDisposition: String?, mimeType: String?): String {
            val guessedName = URLUtil.guessFileName(url ?: "", contentDisposition, mimeType)
            // A result of "downloadfile.bin" is treated as a failed guess, so the header is parsed
            // directly instead.
            if (guessedName.isNotBlank() && guessedName != "downloadfile.bin") {
                return sanitizeFileName(guessedName)
            }

            // Captures a filename or filename* value, skipping an optional quote and UTF-8''
            // prefix, up to a quote or semicolon. For example, attachment; filename="report.pdf"
            // yields report.pdf.
            contentDisposition?.let { disposition ->
                Regex("filename\\*?=['\"]?(?:UTF-8'')?([^'\";]+)['\"]?", RegexOption.IGNORE_CASE)
                    .find(disposition)
                    ?.groupValues
                    ?.getOrNull(1)
                    ?.trim()
                    ?.let { extractedName ->
                        return sanitizeFileName(extractedName)
                    }
            }

            // A blank MIME is passed as null, and an unmapped MIME falls back to the bin
            // extension.
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType?.takeUnless { it.isBlank() })
            return "download_${System.currentTimeMillis()}.${extension ?: "bin"}"
        }
    }

    fun sanitizedBridgeName(): String {
        // Drops every character outside letters, digits and underscore, and uses the default name
        // if nothing is left.
        return bridgeName.replace(Regex("[^A-Za-z0-9_]"), "").ifBlank { "NativeBridge" }
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        if (url.startsWith("blob:")) {
            // The blob URL is not passed, so the name comes only from the header, the MIME or the
            // timestamp fallback.
            val blobFileName = resolveFileName(null, contentDisposition, mimetype)
            // These values are quoted and escaped as JSON string literals before being handed to
            // the runnable.
            val jsUrl = JSONObject.quote(url)
            val jsFileName = JSONObject.quote(blobFileName)
            val jsMime = JSONObject.quote(mimetype.takeIf { it.isNotBlank() } ?: "application/octet-stream")
            val jsBridge = sanitizedBridgeName()
            activity.runOnUiThread(
                DownloadStartRunnable(jsUrl, jsBridge, jsFileName, jsMime, this)
            )
            return
        }

        val fileName = resolveFileName(url, contentDisposition, mimetype)
        val extension = fileName.substringAfterLast('.', "").lowercase()
            .takeIf { it.isNotBlank() }
        val mimeFromExtension = extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
        // The MIME derived from the extension wins over the server's value. For example, "x.pdf"
        // with a blank or generic mimetype resolves to application/pdf.
        val resolvedMime = mimeFromExtension ?: mimetype.takeIf { it.isNotBlank() } ?: "application/octet-stream"

        try {
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(resolvedMime)
                addRequestHeader("User-Agent", userAgent)
                // Cookies and referer are copied from the WebView so the request carries the
                // page's session.
                CookieManager.getInstance().getCookie(url)?.takeIf { it.isNotBlank() }?.let { cookies ->
                    addRequestHeader("Cookie", cookies)
                }
                webView.url?.let { addRequestHeader("Referer", it) }
                setTitle(fileName)
                setDescription("در حال دانلود...")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Resolved names have no path separators, so the file lands directly in Downloads.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
            }

            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = manager.enqueue(request)

            // Each download gets its own receiver, built with its id, manager, name and resolved
            // MIME.
            val receiver = DownloadCompleteReceiver(downloadId, this, manager, fileName, resolvedMime)
            ReceiverRegistrar.registerReceiver(
                activity,
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            // Any failure while building, enqueuing or registering is logged and shown as a short
            // toast; there is no retry.
            Log.e("AppDownloadListener", "Failed to enqueue download", e)
            Toast.makeText(activity, "دانلود فایل ناموفق بود", Toast.LENGTH_SHORT).show()
        }
    }
}
