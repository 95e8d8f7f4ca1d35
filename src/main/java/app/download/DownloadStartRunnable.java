package app.download;

/**
 * Runs, in the listener's WebView, a script that reads a blob: download as a data URL and hands
 * it to the bridge. The URL, file name and MIME type arrive as quoted JavaScript strings.
 */
public final class DownloadStartRunnable implements Runnable {
    public final String jsUrl;
    public final String jsBridge;
    public final String jsFileName;
    public final String jsMime;
    public final AppDownloadListener listener;

    public DownloadStartRunnable(String jsUrl, String jsBridge, String jsFileName, String jsMime, AppDownloadListener listener) {
        this.jsUrl = jsUrl;
        this.jsBridge = jsBridge;
        this.jsFileName = jsFileName;
        this.jsMime = jsMime;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String script = "(function() {\n"
                + "    fetch(" + this.jsUrl + ")\n"
                + "        .then(function(response) { return response.blob(); })\n"
                + "        .then(function(blob) {\n"
                + "            var reader = new FileReader();\n"
                + "            reader.onloadend = function() {\n"
                + "                " + this.jsBridge + ".saveBase64File(reader.result, " + this.jsFileName + ", " + this.jsMime + ");\n"
                + "            };\n"
                + "            reader.readAsDataURL(blob);\n"
                + "        })\n"
                + "        .catch(function(error) { console.error('Native blob download failed: ' + error); });\n"
                + "})();";
        this.listener.getWebView().evaluateJavascript(script, null);
    }
}
