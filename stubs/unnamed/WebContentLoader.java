// Stand-in for an ad SDK's web content loader, not named in the decompiled code, whose lambda
// unnamed.ActionDispatcher (kind 9) runs under the name WebContentLoader: load(loader, webView, url)
// loads the url into the web view.
package unnamed;

import android.webkit.WebView;

public final class WebContentLoader {

    public static void load(WebContentLoader loader, WebView webView, String url) {
        webView.loadUrl(url);
    }
}
