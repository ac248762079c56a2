/*
 * Nothing runs until start() is called. With no path set, build uses the app's external cache
 * directory, and a failed download is only logged.
 */
package com.king.app.updater;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the AppUpdater library, whose served version has no Builder.serUrl: downloads
 * the URL to path/filename on a background thread. The file appears under its name only once
 * it is complete.
 */
public class AppUpdater {
    private static final String TAG = "AppUpdater";
    private final String mUrl;
    private final File mFile;

    private AppUpdater(String url, File file) {
        mUrl = url;
        mFile = file;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } catch (IOException e) {
                    Log.w(TAG, "download of " + mUrl + " failed", e);
                }
            }
        }, TAG).start();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            mFile.getParentFile().mkdirs();
            File part = new File(mFile.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(mFile)) {
                throw new IOException("cannot write " + mFile);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private String url;
        private String path;
        private String filename;
        private boolean showPercentage;

        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        /**
         * This flag is kept but never used in this stub, whereas the library's flag decides
         * whether its notification shows the percentage.
         */
        public Builder setShowPercentage(boolean showPercentage) {
            this.showPercentage = showPercentage;
            return this;
        }

        public AppUpdater build(Context context) {
            String dir = path != null ? path : context.getExternalCacheDir().getPath();
            return new AppUpdater(url, new File(dir, filename));
        }
    }
}
