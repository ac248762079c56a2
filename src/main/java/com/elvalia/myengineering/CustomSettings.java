/*
 * Sets up the WebView behind AgentWeb. It first applies the library defaults, then turns on
 * JavaScript, pop-up windows, DOM storage, databases, file and content access, geolocation and
 * zoom, and turns off the app cache and cross access from file URLs. Page downloads go to
 * AgentWeb's default download handler, not to the listener passed in.
 */
package com.elvalia.myengineering;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;

public class CustomSettings extends AbsAgentWebSettings {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public IAgentWebSettings toSetting(WebView webView) {

        // Runs first so the base defaults are in place; each setter below then overrides them.
        super.toSetting(webView);


        getWebSettings().setJavaScriptEnabled(true);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setDatabaseEnabled(true);
        getWebSettings().setAppCacheEnabled(false);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setAllowFileAccess(true);
        getWebSettings().setAllowContentAccess(true);
        getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getWebSettings().setLoadsImagesAutomatically(true);
        getWebSettings().setDefaultTextEncodingName("utf-8");
        getWebSettings().setBlockNetworkImage(false);
        getWebSettings().setAllowFileAccessFromFileURLs(false);
        getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setGeolocationEnabled(true);
        // The tag is added with no separator, so it joins straight onto the end of the existing
        // user-agent string.
        getWebSettings().setUserAgentString(getWebSettings().getUserAgentString().concat("agentweb/3.1.0"));

        getWebSettings().setSupportZoom(true);
        return this;
    }

    @Override
    public WebListenerManager setDownloader(final WebView webView, DownloadListener downloadListener) {

        // The given listener is dropped. The WebView's context must be an Activity, or this cast
        // throws ClassCastException.
        return super.setDownloader(webView, DefaultDownloadImpl.create((Activity) webView.getContext(), webView, mAgentWeb.getPermissionInterceptor()));
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {

    }
}
