/*
 * This stub keeps no WebView and drops the user agent, content disposition, MIME type and length,
 * so only the URL reaches DownloadManager.
 */
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;

/**
 * Stand-in for the AgentWeb library's download listener, which is not served: a download the
 * page starts becomes a request (createResourceRequest) that is queued (taskEnqueue); by
 * default Android's DownloadManager fetches it.
 */
public class DefaultDownloadImpl implements DownloadListener {
    private final Activity mActivity;
    private final PermissionInterceptor mPermissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mPermissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, webView, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        taskEnqueue(createResourceRequest(url));
    }

    protected ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance().with(mActivity).url(url);
    }

    protected void taskEnqueue(ResourceRequest resourceRequest) {
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(resourceRequest.getDownloadTask().getUrl())));
    }
}
