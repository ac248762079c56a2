package com.android.business.dpsdk.entity;

/**
 * The platform's reply to an FTP settings query.
 */
public class FtpQueryResponse {
    public int result;
    public FtpInfo ftpServerInfo;

    public static class FtpInfo {
        public String url;
        public String userName;
        public String password;
    }
}
