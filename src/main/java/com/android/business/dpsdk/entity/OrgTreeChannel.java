package com.android.business.dpsdk.entity;

/**
 * A channel node of the platform's organisation tree; its id carries the device id before the
 * first '$'.
 */
public class OrgTreeChannel {
    /**
     * Expected as "<deviceId>$...". Organization keeps only ids with a non-empty part before the
     * first '$'.
     */
    public String id;
}
