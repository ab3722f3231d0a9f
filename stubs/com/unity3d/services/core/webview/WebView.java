// Stand-in for Unity Ads' com.unity3d.services.core.webview.WebView: only the static hooks that the
// app's dispatchers call, a(webView, view, insets) (unnamed.MultiPurposeCallback), which passes the
// insets on unchanged, and b(webView, script, callback) (unnamed.ActionDispatcher), which runs
// nothing. Unity Ads is not in this build and no such web view exists.
package com.unity3d.services.core.webview;

import android.view.View;
import android.webkit.ValueCallback;
import androidx.core.view.WindowInsetsCompat;

public class WebView {

    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        return insets;
    }

    public static void b(WebView webView, String script, ValueCallback callback) {
    }
}
