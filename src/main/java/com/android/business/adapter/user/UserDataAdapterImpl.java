/*
 * Logs in and out through GlobalManager and keeps the session's state between calls. init must run
 * before login, because login sends the stored server address and port. A successful login stores
 * the user and the call number, which the getters return until logout clears them. A failed login
 * or logout throws BusinessException and leaves the stored values as they were.
 */
package com.android.business.adapter.user;

import com.android.business.dpsdk.GlobalManager;
import com.android.business.dpsdk.entity.LoginResp;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.velvara.logmodule.LogHelperEx;

/**
 * The user module over GlobalManager: it keeps the platform's address from init and the user of
 * the last login until logout.
 */
public class UserDataAdapterImpl implements UserDataAdapterInterface {
    private static final String TAG = UserDataAdapterImpl.class.getSimpleName();

    private String serverIp;
    private int serverPort;
    /**
     * Volatile, so a value written by login or logout is seen by getters on other threads.
     */
    private volatile UserInfo userInfo;
    private volatile String callNumber;

    static class Instance {
        static UserDataAdapterImpl instance = new UserDataAdapterImpl();
    }

    private UserDataAdapterImpl() {
    }

    public static UserDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public void init(String serverIp, int serverPort) throws BusinessException {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
    }

    @Override
    public UserInfo login(String userName, String password, String terminalId, int clientType)
            throws BusinessException {
        LoginResp resp = GlobalManager.login(serverIp, serverPort, userName, password, terminalId, clientType);
        // Only the failure code is logged before the exception is thrown.
        if (resp.result != 0) {
            LogHelperEx.i(TAG, "login failed " + resp.result);
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result), resp.result);
        }
        UserInfo info = new UserInfo();
        info.setUserId(String.valueOf(resp.userId));
        info.setUserName(resp.userName);
        callNumber = resp.callNumber;
        userInfo = info;
        return info;
    }

    @Override
    public void logout() throws BusinessException {
        int result = GlobalManager.logout();
        if (result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(result), result);
        }
        // Cleared only after the platform reports success; a failed logout keeps both values.
        userInfo = null;
        callNumber = null;
    }

    @Override
    public String getCallNumber() throws BusinessException {
        return callNumber;
    }

    @Override
    public UserInfo getUserInfo() throws BusinessException {
        return userInfo;
    }
}
