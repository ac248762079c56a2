package com.just.agentweb;

/** Stand-in for the AgentWeb library's web view client, which is not served: the plain one. */
public class WebViewClient extends android.webkit.WebViewClient {
}
