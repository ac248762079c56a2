package com.download.library;

import android.content.Context;

/** Stand-in for the Downloader library's entry point, which is not served. */
public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public ResourceRequest with(Context context) {
        // The context is ignored here, unlike the library, which uses it.
        return new ResourceRequest();
    }
}
