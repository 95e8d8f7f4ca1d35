/*
 * Builds and shows the finished-download bottom sheet and is run on the UI thread after
 * DownloadCompleteReceiver posts it. run stops when the activity is finishing or destroyed.
 * Otherwise it picks a theme, inflates the sheet layout, writes the file name and wires three
 * buttons. The open and downloads listeners receive the dialog so each can dismiss it after
 * acting.
 */
package app.download;

import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.brinonex.lendo.MainActivity;
import com.brinonex.lendo.R;

/**
 * Shows the bottom sheet offered when a download has finished.
 */
public final class DownloadSheetRunnable implements Runnable {
    public final MainActivity activity;
    public final String fileName;
    public final Uri uri;
    public final String mimeType;

    public DownloadSheetRunnable(MainActivity activity, String str, Uri uri, String str2) {
        this.activity = activity;
        this.fileName = str;
        this.uri = uri;
        this.mimeType = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, theme references are followed, so typedValue.resourceId holds the
        // final style. If the theme lacks bottomSheetDialogTheme, the fixed Design light style is
        // kept.
        boolean resolved = activity.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true);
        int themeResId = R.style.Theme_Design_Light_BottomSheetDialog;
        if (resolved) {
            themeResId = typedValue.resourceId;
        }
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity, themeResId);
        // The layout is inflated without a parent because setContentView on the dialog supplies
        // the container.
        View viewInflate = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_download, null);
        bottomSheet.setContentView(viewInflate);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tvFileName);
        MaterialButton openButton = (MaterialButton) viewInflate.findViewById(R.id.btnOpen);
        MaterialButton downloadsButton = (MaterialButton) viewInflate.findViewById(R.id.btnDownloads);
        MaterialButton laterButton = (MaterialButton) viewInflate.findViewById(R.id.btnLater);
        textView.setText(this.fileName);
        // The open listener gets the download's URI and MIME type because it builds the view
        // intent itself.
        openButton.setOnClickListener(new OpenFileClickListener(activity, this.uri, this.mimeType, bottomSheet));
        downloadsButton.setOnClickListener(new OpenDownloadsClickListener(activity, bottomSheet));
        laterButton.setOnClickListener(new com.google.android.material.datepicker.n_2(1, bottomSheet));
        bottomSheet.show();
    }
}
