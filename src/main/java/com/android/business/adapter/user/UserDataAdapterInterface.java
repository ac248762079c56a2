package com.android.business.adapter.user;

import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;

/**
 * The user module: the platform's address, login and logout, and the logged-in user.
 */
public interface UserDataAdapterInterface {

    void init(String serverIp, int serverPort) throws BusinessException;

    UserInfo login(String userName, String password, String terminalId, int clientType) throws BusinessException;

    void logout() throws BusinessException;

    String getCallNumber() throws BusinessException;

    /**
     * The logged-in user, or null when no one is logged in.
     */
    UserInfo getUserInfo() throws BusinessException;
}
