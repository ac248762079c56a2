package com.android.business.adapter.general;

import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONObject;

/**
 * The general module: FTP settings, general JSON requests and the user's organisation.
 */
public interface GeneralDataAdapterInterface {

    FtpServerInfo getFtpServerInfo() throws BusinessException;

    /**
     * version and sessionId are passed with the request as given.
     */
    String sendGeneralJsonReq(String method, JSONObject jsonRequest, int version, int sessionId)
            throws BusinessException;

    PltOrgUserInfo getUserOrgInfo() throws BusinessException;
}
