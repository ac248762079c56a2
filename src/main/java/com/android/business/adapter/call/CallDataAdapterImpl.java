/*
 * Holds the one call module instance, built on first getInstance through the holder class; it adds
 * no members of its own.
 */
package com.android.business.adapter.call;

/**
 * The call module's single instance.
 */
public class CallDataAdapterImpl implements CallDataAdapterInterface {

    static class Instance {
        static CallDataAdapterImpl instance = new CallDataAdapterImpl();
    }

    private CallDataAdapterImpl() {
    }

    public static CallDataAdapterImpl getInstance() {
        return Instance.instance;
    }
}
