package com.download.library;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Downloader library's task, which is not served: what a request asks for. */
public class DownloadTask {
    String url;
    final Map<String, String> headers = new HashMap<>();
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;
    int retry;
    long blockMaxTime;

    public String getUrl() {
        return url;
    }
}
