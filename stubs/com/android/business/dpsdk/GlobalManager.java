package com.android.business.dpsdk;

import com.android.business.callback.IMessageCallback;
import com.android.business.dpsdk.entity.LoginResp;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video platform's native client, which is not served: the SDK entity, the
 * message callbacks, login and logout against the users of the data folder (see PlatformData).
 * It opens no connection: the server address is only kept.
 */
public class GlobalManager {

    private static long entity = -1;
    private static long nextEntity = 1;
    private static final List<IMessageCallback> callbacks = new ArrayList<IMessageCallback>();

    /** Creates the SDK entity; until then getDPSDKEntity() gives -1. */
    public static synchronized void globalInit() {
        if (entity == -1) {
            entity = nextEntity++;
        }
    }

    public static synchronized long getDPSDKEntity() {
        return entity;
    }

    public static void addMsgCallback(IMessageCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    /** 1 asks for the device tree compressed, 0 plain. */
    public static void setDeviceCompressType(int type) {
        PlatformData.get().compressType = type;
    }

    /**
     * Logs in to the platform at ip:port; a wrong password or an unknown user gives
     * PlatformData.ERR_PASSWORD, no address ERR_CONNECT.
     */
    public static LoginResp login(String ip, int port, String userName, String password, String terminalId,
                                  int clientType) {
        PlatformData data = PlatformData.get();
        LoginResp resp = new LoginResp();
        synchronized (data) {
            if (ip == null || ip.length() == 0 || port <= 0) {
                resp.result = PlatformData.ERR_CONNECT;
                return resp;
            }
            Element user = null;
            for (Element u : PlatformData.rows(data.users, "User")) {
                if (u.getAttribute("name").equals(userName)) {
                    user = u;
                }
            }
            if (user == null || !user.getAttribute("password").equals(password)) {
                resp.result = PlatformData.ERR_PASSWORD;
                return resp;
            }
            data.serverIp = ip;
            data.serverPort = port;
            data.user = user;
            resp.result = PlatformData.OK;
            resp.userId = Long.parseLong(user.getAttribute("id"));
            resp.userName = userName;
            resp.callNumber = user.getAttribute("callNumber");
            PlatformData.record("login " + userName + "@" + ip + ":" + port + " terminal=" + terminalId
                    + " client=" + clientType);
        }
        return resp;
    }

    /** Ends the session; ERR_NOT_LOGGED_IN when there is none. */
    public static int logout() {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            if (data.user == null) {
                return PlatformData.ERR_NOT_LOGGED_IN;
            }
            PlatformData.record("logout " + data.user.getAttribute("name"));
            data.user = null;
            return PlatformData.OK;
        }
    }
}
