package com.lorreno.opensdk;

import android.content.Context;

import com.lorreno.opensdk.api.client.ClientEnvironment;

import java.io.File;

public final class LCOpenSDK_Utils {

    private LCOpenSDK_Utils() {
    }

    /**
     * The directory the player saves streams in: "stream" under the client's cache directory, or
     * "" while no client context is known.
     */
    public static String getStreamSaveDirectory() {
        Context context = ClientEnvironment.getContext();
        // Callers get "" rather than null when no context is set, so they should check for empty
        // before making files.
        if (context == null) {
            return "";
        }
        return new File(context.getCacheDir(), "stream").getPath();
    }
}
