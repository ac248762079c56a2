package com.lorreno.opensdk;

/**
 * Loads the SDK's native layer. In this build the native layer is the Java stand-in in stubs/,
 * loaded with the classes, so there is no library to load.
 */
public final class Loader {

    private Loader() {
    }

    /**
     * It has nothing to do and may be called any number of times.
     */
    public static void init() {
    }
}
