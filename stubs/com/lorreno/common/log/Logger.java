// Stand-in for the SDK's native logger, which is not served; it writes to logcat and, once
// setLogFile names a file, appends each line there too.
package com.lorreno.common.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class Logger {
    private static File sFile;
    private static long sMaxSize;
    private static int sFileCount;

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        toFile("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        toFile("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        toFile("E", tag, msg);
    }

    /**
     * A file that passes maxSize bytes starts over; with a fileCount above 1 the full file is kept
     * as path + ".1" first.
     */
    public static synchronized void setLogFile(String path, int maxSize, int fileCount) {
        sFile = new File(path);
        sMaxSize = maxSize;
        sFileCount = fileCount;
        File dir = sFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.e("Logger", "cannot create " + dir);
        }
    }

    private static synchronized void toFile(String level, String tag, String msg) {
        if (sFile == null) {
            return;
        }
        if (sFile.length() > sMaxSize) {
            File old = new File(sFile.getPath() + ".1");
            old.delete();
            if (sFileCount <= 1 || !sFile.renameTo(old)) {
                sFile.delete();
            }
        }
        try (FileWriter out = new FileWriter(sFile, true)) {
            out.write(System.currentTimeMillis() + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("Logger", "cannot write " + sFile + ": " + e);
        }
    }
}
