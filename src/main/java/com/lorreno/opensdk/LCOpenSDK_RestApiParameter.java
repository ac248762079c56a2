package com.lorreno.opensdk;

import com.lorreno.opensdk.api.RestApiConfig;

/**
 * Holds the REST settings that the login and play calls hand to the business layer.
 */
public final class LCOpenSDK_RestApiParameter {
    private static final RestApiConfig sConfig = new RestApiConfig();

    private LCOpenSDK_RestApiParameter() {
    }

    /**
     * This is always the same instance, made when the class loads, and it is never null.
     */
    public static RestApiConfig getConfig() {
        return sConfig;
    }
}
