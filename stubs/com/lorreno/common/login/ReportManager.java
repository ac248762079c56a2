// Stand-in for the SDK's native report manager, which is not served; it keeps the devices and
// pulled streams it is told of and logs what it would report, as there is no report server here.
package com.lorreno.common.login;

import com.lorreno.common.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ReportManager {
    private static final String TAG = "ReportManager";
    private static final ReportManager sInstance = new ReportManager();

    private final Set<String> mDevices = new LinkedHashSet<String>();
    private final Map<String, Integer> mStreams = new HashMap<String, Integer>();
    private String mServer = "";
    private boolean mInit = false;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return sInstance;
    }

    public synchronized void init(String host, char port, int type, int timeout) {
        mServer = host + ":" + (int) port;
        mInit = true;
        Logger.d(TAG, "report server " + mServer + ", type " + type + ", timeout " + timeout);
    }

    public synchronized void unInit() {
        mDevices.clear();
        mStreams.clear();
        mInit = false;
    }

    /** Takes the devices as a JSON array of serial numbers. */
    public synchronized void addDeviceInfo(String devices) {
        Logger.d(TAG, "addDeviceInfo " + devices);
        try {
            JSONArray array = new JSONArray(devices);
            for (int i = 0; i < array.length(); i++) {
                mDevices.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            Logger.e(TAG, "addDeviceInfo: not an array of serial numbers");
        }
    }

    /** The mode last reported for the stream, or -1; the given mode can't be written back. */
    public synchronized int getStreamMode(String handle, int channelID, int streamType, Integer mode) {
        Integer known = mStreams.get(key(handle, channelID, streamType));
        return known == null ? -1 : known;
    }

    public synchronized boolean reportPullStream(String handle, String url, int channelID, int streamType,
                                                 Integer mode) {
        if (!mInit) {
            return false;
        }
        mStreams.put(key(handle, channelID, streamType), mode == null ? -1 : mode);
        Logger.d(TAG, "to " + mServer + ": pulling " + url + " mode " + mode);
        return true;
    }

    public synchronized boolean reportStopPullStream(String handle, String url, int channelID, int streamType) {
        if (!mInit || mStreams.remove(key(handle, channelID, streamType)) == null) {
            return false;
        }
        Logger.d(TAG, "to " + mServer + ": stopped " + url);
        return true;
    }

    private static String key(String handle, int channelID, int streamType) {
        return handle + "/" + channelID + "/" + streamType;
    }
}
