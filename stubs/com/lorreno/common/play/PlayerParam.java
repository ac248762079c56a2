// Stand-in for the SDK's native play parameter, which is not served; it writes the request that
// BusinessManager.prepare reads.
package com.lorreno.common.play;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request is {"className": name, name: {fields}}; the live and record classes also carry an
 * ext info object ("rtspExtInfo" or "httpExtInfo") with isForceMts false.
 */
public class PlayerParam {
    private final String mClassName;
    private final Map<String, Object> mFields = new LinkedHashMap<String, Object>();

    /* 直播 */
    public PlayerParam(String token, String userName, String password, String psk, boolean isHttp,
                       String encryptKey, double startTime, String deviceID, int channelID, int streamType,
                       boolean isTls) {
        mClassName = isHttp ? "HttpRTCamera" : "RTSPRTCamera";
        common(token, userName, password, encryptKey, deviceID, channelID);
        mFields.put("psk", psk);
        mFields.put("startTime", startTime);
        mFields.put("streamType", streamType);
        mFields.put("isTls", isTls);
        extInfo(isHttp);
    }

    /* 云录像 */
    public PlayerParam(String token, String userName, String password, boolean https, String encryptKey,
                       int startTime, int timeout, int offsetTime, int speed, String deviceID, int channelID,
                       String recordID, int recordType) {
        mClassName = "CloudPBCamera";
        common(token, userName, password, encryptKey, deviceID, channelID);
        mFields.put("https", https);
        mFields.put("startTime", startTime);
        mFields.put("timeout", timeout);
        mFields.put("offsetTime", offsetTime);
        mFields.put("speed", speed);
        mFields.put("recordID", recordID);
        mFields.put("recordType", recordType);
    }

    /* 设备录像 */
    public PlayerParam(String token, String userName, String password, String psk, boolean isHttp,
                       String encryptKey, double offsetTime, boolean reverse, int rate, String deviceID,
                       int channelID, int speed, boolean isTls, long startTime, long endTime, String fileID) {
        mClassName = isHttp ? "HttpPBCamera" : "RTSPPBCamera";
        common(token, userName, password, encryptKey, deviceID, channelID);
        mFields.put("psk", psk);
        mFields.put("offsetTime", offsetTime);
        mFields.put("reverse", reverse);
        mFields.put("rate", rate);
        mFields.put("speed", speed);
        mFields.put("isTls", isTls);
        mFields.put("startTime", startTime);
        mFields.put("endTime", endTime);
        mFields.put("fileID", fileID);
        extInfo(isHttp);
    }

    private void common(String token, String userName, String password, String encryptKey, String deviceID,
                        int channelID) {
        mFields.put("accessToken", token);
        mFields.put("userName", userName);
        mFields.put("password", password);
        mFields.put("encryptKey", encryptKey);
        mFields.put("deviceID", deviceID);
        mFields.put("channelID", channelID);
    }

    private void extInfo(boolean isHttp) {
        Map<String, Object> ext = new LinkedHashMap<String, Object>();
        ext.put("isForceMts", false);
        mFields.put(isHttp ? "httpExtInfo" : "rtspExtInfo", ext);
    }

    public String toJsonString() {
        Map<String, Object> request = new LinkedHashMap<String, Object>();
        request.put("className", mClassName);
        request.put(mClassName, mFields);
        return new JSONObject(request).toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
