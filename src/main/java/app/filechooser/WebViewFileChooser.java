/*
 * Builds the picker for the WebView's file inputs: an ACTION_GET_CONTENT chooser for any type,
 * optionally fronted by a camera intent that writes to a cache file exposed through FileProvider.
 * The constructor registers two launchers, one for a permission request and one for the chooser.
 * Each is answered by FileChooserResultCallback with its own kind, and filePathCallback and
 * cameraImageUri hold the state those callbacks read.
 */
package app.filechooser;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import app.download.FileChooserResultCallback;

import com.brinonex.lendo.MainActivity;

import java.io.File;
import java.io.IOException;

/**
 * Answers the page's file inputs: a content chooser, with a camera capture when allowed. The
 * launchers are registered while the activity is created.
 */
public final class WebViewFileChooser {
    public final MainActivity activity;
    public ValueCallback<Uri[]> filePathCallback;
    public Uri cameraImageUri;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> chooserLauncher;

    @SuppressWarnings("unchecked")
    public WebViewFileChooser(MainActivity activity) {
        this.activity = activity;
        // registerForActivityResult must run before the activity is started, so this object has to
        // be built during creation.
        this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new FileChooserResultCallback(this, 1));
        this.chooserLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new FileChooserResultCallback(this, 0));
    }

    public final void launchChooser(boolean cameraAllowed) {
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("*/*");
        Intent chooser = Intent.createChooser(content, null);
        // Cleared on every launch so that a photo from an earlier pick is not reused.
        this.cameraImageUri = null;
        if (cameraAllowed) {
            try {
                File dir = new File(this.activity.getCacheDir(), "camera");
                dir.mkdirs();
                File photo = File.createTempFile("photo_", ".jpg", dir);
                // The authority must match the provider declared for this package. A file outside
                // the provider's configured paths makes getUriForFile throw
                // IllegalArgumentException, which is caught below.
                Uri photoUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Initial intents are offered as extra choices next to the content pickers.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                // Kept so that a result without a picked file falls back to the photo.
                this.cameraImageUri = photoUri;
            } catch (IOException | IllegalArgumentException e) {
                Log.w("WebViewFileChooser", "Camera capture unavailable", e);
            }
        }
        // Reached whether or not camera setup succeeded; after a failure the chooser offers only
        // content pickers.
        this.chooserLauncher.launch(chooser);
    }
}
