/*
 * Receives activity results for the WebView file chooser and shares the chooser's pending fields
 * with WebViewChromeClient.onShowFileChooser. One branch completes a pick: it answers the waiting
 * WebView callback, then clears the pending callback and camera URI so the next request starts
 * from null. The other branch forwards a permission answer to launchChooser.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.filechooser.WebViewFileChooser;

/**
 * Mode 0 delivers the chooser result to the WebView, any other mode receives the camera permission result.
 */
public final class FileChooserResultCallback implements ActivityResultCallback<Object> {
    public final int mode;
    public final WebViewFileChooser fileChooser;

    public FileChooserResultCallback(WebViewFileChooser webViewFileChooser, int mode) {
        this.mode = mode;
        this.fileChooser = webViewFileChooser;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        WebViewFileChooser chooser = this.fileChooser;
        switch (this.mode) {
            case 0:
                // This branch expects an ActivityResult; any other object fails with
                // ClassCastException.
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                Uri[] uriArr = null;
                // A result other than RESULT_OK leaves uriArr null. The WebView then receives
                // null, which it treats as a canceled pick.
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        uriArr = new Uri[]{data};
                    } else {
                        // No picked file: fall back to the photo taken with the camera.
                        Uri uri = (Uri) chooser.cameraImageUri;
                        if (uri != null) {
                            uriArr = new Uri[]{uri};
                        }
                    }
                }
                // The callback stored by onShowFileChooser is answered here once, then both fields
                // are reset. Without the reset, an old camera URI could be returned for a later
                // pick that ends without data.
                ValueCallback valueCallback = (ValueCallback) chooser.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uriArr);
                }
                chooser.filePathCallback = null;
                chooser.cameraImageUri = null;
                break;
            default:
                // The permission answer arrives as a Boolean and is passed unchanged as
                // launchChooser's flag. onShowFileChooser passes true directly when the permission
                // is already held.
                Boolean granted = (Boolean) obj;
                chooser.launchChooser(granted.booleanValue());
                break;
        }
    }
}
