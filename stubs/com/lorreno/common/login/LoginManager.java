// Stand-in for the SDK's native login manager, which is not served; it keeps the devices it is
// given and logs them in against their own credentials, with no network to a device or server.
package com.lorreno.common.login;

import com.lorreno.common.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A login request (JSON with Sn, Type, User and Pwd) that names a known device with that device's
 * User and Pwd opens a session: it gets a handle and the listener hears the login result. P2P
 * ports are numbers handed out per device, in order; they are only given once the P2P service is
 * set up by init, and nothing listens on them.
 */
public class LoginManager {
    private static final String TAG = "LoginManager";
    private static final LoginManager sInstance = new LoginManager();
    private static final int FIRST_P2P_PORT = 20000;
    public static final int ERR_NONE = 0;
    public static final int ERR_UNKNOWN_DEVICE = 1;
    public static final int ERR_BAD_LOGIN = 2;
    public static final int ERR_BAD_REQUEST = 3;

    private static class Session {
        final long handle;
        final int type;
        final int devType;

        Session(long handle, int type, int devType) {
            this.handle = handle;
            this.type = type;
            this.devType = devType;
        }
    }

    private final Map<String, JSONObject> mDevices = new LinkedHashMap<String, JSONObject>();
    private final Map<String, Integer> mP2pPorts = new HashMap<String, Integer>();
    private final Map<String, Session> mSessions = new LinkedHashMap<String, Session>();
    private final Map<String, Integer> mErrors = new HashMap<String, Integer>();
    private ILoginListener mListener;
    private INetsdkLogin mNetsdkLogin;
    private boolean mInit = false;
    private int mMaxDevices = Integer.MAX_VALUE;
    private int mNextPort = FIRST_P2P_PORT;
    private long mNextHandle = 1;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    /** Sets up the P2P service at host:port; an empty host or a port out of range is refused. */
    public synchronized boolean init(String host, int port, String user, String pwd, boolean https) {
        if (host == null || host.isEmpty() || port <= 0 || port > 65535) {
            return false;
        }
        Logger.d(TAG, "P2P service " + host + ":" + port + " for " + user);
        mInit = true;
        return true;
    }

    public synchronized void unInit() {
        mDevices.clear();
        mP2pPorts.clear();
        mSessions.clear();
        mErrors.clear();
        mListener = null;
        mInit = false;
    }

    public synchronized void setListener(ILoginListener listener) {
        mListener = listener;
    }

    public synchronized void setNetSDKLogin(INetsdkLogin netsdkLogin) {
        mNetsdkLogin = netsdkLogin;
    }

    public synchronized void setMaxDeviceNum(int maxNum) {
        mMaxDevices = maxNum;
    }

    /** Adds the devices of a JSON array of {Sn, User, Pwd}; false if it isn't one or is over the maximum. */
    public synchronized boolean addDevices(String devices) {
        try {
            JSONArray array = new JSONArray(devices);
            for (int i = 0; i < array.length(); i++) {
                JSONObject device = array.getJSONObject(i);
                String sn = device.getString("Sn");
                if (!mDevices.containsKey(sn) && mDevices.size() >= mMaxDevices) {
                    Logger.e(TAG, "device limit " + mMaxDevices + " reached at " + sn);
                    return false;
                }
                mDevices.put(sn, device);
                if (!mP2pPorts.containsKey(sn)) {
                    mP2pPorts.put(sn, mNextPort++);
                }
            }
            return true;
        } catch (JSONException | NullPointerException e) {
            Logger.e(TAG, "addDevices: not a device array");
            return false;
        }
    }

    public synchronized boolean addP2pSvr(String host, int port, String id, String user, boolean https) {
        return host != null && !host.isEmpty() && port > 0 && port <= 65535;
    }

    public synchronized void delAllDevices() {
        mDevices.clear();
        mP2pPorts.clear();
        mSessions.clear();
    }

    public synchronized boolean delDevices(String sn) {
        mSessions.remove(sn);
        mP2pPorts.remove(sn);
        return mDevices.remove(sn) != null;
    }

    public synchronized String getDevLogInfo(String sn) {
        JSONObject device = mDevices.get(sn);
        return device == null ? "" : device.toString();
    }

    /** Writes "Online" or "Offline" into status and its length into size[0]; -1 for an unknown device. */
    public synchronized int getDevState(String sn, byte[] status, int[] size) {
        if (!mDevices.containsKey(sn)) {
            return -1;
        }
        byte[] state = (mSessions.containsKey(sn) ? "Online" : "Offline").getBytes();
        int length = Math.min(state.length, status.length);
        System.arraycopy(state, 0, status, 0, length);
        size[0] = length;
        return 0;
    }

    public synchronized int getErrNo(String sn) {
        Integer err = mErrors.get(sn);
        return err == null ? ERR_NONE : err;
    }

    /** Logs in a known device with the platform's token. */
    public synchronized long getNetSDKHandleByOZ(String id, String url, String wss, String sn, String token,
                                                 int standardSvr, String serverName) {
        if (!mDevices.containsKey(sn)) {
            return fail(0, sn, ERR_UNKNOWN_DEVICE, standardSvr);
        }
        if (token == null || token.isEmpty()) {
            return fail(0, sn, ERR_BAD_LOGIN, standardSvr);
        }
        return login(sn, 0, standardSvr);
    }

    public synchronized boolean destroyNetSDKHandleByOZ(String handle) {
        Iterator<Session> it = mSessions.values().iterator();
        while (it.hasNext()) {
            if (String.valueOf(it.next().handle).equals(handle)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Logs in with a request {Sn, Type, Port, User, Pwd}; 0 when it fails. */
    public synchronized long getNetSDKHandler(String request, boolean inLan, int support) {
        String sn = "";
        int type = 0;
        try {
            JSONObject json = new JSONObject(request);
            sn = json.getString("Sn");
            type = json.optInt("Type");
            JSONObject device = mDevices.get(sn);
            if (device == null) {
                return fail(type, sn, ERR_UNKNOWN_DEVICE, support);
            }
            if (!device.optString("User").equals(json.optString("User"))
                    || !device.optString("Pwd").equals(json.optString("Pwd"))) {
                return fail(type, sn, ERR_BAD_LOGIN, support);
            }
            return login(sn, type, support);
        } catch (JSONException | NullPointerException e) {
            Logger.e(TAG, "getNetSDKHandler: not a login request");
            return fail(type, sn, ERR_BAD_REQUEST, support);
        }
    }

    /** The device's P2P port; the device is a serial number or a request {Sn, ...}. 0 if none. */
    public synchronized int getP2PPort(String device, int timeDelay) {
        String sn = device;
        if (device != null && device.trim().startsWith("{")) {
            try {
                sn = new JSONObject(device).getString("Sn");
            } catch (JSONException e) {
                return 0;
            }
        }
        Integer port = mP2pPorts.get(sn);
        return mInit && port != null ? port : 0;
    }

    public synchronized int getP2PPort(String sn, int user, int socketId) {
        return getP2PPort(sn, 0);
    }

    public synchronized boolean startOzP2P(String id) {
        return mInit && mDevices.containsKey(id);
    }

    /** Ends every session; the listener hears each disconnect. */
    public synchronized boolean disConnectAll() {
        List<Map.Entry<String, Session>> ended = new ArrayList<Map.Entry<String, Session>>(mSessions.entrySet());
        mSessions.clear();
        for (Map.Entry<String, Session> entry : ended) {
            if (mListener != null) {
                mListener.onNetSDKDisconnect(entry.getKey(), entry.getValue().devType);
            }
        }
        return true;
    }

    /** Logs every open session in again; the listener hears each result. */
    public synchronized boolean reConnectAll() {
        for (Map.Entry<String, Session> entry : mSessions.entrySet()) {
            if (mListener != null) {
                mListener.onLoginResult(entry.getValue().type, entry.getKey(), ERR_NONE, entry.getValue().devType);
            }
        }
        return true;
    }

    public synchronized void notifyConnectionChange() {
        reConnectAll();
    }

    /** Hands a login result {Type, Sn, Code, DevType} reached elsewhere to the listener. */
    public synchronized void notifyLoginResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String sn = json.getString("Sn");
            int code = json.optInt("Code");
            mErrors.put(sn, code);
            if (mListener != null) {
                mListener.onLoginResult(json.optInt("Type"), sn, code, json.optInt("DevType"));
            }
        } catch (JSONException | NullPointerException e) {
            Logger.e(TAG, "notifyLoginResult: not a login result");
        }
    }

    private long login(String sn, int type, int devType) {
        Session session = mSessions.get(sn);
        if (session == null) {
            session = new Session(mNextHandle++, type, devType);
            mSessions.put(sn, session);
        }
        mErrors.put(sn, ERR_NONE);
        if (mListener != null) {
            mListener.onLoginResult(type, sn, ERR_NONE, devType);
        }
        return session.handle;
    }

    private long fail(int type, String sn, int err, int devType) {
        mErrors.put(sn, err);
        if (mListener != null) {
            mListener.onLoginResult(type, sn, err, devType);
        }
        return 0L;
    }
}
