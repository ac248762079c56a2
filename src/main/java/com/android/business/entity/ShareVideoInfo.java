/*
 * Holds a shared video: its type, whether it is shared or authorized, its device and channel
 * sequence, and its share id. It offers getters only, so nothing in this class sets the fields.
 */
package com.android.business.entity;

/**
 * A live or recorded video shared with, or authorized to, other users.
 */
public class ShareVideoInfo extends DataInfo {
    private VideoType videoType;
    private ShareType shareType;
    private String deviceCode;
    /**
     * The channel's sequence number on the device, not a channel code.
     */
    private int channelSeq;
    private long shareVideoId;

    public VideoType getVideoType() {
        return videoType;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public long getShareVideoId() {
        return shareVideoId;
    }

    public enum ShareType {
        Share, Authorize
    }

    public enum VideoType {
        RealStream, RecordVideo
    }
}
