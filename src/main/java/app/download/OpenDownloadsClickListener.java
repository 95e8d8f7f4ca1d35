/*
 * Opens the system downloads screen from the download sheet and shows a short toast when no
 * activity handles the request.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brinonex.lendo.MainActivity;

public final class OpenDownloadsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog bottomSheet;

    public OpenDownloadsClickListener(MainActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            // VIEW_DOWNLOADS is the DownloadManager action for the downloads list. A device with
            // no activity for it raises ActivityNotFoundException, which the catch turns into the
            // toast.
            this.activity.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.activity,
                    "\u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                    Toast.LENGTH_SHORT).show();
        }
        // The dismiss sits after the try, so the sheet closes whether or not the downloads screen
        // opened.
        this.bottomSheet.dismiss();
    }
}
