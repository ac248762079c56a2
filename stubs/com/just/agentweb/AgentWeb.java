/*
 * All setup runs in the private constructor, so ready() adds nothing and go() only loads the URL
 * into the web view.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AgentWeb web view library, which is not served; only the members the app
 * calls. Puts a plain android.webkit.WebView into the parent, applies the settings, sets the
 * clients and JavaScript objects, and loads the URL.
 */
public class AgentWeb {
    private final Activity mActivity;
    private final WebView mWebView;
    private final IAgentWebSettings mAgentWebSettings;
    private final WebLifeCycle mWebLifeCycle;
    private PermissionInterceptor mPermissionInterceptor;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        mWebView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        mAgentWebSettings = builder.settings;
        mWebLifeCycle = new WebLifeCycle(mWebView);
        if (builder.parent != null) {
            builder.parent.addView(mWebView, builder.layoutParams);
        }
        if (mAgentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mAgentWebSettings).bindAgentWeb(this);
        }
        if (mAgentWebSettings != null) {
            mAgentWebSettings.toSetting(mWebView);
            if (mAgentWebSettings instanceof WebListenerManager) {
                ((WebListenerManager) mAgentWebSettings).setDownloader(mWebView,
                        DefaultDownloadImpl.create(mActivity, mWebView, mPermissionInterceptor));
            }
        }
        if (builder.webViewClient != null) {
            mWebView.setWebViewClient(builder.webViewClient);
        }
        if (builder.webChromeClient != null) {
            mWebView.setWebChromeClient(builder.webChromeClient);
        }
        for (Map.Entry<String, Object> entry : builder.javascriptInterfaces.entrySet()) {
            mWebView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    /** Goes back in the web history on the back key, when there is a page to go back to. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings settings;
        private android.webkit.WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private WebView webView;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator. */
        public AgentBuilder closeIndicator() {
            // Does nothing; the stub never shows a progress indicator.
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.mWebView.loadUrl(url);
            return agentWeb;
        }
    }
}
