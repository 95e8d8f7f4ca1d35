/*
 * Opens the downloaded file in another app from the download sheet. onClick maps a file URI to a
 * content URI through the app's FileProvider. It builds a VIEW intent with the stored MIME type,
 * or a generic binary type, grants read access and starts a chooser. A toast reports when no app
 * can take the file, and the sheet is dismissed afterwards.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brinonex.lendo.MainActivity;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Uri uri;
    public final String mimeType;
    public final BottomSheetDialog bottomSheet;

    public OpenFileClickListener(MainActivity activity, Uri uri, String str, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.uri = uri;
        this.mimeType = str;
        this.bottomSheet = bottomSheet;
    }

    /**
     * A string is blank when every char is whitespace or a space char, and an empty string is
     * blank. For example, the no-break space is rejected by isWhitespace but accepted by
     * isSpaceChar, so it counts as blank.
     */
    private static boolean isBlank(String s) {
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The FileProvider authority is the package name plus .fileprovider, which has to match a
        // provider the app declares. A URI with no path becomes a File for the empty path. Other
        // schemes, such as content URIs from the download manager, are passed on unchanged.
        Uri fileUri = this.uri;
        String path;
        // file:// URIs are shared through the FileProvider.
        Uri uri = "file".equals(fileUri.getScheme())
                ? FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider",
                new File((path = fileUri.getPath()) == null ? "" : path)) : fileUri;
        Intent intent = new Intent("android.intent.action.VIEW");
        String mimeType = this.mimeType;
        // For example, an empty or all-space MIME type becomes application/octet-stream, so any
        // app accepting generic binary data can be offered.
        intent.setDataAndType(uri, isBlank(mimeType) ? "application/octet-stream" : mimeType);
        // The read grant is what lets the chosen app open a content URI served by this app's
        // provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Wrapping the intent in a chooser shows the app list each time instead of using a
            // saved default.
            this.activity.startActivity(Intent.createChooser(intent,
                    "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.activity,
                    "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                    Toast.LENGTH_SHORT).show();
        }
        this.bottomSheet.dismiss();
    }
}
