package com.android.dahua.dhcommon.utils;

import java.util.Collection;

public class EmptyUtils {

    /**
     * It holds only static helpers, and the private constructor keeps it from being created.
     */
    private EmptyUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
