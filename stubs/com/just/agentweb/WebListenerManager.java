package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Stand-in for the AgentWeb library's listener setter, which is not served. */
public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
