package com.android.business.entity;

/**
 * The FTP server that holds alarm images.
 */
public class FtpServerInfo extends DataInfo {
    public String url;
    public String userName;
    public String password;
}
