// Stand-in for the SDK's native business (REST) layer, which is not served; prepare answers the
// play parameter from its request alone, and the server configuration comes from settings.
package com.lorreno.common.business;

import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.login.ServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * prepare takes a request {"className": name, name: {...}} and answers it with "code" and "type"
 * added and, in the class object, "isP2pUrl": a live or record stream goes over P2P unless its ext
 * info forces MTS; cloud records never do. Types: 0 RTSP, 1 cloud, 5 HTTP.
 */
public class BusinessManager {
    private static final String TAG = "BusinessManager";
    public static final String CODE_OK = "0";
    /** The request is not a play request, or lacks the device or the token. */
    public static final String CODE_BAD_REQUEST = "400000";
    /** The business object or its REST api is not set up. */
    public static final String CODE_NOT_READY = "500000";
    /**
     * The business object or its REST api is not set up, so no server configuration can be asked
     * for.
     */
    public static final String CODE_NO_SERVER = "ServerUnreachable";
    public static final String CODE_SERVER_OK = "OK";
    public static final int TYPE_RTSP = 0;
    public static final int TYPE_CLOUD = 1;
    public static final int TYPE_HTTP = 5;

    private volatile boolean mCreated = false;
    private volatile RestApiConfig mConfig;

    public void createBusiness(String name) {
        mCreated = true;
    }

    public void destroyObject() {
        mCreated = false;
    }

    public void initRestApi(RestApiConfig config) {
        mConfig = config;
    }

    public void uninitRestApi() {
        mConfig = null;
    }

    /**
     * The P2P and report servers are the system properties opensdk.p2p.host/port and
     * opensdk.report.host/port, by default 127.0.0.1:8800 and 127.0.0.1:8801.
     */
    public ServerInfo getServerConfig(int type, String name) {
        ServerInfo info = new ServerInfo();
        if (!mCreated || mConfig == null) {
            info.code = CODE_NO_SERVER;
            Logger.e(TAG, "server config " + type + ": business object or REST api not set up");
            return info;
        }
        info.code = CODE_SERVER_OK;
        info.p2pHost = System.getProperty("opensdk.p2p.host", "127.0.0.1");
        info.p2pPort = Integer.getInteger("opensdk.p2p.port", 8800);
        info.pssHost = System.getProperty("opensdk.report.host", "127.0.0.1");
        info.pssPort = Integer.getInteger("opensdk.report.port", 8801);
        return info;
    }

    public String prepare(String request) {
        JSONObject answer;
        JSONObject stream;
        String className;
        try {
            answer = new JSONObject(request);
            className = answer.getString("className");
            stream = answer.getJSONObject(className);
        } catch (JSONException | NullPointerException e) {
            return result(CODE_BAD_REQUEST, -1);
        }
        int type = className.startsWith("RTSP") ? TYPE_RTSP
                : className.startsWith("Http") ? TYPE_HTTP
                : className.startsWith("Cloud") ? TYPE_CLOUD : -1;
        if (!mCreated || mConfig == null) {
            return result(CODE_NOT_READY, type);
        }
        if (type < 0 || stream.optString("accessToken").isEmpty() || stream.optString("deviceID").isEmpty()) {
            return result(CODE_BAD_REQUEST, type);
        }
        JSONObject ext = stream.optJSONObject(type == TYPE_HTTP ? "httpExtInfo" : "rtspExtInfo");
        boolean forceMts = ext != null && ext.optBoolean("isForceMts");
        try {
            stream.put("isP2pUrl", type != TYPE_CLOUD && !forceMts);
            answer.put("code", CODE_OK);
            answer.put("type", type);
        } catch (JSONException e) {
            return result(CODE_BAD_REQUEST, type);
        }
        return answer.toString();
    }

    private static String result(String code, int type) {
        return "{\"code\":" + JSONObject.quote(code) + ",\"type\":" + type + "}";
    }
}
