package com.android.business.dpsdk.entity;

/**
 * The platform's reply to the user's organisation query: its result code and the XML.
 */
public class UserOrgResp {
    public int result;
    public String xml;
}
