package com.android.business.dpsdk.entity;

/**
 * The platform's reply to a device query: its result code and the devices' XML.
 */
public class LoadDevicesResp {
    public int result;
    public String xml;
}
