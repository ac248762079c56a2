package com.lorreno.opensdk.api.client;

import android.content.Context;

/**
 * The client app's environment. The context is the one the SDK's API setup is handed; nothing in
 * this app hands one over, so it stays null and the SDK's file logging and stream directory stay
 * off.
 */
public final class ClientEnvironment {
    /**
     * It is volatile so that a reader on any thread sees the latest value. getContext may return
     * null.
     */
    private static volatile Context sContext;

    private ClientEnvironment() {
    }

    public static Context getContext() {
        return sContext;
    }
}
