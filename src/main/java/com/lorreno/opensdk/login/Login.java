package com.lorreno.opensdk.login;

import android.text.TextUtils;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.log.Logger;
import com.lorreno.common.login.INetsdkLogin;
import com.lorreno.common.login.LoginManager;
import com.lorreno.common.login.ReportManager;
import com.lorreno.opensdk.LCOpenSDK_RestApiParameter;
import com.lorreno.opensdk.api.RestApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录管理和获取句柄
 */
public class Login {
    private static final String TAG = "LCOpenSDK Login";
    private static volatile Login sInstance;
    /** Volatile because init() may set it on initWithoutSrv's background thread. */
    private volatile boolean isInitLoginMgr = false;
    /**
     * Volatile because the background thread in initReporterMgr() sets it while callers on other
     * threads read it.
     */
    private volatile boolean isInitReportMgr = false;
    private LoginManager mLoginMgr;
    private ReportManager mReporterMgr;
    private BusinessManager mBusiness;

    private Login() {
        mLoginMgr = LoginManager.getInstance();
        mReporterMgr = ReportManager.getInstance();
        mBusiness = new BusinessManager();
        // Created once per Login. uninit() destroys it and drops the singleton, so the next
        // getInstance() builds a new Login with a new business object.
        mBusiness.createBusiness("");
    }

    /**
     * Double-checked locking. It works because sInstance is volatile, so no thread sees a partly
     * built Login.
     */
    public static Login getInstance() {
        if (sInstance == null) {
            synchronized (Login.class) {
                if (sInstance == null) {
                    sInstance = new Login();
                }
            }
        }

        return sInstance;
    }

    /**
     * 释放登录句柄
     * 释放报平安句柄
     */
    public void uninit() {
        uninitLoginMgr();
        uninitReporterMgr();
        mBusiness.uninitRestApi();
        mBusiness.destroyObject();
        // Leaves a fresh listener with no observers for a later initLoginMgr().
        LoginListener.clearInstance();
        sInstance = null;
    }

    /**
     * 设置登录代理服务参数
     *
     * @param host 	    代理服务地址
     * @param port 	    代理服务端口
     * @param relayHost 上报服务地址
     * @param relayPort 上报服务端口
     * @param user 	    用户名
     * @param pwd 		用户密码
     */
    public void init(String host, int port, String relayHost, int relayPort, String user, String pwd, boolean bHttps) {
        initLoginMgr(host, port, user, pwd, bHttps);
        initReporterMgr(relayHost, relayPort, 0, 3000);
    }

    /**
     * 拉取服务配置后设置登录代理服务参数
     * @param user		用户名
     * @param pwd 		用户密码
     */
    public void initWithoutSrv(final String user, final String pwd, final boolean https) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RestApiConfig restApiConfig = LCOpenSDK_RestApiParameter.getConfig();
                mBusiness.initRestApi(restApiConfig);
                ServerInfo serverInfo = mBusiness.getServerConfig(0, "");
                // On failure it still calls init with empty hosts. initReporterMgr then rejects
                // the empty ip and returns -1.
                if (!serverInfo.code.equals("OK")) // 拉取配置信息失败
                {
                    Logger.d(TAG, "GetServerConfig failed");
                    init("", 0, "", 0, user, pwd, https);
                }
                else {
                    init(serverInfo.p2pHost, serverInfo.p2pPort, serverInfo.pssHost, serverInfo.pssPort, user, pwd, https);
                }
            }
        }).start();
    }

    public void initReporterMgr() {
        Logger.d(TAG, "initReporterMgr");
        new Thread(new Runnable() {
            @Override
            public void run() {
                RestApiConfig restApiConfig = LCOpenSDK_RestApiParameter.getConfig();
                mBusiness.initRestApi(restApiConfig);
                ServerInfo serverInfo = mBusiness.getServerConfig(2, "");
                // The reporter starts on the report server, pssHost and pssPort, as in init(). The
                // lock keeps two of these threads from both starting it.
                synchronized (Login.this) {
                    if (serverInfo.code.equals("OK") && !serverInfo.pssHost.isEmpty() && !isInitReportMgr)
                    {
                        Logger.d(TAG, "Login initReporterMgr" + serverInfo.pssHost + serverInfo.pssPort);
                        // The char cast keeps the low 16 bits of the port, so 65536 becomes 0.
                        mReporterMgr.init(serverInfo.pssHost, (char) serverInfo.pssPort, 1, 3000);
                        isInitReportMgr = true;
                    }
                    else  Logger.e(TAG, "initReporterMgr failed");
                }
            }
        }).start();
    }

    /**
     * 添加设备，支持批量添加
     *
     * @param devices : 设备json数组格式
     *                Sn          设备序列号
     *                User        登录用户名
     *                Pwd         登录密码
     */
    public boolean addDevices(String devices) {
        if (!isInitLoginMgr) {
            return false;
        }

        boolean ret = mLoginMgr.addDevices(devices);

        if (!isInitReportMgr) {
            initReporterMgr();
        }
        // also before the reporter is started, so that these devices are reported too
        mReporterMgr.addDeviceInfo(createReporterDeviceJson(devices));

        return ret;
    }

    /**
     * 设置P2P转发服务地址
     *
     * @param host : ip或域名
     * @param port : 端口号
     * @param id   : 用户id
     * @param user : 用户名
     */
    public int addP2pSvr(String host, int port, String id, String user, boolean https) {
        Logger.d(TAG, "init loginMgr");

        if (!isInitLoginMgr) {
            return -1;
        }

        if (!mLoginMgr.addP2pSvr(host, port, id, user, https)) {
            Logger.d(TAG, "addP2pSvr loginMgr failed");
            return -1;
        }

        return 0;
    }

    /**
     * 退出登录，删除设备
     */
    public void delAllDevices() {
        if (!isInitLoginMgr) {
            return;
        }

        mLoginMgr.delAllDevices();
    }

    /**
     * 退出登录，删除设备
     *
     * @param sn : 删除设备序列号
     */
    public boolean delDevices(String sn) {
        if (!isInitLoginMgr) {
            return false;
        }

        return mLoginMgr.delDevices(sn);
    }

    /**
     * 释放登录句柄
     *
     * @param handle : 登录句柄
     */
    public boolean destroyNetSDKHandleByOZ(String handle) {
        return mLoginMgr.destroyNetSDKHandleByOZ(handle);
    }

    /**
     *
     * 断开所有设备
     */
    public boolean disConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }

        return mLoginMgr.disConnectAll();
    }

    /**
     * 获取登录设备全部信息
     *
     * @param sn 请求的SN
     * @return 返回指定设备的信息
     */
    public String getDevLogInfo(String sn) {
        return mLoginMgr.getDevLogInfo(sn);
    }

    /**
     * 获取设备状态
     *
     * @param sn        设备SN
     * @param status    缓冲区存放设备状态
     * @param size      缓冲区大小
     * @return  device state
     */
    public int getDevState(String sn, byte[] status, int[] size) {
        return mLoginMgr.getDevState(sn, status, size);
    }

    /**
     * get error code
     *
     * @return error code
     */
    public int getErrNo(String sn) {
        return mLoginMgr.getErrNo(sn);
    }

    /**
     * 获取登录句柄
     *
     * @param sn 设备序列号
     * @return handler。
     */
    public long getNetSDKHandleByOZ(String id, String url, String wss,String sn, String token,
                                    int standardSvr, String serverName) {
        return mLoginMgr.getNetSDKHandleByOZ( id,url,wss,sn,token,standardSvr, serverName);
    }

    /**
     * 登录
     * @param supportType 指定登录类型
     */
    public long getNetSDKHandler(String sn, String user, String pwd, int supportType, long timeDelay) {
        if (!isInitLoginMgr) {
            Logger.d(TAG, "loginMgr has not been initialized yet.");
            return 0L;
        }

        Logger.d(TAG, "LOG_PLAY_STEP" + timeDelay + "_NETSDK_GetUrlBegin_" + System.currentTimeMillis());

        StringBuilder sb = new StringBuilder();
        // JSONObject.quote escapes quotes and backslashes in the values, so the request stays
        // valid JSON.
        sb.append("{\"Sn\":" + JSONObject.quote(sn) + ",");
        sb.append("\"Type\":" + 0 + ",");
        sb.append("\"Port\":" + 0 + ",");
        sb.append("\"User\":" + JSONObject.quote(user) + ",");
        sb.append("\"Pwd\":" + JSONObject.quote(pwd) + "}");

        // the request carries the password, so only the serial number is logged
        Logger.d(TAG, "getNetSDKHandler" + sn);

        long ret = mLoginMgr.getNetSDKHandler(sb.toString(), false,supportType);

        Logger.d(TAG, "LOG_PLAY_STEP" + timeDelay + "_NETSDK_GetUrlEnd_" + System.currentTimeMillis());

        return ret;
    }

    /**
     * 根据设备序列号，对应的账号，密码，端口号进行登录
     *
     * @param devices json格式的设备信息
     *                Sn        设备序列号
     *                Port      端口号
     * @return handler。
     */
    public long getNetSDKHandler(String devices, boolean bInLan, int support) {
        if (!isInitLoginMgr) {
            return 0L;
        }

        // the device info carries passwords, so its content is not logged
        Logger.d(TAG, "getNetSDKHandler");

        return mLoginMgr.getNetSDKHandler(devices, bInLan,support);
    }

    /**
     * 获取p2p服务端口号
     *
     * @param sn : 设备序列号
     * @return 返回p2p端口号
     */
    public int getP2PPort(String sn, int timeDelay) {
        if (!isInitLoginMgr) {
            return 0;
        }

        return mLoginMgr.getP2PPort(sn, timeDelay);
    }

    /**
     * 获取p2p端口号
     *
     * @param sn   设备序列号
     * @return 返回p2p虚拟端口
     */
    public int getP2PPort(String sn, int user, int socketId) {
        if (!isInitLoginMgr) {
            return 0;
        }
        Logger.d(TAG, "getP2pPort" + sn);

        return mLoginMgr.getP2PPort(sn, user, socketId);
    }

    /**
     * 根据设备序列号获取p2p端口号
     *
     * @param sn       设备序列号
     * @param timeDuty 日志中标记的播放步骤
     * @return 返回p2p端口号
     */
    public int getP2PPort(String sn, int bInLan, long timeDuty) {
        if (!isInitLoginMgr) {
            return 0;
        }

        Logger.d(TAG, "LOG_PLAY_STEP" + timeDuty + "_P2P_GetUrlBegin_" + System.currentTimeMillis());

        StringBuilder sb = new StringBuilder();
        sb.append("{\"Sn\":\"" + sn + "\",");
        sb.append("\"Type\":" + 1 + ",");
        sb.append("\"Port\":" + 0 + ",");
        sb.append("\"User\":\"" + "" + "\",");
        sb.append("\"Pwd\":\"" + "" + "\"}");

        Logger.d(TAG, "getP2pPort" + sb.toString());

        int ret = mLoginMgr.getP2PPort(sb.toString(), bInLan);

        Logger.d(TAG, "LOG_PLAY_STEP" + timeDuty + "_P2P_GetUrlEnd_" + System.currentTimeMillis());

        return ret;
    }

    /**
     * 重连设备
     */
    public boolean reConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }

        return mLoginMgr.reConnectAll();
    }

    /**
     * 设置可登录最大设备数
     *
     * @param iMaxNum 最大设备数量
     */
    public void setMaxDeviceNum(int iMaxNum) {
        if (!isInitLoginMgr) {
            return;
        }
        mLoginMgr.setMaxDeviceNum(iMaxNum);
    }

    /**
     * 设置登录的网络监测对象
     *
     * @param netsdkLogin 网络检测对象
     */
    public void setNetSDKLogin(INetsdkLogin netsdkLogin) {
        mLoginMgr.setNetSDKLogin(netsdkLogin);
    }

    /**
     * 通知网络连接状态发生变化
     */
    public void notifyConnectionChange() {
        mLoginMgr.notifyConnectionChange();
    }

    /**
     * 通知登录结果
     * @param result 登录结果
     */
    public void notifyLoginResult(String result) {
        mLoginMgr.notifyLoginResult(result);
    }

    /**
     * 由json格式设备信息创建上报用的设备序列号数组
     *
     * @param deviceInfo : json 格式设备信息
     */
    private String createReporterDeviceJson(String deviceInfo) {
        if (deviceInfo == null) {
            Logger.d(TAG, "create ReporterDeviceJson error ");
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");

        try {
            JSONArray jsonArray = new JSONArray(deviceInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject info = jsonArray.optJSONObject(i);
                // optJSONObject returns null for non-object elements, and that makes this line
                // throw NullPointerException.
                sb.append("\"" + info.optString("Sn") + "\",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Removes the trailing comma. On empty input or a parse error before any element, the
        // result is [].
        int idx = sb.lastIndexOf(",");
        if (idx != -1) {
            sb.deleteCharAt(idx);
        }

        sb.append("]");

        Logger.d(TAG, "create ReporterDeviceJson " + sb.toString());

        return sb.toString();
    }

    private void uninitLoginMgr() {
        mLoginMgr.unInit();
        isInitLoginMgr = false;
    }

    private void uninitReporterMgr() {
        mReporterMgr.unInit();
        isInitReportMgr = false;
    }

    /**
     * 获取流模式
     *
     * @param handle     设备句柄
     * @param channelID  通道号
     * @param streamType 流属性
     * @return 流模式，-1 错误
     */
    public int getStreamMode(String handle, int channelID, int streamType) {
        if (!isInitReportMgr) {
            initReporterMgr();
            return -1;
        }

        Integer nMode = new Integer(-1);
        nMode = ReportManager.getInstance().getStreamMode(handle, channelID, streamType, nMode);
        Logger.d(TAG, "getStreamMode" + nMode);

        return nMode;
    }

    /**
     * 上报设备拉流状态
     * @param handle     设备句柄
     * @param streamUrl  设备url
     * @param channelID  通道号
     * @param streamType 流属性
     * @param streamMode 流模式
     * @return true or false
     */
    public boolean reportPullStream(String handle, String streamUrl, int channelID, int streamType, Integer streamMode) {
        if (!isInitReportMgr) {
            return false;
        }

        Logger.d(TAG, "reportPullStream" + handle + streamUrl + channelID + streamType + streamMode);

        return mReporterMgr.reportPullStream(handle, streamUrl, channelID, streamType, streamMode);
    }

    public boolean reportStopPullStream(String handle, String streamUrl, int channelID, int streamType) {
        if (!isInitReportMgr) {
            return false;
        }

        Logger.d(TAG, "reportStopPullStream");
        return mReporterMgr.reportStopPullStream(handle, streamUrl, channelID, streamType);
    }

    /**
     * 设置客户端id
     */
    public void setClientId(String id) {
        ReportService.setClientId(id);
    }

	/**
     * 启动P2P服务
     *
     * @param id   设备序列号
     */
    public boolean startOzP2P(String id)
    {
        return mLoginMgr.startOzP2P(id);
    }

    /**
     * 初始化p2p登录管理
     *
     * @param serverIp 监测服务器ip
     * @param port     监测服务器端口
     */
    public int initLoginMgr(String serverIp, int port, String user, String pwd, boolean https) {
        Logger.d(TAG, "init loginMgr");

        if (!mLoginMgr.init(serverIp, port, user, pwd, https)) {
            Logger.d(TAG, "init loginMgr failed");
            return -1;
        }

        mLoginMgr.setListener(LoginListener.getInstance());
        isInitLoginMgr = true;

        return 0;
    }

    /**
     * An empty ip or a port of 0 or less is rejected. A port above 65535 wraps through the char
     * cast.
     */
    public int initReporterMgr(String ip, int port, int type, int timeout) {
        Logger.d(TAG, "init ReporterMgr");

        if (TextUtils.isEmpty(ip) || port <= 0) {
            Logger.e(TAG, "init ReporterMgr failed, param illegal");
            return -1;
        }

        // Re-initialising shuts down the previous reporter first.
        if (isInitReportMgr) {
            mReporterMgr.unInit();
        }

        mReporterMgr.init(ip, (char) port, type, timeout);
        isInitReportMgr = true;

        return 0;
    }
}
