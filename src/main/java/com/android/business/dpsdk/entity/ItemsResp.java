package com.android.business.dpsdk.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A platform reply listing items (records, presets, door people, alarms ...), each as its
 * attributes by name, with the result code and, for a single answer, a value.
 */
public class ItemsResp {
    public int result;
    /**
     * Starts as an empty list rather than null.
     */
    public List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    public String value;
}
