/*
 * Callers either set a ready JSON request or chain the field setters. getJsonString builds a fresh
 * PlayerParam JSON from the fields on every call unless a JSON was given. isP2pUrl is kept apart
 * from the request: only its own two accessors touch it.
 */
package com.lorreno.opensdk.media;

import com.lorreno.common.play.PlayerParam;

/**
 * The parameters of the window's last play request, kept for a forced-MTS replay: either the JSON
 * request given as is, or the fields set by the chained setters, which getJsonString writes as the
 * same request the play task prepared. Play types: 1 live, 2 record by file, 3 record by time, 0
 * record by file and time range.
 */
public class VideoPlayParameter {
    /**
     * When non-null, getJsonString returns it unchanged and every other field is ignored.
     */
    private String jsonString;
    private int playType;
    private String token = "";
    private String deviceID = "";
    private String encryptKey = "";
    private int channelID;
    private int bateMode;
    private String fileId = "";
    private long startTime;
    private long endTime;
    private int offsetTime;
    private volatile boolean isP2pUrl = false;

    public VideoPlayParameter setJsonString(String jsonString) {
        this.jsonString = jsonString;
        return this;
    }

    public VideoPlayParameter setPlayType(int playType) {
        this.playType = playType;
        return this;
    }

    public VideoPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public VideoPlayParameter setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public VideoPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public VideoPlayParameter setBateMode(int bateMode) {
        this.bateMode = bateMode;
        return this;
    }

    public VideoPlayParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public VideoPlayParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public VideoPlayParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public VideoPlayParameter setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
        return this;
    }

    public void setIsP2pUrl(boolean isP2pUrl) {
        this.isP2pUrl = isP2pUrl;
    }

    public boolean getIsP2pUrl() {
        return isP2pUrl;
    }

    /* 与播放任务相同的请求参数 */
    public String getJsonString() {
        if (jsonString != null) {
            return jsonString;
        }
        // One value, 1, fills both speed arguments of every record request.
        int speed = 1;
        switch (playType) {
            // Live: the channel and bateMode go in, with 0.0 where the record forms put a time,
            // and no time range or file.
            case 1:
                return new PlayerParam(token, "", "", "", false, encryptKey, 0.0, deviceID, channelID,
                        bateMode, false).toJsonString();
            // Record by file: startTime takes the offset position, the channel is fixed at 1, the
            // range is 0L to 0L and fileId names the file.
            case 2:
                return new PlayerParam(token, "", "", "", false, encryptKey, startTime, false, speed,
                        deviceID, 1, speed, false, 0L, 0L, fileId).toJsonString();
            // Record by time: offset 0.0, the real channel, startTime to endTime and an empty file
            // id.
            case 3:
                return new PlayerParam(token, "", "", "", false, encryptKey, 0.0, false, speed,
                        deviceID, channelID, speed, false, startTime, endTime, "").toJsonString();
            // Any other type carries everything: offsetTime, channel, range and file id. playType
            // starts at 0, so a parameter that never had its type set lands here too.
            default:
                return new PlayerParam(token, "", "", "", false, encryptKey, offsetTime, false, speed,
                        deviceID, channelID, speed, false, startTime, endTime, fileId).toJsonString();
        }
    }
}
