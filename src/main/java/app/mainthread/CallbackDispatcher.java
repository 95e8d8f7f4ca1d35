/*
 * Runs one of three callbacks chosen by kind, with target and payload cast to the types that kind
 * needs. Kind 0 cancels a posted runnable on a main-thread handler. Kind 1 installs a
 * blob-download script in the page and then starts SMS Retriever listening for an OTP watcher. Any
 * other kind writes a preference entry. The invoke argument is read only by that last case, and
 * only that case returns null instead of Unit. The casts are unchecked, so a kind paired with the
 * wrong target or payload fails with ClassCastException.
 */
package app.mainthread;

import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.x0_2;

import api.ApiClient;
import api.ApiDescriptor;
import api.ApiOptions;
import api.ApiSettings;
import api.DefaultOptions;

import apicalls.ApiCall;

import app.download.AppDownloadListener;
import app.download.OtpWatcher;

import kotlin.Unit;

import broadcast.RetrievedSmsReceiver;

import com.brinonex.lendo.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import features.ApiFeature;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import listeners.WatcherCallback;

import operations.ClientOperation;

import otpclient.RetrieverClient;
import otpclient.RetrieverFeatures;

import prefs.PreferencesData;

import registration.ReceiverRegistrar;

import retriever.RetrieverApi;

import storage.PreferenceStore;

import tasks.CallbackRunnable;

import watch.WatcherHolder;

public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the case in invoke: 0, 1, or any other value for the preference write.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every exception, checked ones included, leaves invoke unchanged through rethrow. For
        // example, a NameNotFoundException from getPackageInfo in case 1 reaches the caller as is.
        try {
            switch (this.kind) {
                case 0: {
                    MainHandlerContext owner = (MainHandlerContext) this.target;
                    CallbackRunnable task = (CallbackRunnable) this.payload;
                    // A run that is still queued never happens; if the task already ran, nothing
                    // changes.
                    owner.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 1: {
                    AppDownloadListener listener = (AppDownloadListener) this.target;
                    WatcherHolder holder = (WatcherHolder) this.payload;
                    // The script patches the page once, guarded by a window flag, and catches
                    // clicks on anchors whose href starts with blob:. It cancels the default
                    // navigation, fetches the blob and reads it as a data URL. It then passes that
                    // URL, the file name (from the download attribute or the link text) and the
                    // MIME type or null to saveBase64File on the bridge named by
                    // sanitizedBridgeName. Fetch errors only reach the console.
                    String script = StringsKt.trimIndent(
                        "\n            (function() {\n                if (window.__nativeBlobDownloadHandlerInstalled) return;\n                window.__nativeBlobDownloadHandlerInstalled = true;\n\n                function fileNameFromAnchor(anchor) {\n                    return anchor.getAttribute('download') || anchor.textContent || null;\n                }\n\n                function downloadBlobUrl(blobUrl, fileName) {\n                    fetch(blobUrl)\n                        .then(function(response) {\n                            if (!response.ok) throw new Error('HTTP ' + response.status);\n                            return response.blob();\n                        })\n                        .then(function(blob) {\n                            var reader = new FileReader();\n                            reader.onloadend = function() {\n                                " + listener.sanitizedBridgeName() + ".saveBase64File(reader.result, fileName, blob.type || null);\n                            };\n                            reader.readAsDataURL(blob);\n                        })\n                        .catch(function(error) {\n                            console.error('Native blob download failed: ' + error);\n                        });\n                }\n\n                document.addEventListener('click', function(event) {\n                    var anchor = event.target && event.target.closest ? event.target.closest('a') : null;\n                    if (!anchor || !anchor.href || anchor.href.indexOf('blob:') !== 0) return;\n\n                    event.preventDefault();\n                    downloadBlobUrl(anchor.href, fileNameFromAnchor(anchor));\n                }, true);\n            })();\n        ");
                    // Script injection is handed to the UI thread, so it runs after this call
                    // queues it, whatever happens in the retriever setup below.
                    listener.activity.runOnUiThread(new androidx.fragment.app.d_2(listener, 9, script));
                    OtpWatcher watcher = holder.watcher;
                    // The rest runs on every call while receiverRegistered is false, and nothing
                    // in this method sets that flag.
                    if (!watcher.receiverRegistered) {
                        MainActivity activity = watcher.activity;
                        // App hashes are logged once, and
                        // only for debuggable builds, because retrieverStarted is set afterwards.
                        if (!watcher.retrieverStarted && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            PackageManager packageManager = activity.getPackageManager();
                            String packageName = activity.getPackageName();
                            Signature[] apkContentsSigners;
                            // From API 28 the signers come from SigningInfo.getApkContentsSigners.
                            // Older releases read the signatures field requested with
                            // GET_SIGNATURES.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // Missing signing info
                                // gives an empty array, so nothing is logged.
                                SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                                apkContentsSigners = (signingInfo == null || (apkContentsSigners = signingInfo.getApkContentsSigners()) == null) ? new Signature[0] : apkContentsSigners;
                            } else {
                                Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                                apkContentsSigners = signatures != null ? signatures : new Signature[0];
                            }
                            ArrayList hashes = new ArrayList();
                            for (Signature signature : apkContentsSigners) {
                                // Each hash covers the package name, one space and the signer's
                                // hex character form, so a different package or signing key gives
                                // a different hash.
                                String signatureText = activity.getPackageName() + " " + signature.toCharsString();
                                String appHash = null;
                                try {
                                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                    byte[] bytes = signatureText.getBytes(StandardCharsets.UTF_8);
                                    byte[] digest = messageDigest.digest(bytes);
                                    com.bumptech.glide.d_2.f(9, digest.length);
                                    // Keeps 9 of the 32 SHA-256 bytes. 72 bits give 12 Base64
                                    // chars without padding or line breaks, which is then cut
                                    // to 11.
                                    byte[] prefix = Arrays.copyOfRange(digest, 0, 9);
                                    String encoded = Base64.encodeToString(prefix, Base64.NO_PADDING | Base64.NO_WRAP);
                                    appHash = StringsKt.take(encoded, 11);
                                } catch (Exception e) {
                                    // A signature whose hash cannot be computed is skipped.
                                }
                                if (appHash != null) {
                                    hashes.add(appHash);
                                }
                            }
                            // Hashes are de-duplicated and sorted before being joined with commas.
                            // A limit of -1 means the list is never truncated, so two signers with
                            // equal hashes print once.
                            Log.d("ExampleSmsOtp", "SMS Retriever app hashes: ".concat(CollectionsKt.joinToString(CollectionsKt.sorted(CollectionsKt.distinct(hashes)), ",", "", "", -1, "...", null)));
                            watcher.retrieverStarted = true;
                        }
                        // The receiver is created and registered only once. Later calls reuse the
                        // stored otpReceiver and skip registration.
                        if (watcher.otpReceiver == null) {
                            watcher.otpReceiver = new RetrievedSmsReceiver(2, watcher);
                            // Only a sender holding the Play services SEND permission can deliver
                            // the SMS_RETRIEVED broadcast to this receiver.
                            ReceiverRegistrar.registerReceiver(activity, watcher.otpReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", 2);
                        }
                        ApiOptions options = DefaultOptions.instance;
                        ApiSettings settings = ApiSettings.defaults;
                        ApiDescriptor descriptor = RetrieverApi.descriptor;
                        ApiClient client = new RetrieverClient(activity, activity, descriptor, options, settings);
                        ApiCall builder = new ApiCall();
                        builder.autoResolve = true;
                        builder.operation = new ClientOperation(20, client);
                        builder.features = new ApiFeature[]{RetrieverFeatures.REQUIRED};
                        builder.methodKey = 1567;
                        // The call carries the builder's operation, the REQUIRED feature,
                        // auto-resolve on and method key 1567. client.submit returns the Task that
                        // reports whether the retriever started.
                        Task retrieverTask = client.submit(1, new ApiCall(builder, (ApiFeature[]) builder.features, builder.autoResolve, builder.methodKey));
                        WatcherCallback callback = new WatcherCallback(1, watcher);
                        x0_2 successListener = new x0_2(11, callback);
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        // Both listeners run on the main thread. Success goes through a
                        // WatcherCallback bound to the watcher, and failure is handled with the
                        // watcher directly.
                        retrieverTask.addOnSuccessListener(executor, successListener);
                        x0_2 failureListener = new x0_2(12, watcher);
                        retrieverTask.addOnFailureListener(executor, failureListener);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    PreferenceStore owner = (PreferenceStore) this.target;
                    String key = (String) this.payload;
                    // This is the only case that reads the invoke argument, which must be a
                    // PreferencesData entry.
                    PreferencesData entry = (PreferencesData) argument;
                    // The key string is stored in the entry under valueKey before applyValue runs,
                    // so applyValue sees it already set.
                    entry.set(PreferenceStore.valueKey, key);
                    owner.applyValue(entry, key);
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
