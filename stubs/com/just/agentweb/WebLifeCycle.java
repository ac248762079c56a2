package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for the AgentWeb library's life cycle helper, which is not served. */
public class WebLifeCycle {
    private final WebView mWebView;

    WebLifeCycle(WebView webView) {
        mWebView = webView;
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        // Unlike AgentWeb, this does not pause the web view's JavaScript timers.
        mWebView.onPause();
    }

    public void onDestroy() {
        if (mWebView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }
}
