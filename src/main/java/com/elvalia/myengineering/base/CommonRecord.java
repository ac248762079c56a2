/*
 * A single instance, built when the class loads, holds the platform's address and the logged-in
 * user for the video screens. Its fields start as null, 0 and null, and change only through the
 * plain setters, with no locking.
 */
package com.elvalia.myengineering.base;

import com.android.business.entity.UserInfo;

/**
 * What the video screens share: the platform's address and the logged-in user.
 */
public class CommonRecord {
    private static final CommonRecord instance = new CommonRecord();

    private String ip;
    private int port;
    private UserInfo userInfo;

    public static CommonRecord getInstance() {
        return instance;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
