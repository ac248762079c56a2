package com.android.business.adapter;

import com.elvalia.myengineering.BuildConfig;

/**
 * Hands out the data adapter that the build names in BuildConfig.sdkPackage, through that class's
 * own static getInstance().
 */
public class DataAdapterImpl {

    private DataAdapterImpl() {
    }

    public static DataAdapterInterface getInstance() {
        try {
            Class<?> cls = Class.forName(BuildConfig.sdkPackage);
            // The named class needs a public static no-argument getInstance(); a missing class or
            // method, or a wrong return type, ends in IllegalStateException.
            return (DataAdapterInterface) cls.getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no data adapter " + BuildConfig.sdkPackage, e);
        }
    }
}
