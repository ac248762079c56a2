package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the AgentWeb library's configuration, which is not served. */
public class AgentWebConfig {
    /** Clears the web view's cache, the files on disk included. */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
