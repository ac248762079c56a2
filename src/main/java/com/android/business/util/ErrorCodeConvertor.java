package com.android.business.util;

/**
 * Turns a result code of the video platform into the business error code that ErrorCodeParser
 * describes.
 */
public class ErrorCodeConvertor {

    /** The business code of a failure to reach the platform. */
    private static final int CONNECTION_FAILED = 1;

    /**
     * The platform answers with the business codes themselves (2003 for a wrong password, 2008
     * for a locked user...); a negative result comes from the transport, not from the platform,
     * and means it could not be reached.
     */
    public static int convert(int platformCode) {
        // Any negative value, whatever its size, becomes 1. Zero and positive codes pass through
        // unchanged, so 2003 stays 2003.
        if (platformCode < 0) {
            return CONNECTION_FAILED;
        }
        return platformCode;
    }
}
