/*
 * Writes a base64 data URL passed in by page script to a file in the public Downloads folder, then
 * posts the download sheet for it to the UI thread. The MIME type and name come from the caller
 * when given, else from the data URL and AppDownloadListener's name helpers. Any exception is
 * logged, and a failure runnable is posted instead.
 */
package app.bridge;

import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.activity.d_2;

import app.download.AppDownloadListener;
import app.download.DownloadSheetRunnable;

import com.brinonex.lendo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Reached by page scripts as window.NativeBridge: saves blob downloads that the page hands over
 * as data URLs.
 */
public final class AppBridge {
    public final MainActivity activity;

    public AppBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void saveBase64File(String dataUrl, String fileName, String mimeType) {
        try {
            // data:<mime>;base64,<bytes>
            int comma = dataUrl.indexOf(',');
            // The shortest accepted prefix is data:;base64, at 12 characters. data: and ;base64
            // cannot overlap, so comma - 7 is never below 5.
            if (!dataUrl.startsWith("data:") || comma < 0 || !dataUrl.substring(0, comma).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 data URL");
            }
            byte[] bytes = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT);
            String mime = mimeType;
            if (mime == null || mime.trim().isEmpty()) {
                // This is the text between data: and ;base64, e.g. text/plain from
                // data:text/plain;base64,aGk= and an empty type from data:;base64,.
                mime = dataUrl.substring(5, comma - 7);
            }
            if (mime.isEmpty()) {
                mime = "application/octet-stream";
            }
            String name = fileName == null || fileName.trim().isEmpty()
                    ? AppDownloadListener.Companion.resolveFileName(null, null, mime)
                    : AppDownloadListener.Companion.sanitizeFileName(fileName);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            File file = new File(dir, name);
            // An earlier file of the same name is kept: the new one is numbered, as DownloadManager does.
            int dot = name.lastIndexOf('.');
            // Each try rebuilds from the base name: a_.txt becomes a_-1.txt, then a_-2.txt. A name
            // with no dot after its first character gets the number at its end.
            for (int i = 1; file.exists(); i++) {
                file = new File(dir, dot > 0 ? name.substring(0, dot) + "-" + i + name.substring(dot) : name + "-" + i);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            // JavascriptInterface calls arrive on a WebView background thread, so the sheet is
            // shown through the UI thread.
            this.activity.runOnUiThread(new DownloadSheetRunnable(this.activity, file.getName(), Uri.fromFile(file), mime));
        } catch (Exception e) {
            Log.e("AppBridge", "Failed to save blob download", e);
            this.activity.runOnUiThread(new d_2(13, this));
        }
    }
}
