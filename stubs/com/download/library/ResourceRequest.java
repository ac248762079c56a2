/*
 * Each builder call only stores its value in the one DownloadTask and returns the same builder, so
 * nothing is downloaded here.
 */
package com.download.library;

/** Stand-in for the Downloader library's request builder, which is not served. */
public class ResourceRequest {
    private final DownloadTask mDownloadTask = new DownloadTask();

    ResourceRequest() {
    }

    public ResourceRequest url(String url) {
        mDownloadTask.url = url;
        return this;
    }

    public ResourceRequest quickProgress() {
        mDownloadTask.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        mDownloadTask.headers.put(name, value);
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        mDownloadTask.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        mDownloadTask.autoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        mDownloadTask.retry = retry;
        return this;
    }

    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        mDownloadTask.blockMaxTime = blockMaxTime;
        return this;
    }

    public DownloadTask getDownloadTask() {
        return mDownloadTask;
    }
}
