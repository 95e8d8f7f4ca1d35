package a6;

import app.download.UrlUtils;

import kotlin.jvm.functions.Function1;

/**
 * URL function picked by kind: 26 turns an app link into its web page URL, 22 tells whether a URL
 * is one of the app's own pages.
 */
public final class AuthCallback implements Function1<String, Object> {
    private static final String APP_SCHEME = "exampleapp://";

    public final int kind;

    public AuthCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(String link) {
        if (this.kind == 22) {
            return UrlUtils.isAppUrl(link);
        }
        // exampleapp://path?q opens https://app.example/path?q; http is upgraded to https.
        if (link.regionMatches(true, 0, APP_SCHEME, 0, APP_SCHEME.length())) {
            return UrlUtils.BASE_URL + "/" + link.substring(APP_SCHEME.length());
        }
        return UrlUtils.upgradeToHttps(link);
    }
}
