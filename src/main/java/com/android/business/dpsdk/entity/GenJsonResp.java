package com.android.business.dpsdk.entity;

/**
 * The platform's reply to a general JSON request: its result code and the reply's JSON text.
 */
public class GenJsonResp {
    public int result;
    public String respJson;
}
