/*
 * Waits for the download manager's completion broadcast for one download and then offers the
 * finished-download sheet. onReceive ignores broadcasts for other ids and unregisters itself from
 * the host activity. It then queries its download's row, and only when the status is successful
 * and a local URI is stored does it post a DownloadSheetRunnable to the UI thread. That runnable
 * carries the file name and MIME type kept here.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.brinonex.lendo.MainActivity;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final long downloadId;
    public final AppDownloadListener host;
    public final DownloadManager downloadManager;
    public final String fileName;
    public final String mimeType;

    public DownloadCompleteReceiver(long downloadId, AppDownloadListener appDownloadListener, DownloadManager downloadManager, String str, String str2) {
        this.downloadId = downloadId;
        this.host = appDownloadListener;
        this.downloadManager = downloadManager;
        this.fileName = str;
        this.mimeType = str2;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        MainActivity activity = this.host.activity;
        Uri uriParse = null;
        // A null intent gives null and is dropped. A missing extra reads as -1, which only matches
        // if downloadId is -1 itself.
        Long lValueOf = intent != null ? Long.valueOf(intent.getLongExtra("extra_download_id", -1L)) : null;
        if (lValueOf == null || lValueOf.longValue() != this.downloadId) {
            return;
        }
        try {
            // Unregistering as soon as the id matches makes the receiver one-shot, so a repeated
            // broadcast for this id is not handled twice. A failure to unregister is swallowed.
            activity.unregisterReceiver(this);
        } catch (Throwable th) {
            // The receiver may already have been unregistered.
        }
        DownloadManager.Query filterById = new DownloadManager.Query().setFilterById(this.downloadId);
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column.
        try (Cursor cursorQuery = this.downloadManager.query(filterById)) {
            if (cursorQuery != null && cursorQuery.moveToFirst()
                    && cursorQuery.getInt(cursorQuery.getColumnIndexOrThrow("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                String string = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("local_uri"));
                if (string != null) {
                    uriParse = Uri.parse(string);
                }
            }
        }
        // A failed or pending download, or one with no local_uri, ends here without any sheet.
        if (uriParse != null) {
            activity.runOnUiThread(new DownloadSheetRunnable(activity, this.fileName, uriParse, this.mimeType));
        }
    }
}
