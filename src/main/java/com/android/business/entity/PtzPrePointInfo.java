package com.android.business.entity;

/**
 * A PTZ preset point of a channel.
 */
public class PtzPrePointInfo extends DataInfo {

    public String channelId;
    public int index;
    public String name;

    public enum PtzPrePointOperation {
        Locate, Add, Modify, Delete
    }
}
