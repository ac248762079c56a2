package com.android.business.dpsdk.entity;

/**
 * The platform's reply to a login: its result code and the user's record.
 */
public class LoginResp {
    public int result;
    public long userId;
    public String userName;
    public String callNumber;
}
