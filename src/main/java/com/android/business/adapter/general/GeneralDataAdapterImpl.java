/*
 * Wraps GeneralManager's native calls for FTP server details, generic JSON requests and the
 * current user's organisation, and turns failures into BusinessException. sendGeneralJsonReq wraps
 * the method and params in one JSON envelope and sends it with a version and session id. It then
 * unpacks the reply and returns its params as a string. getUserOrgInfo parses the returned XML
 * with UserOrgXMLParser. Callers share one instance from getInstance.
 */
package com.android.business.adapter.general;

import android.text.TextUtils;

import com.android.business.dpsdk.GeneralManager;
import com.android.business.dpsdk.entity.FtpQueryResponse;
import com.android.business.dpsdk.entity.GenJsonResp;
import com.android.business.dpsdk.entity.GeneralJsonRevInfo;
import com.android.business.dpsdk.entity.UserOrgResp;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.android.dahua.dhcommon.utils.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class GeneralDataAdapterImpl implements GeneralDataAdapterInterface {
    /**
     * Holder class created by the JVM on first use of getInstance.
     */
    static class Instance {
        static GeneralDataAdapterImpl instance = new GeneralDataAdapterImpl();
    }

    public static GeneralDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public FtpServerInfo getFtpServerInfo() throws BusinessException {
        FtpQueryResponse response = GeneralManager.getFtpServerInfo();

        // The response itself is used without a null check. A non-zero result, or a zero result
        // with no server block, is thrown with the converted code and the raw result.
        if (response.result != 0 || response.ftpServerInfo == null) {
            throw new BusinessException(ErrorCodeConvertor.convert(response.result),response.result);
        }

        // Only url, userName and password are copied into a new object, so callers never hold the
        // response's own entity.
        FtpServerInfo info = new FtpServerInfo();

        info.url = response.ftpServerInfo.url;
        info.userName = response.ftpServerInfo.userName;
        info.password = response.ftpServerInfo.password;

        return info;
    }

    @Override
    public String sendGeneralJsonReq(String method, JSONObject jsonRequest,
                                     int version, int sessionId) throws BusinessException {
        // For example, method "a" with params {"x":1} is sent as {"method":"a","params":{"x":1}}.
        JSONObject request = new JSONObject();
        try {
            request.put("method", method);
            request.put("params", jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GenJsonResp resp = GeneralManager.generalJsonReq(request.toString(), version, sessionId);
        if (resp.result == 0) {

            // An empty reply, or one that is exactly the text null followed by a newline, means no
            // params and returns null rather than throwing.
            if (TextUtils.isEmpty(resp.respJson)||resp.respJson.equals("null\n")) {
                return null;
            }

            // Numbers in params keep their text, so {"a":1} doesn't come back as {"a":1.0}.
            GeneralJsonRevInfo respInfo = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                    .create().fromJson(resp.respJson, GeneralJsonRevInfo.class);
            // An error is thrown only when result is false and an error object is present. A false
            // result without an error falls through and returns params.
            if (!respInfo.result && respInfo.error != null) {
                throw new BusinessException(
                        ErrorCodeConvertor.convert(respInfo.error.code),respInfo.error.message);
            }
            // Object or array params are written back to JSON text, so {"a":1} returns the string
            // {"a":1}. A string param is returned unchanged, without added quotes.
            if (!(respInfo.params instanceof String)) {
                return new Gson().toJson(respInfo.params);
            }
            return (String) respInfo.params;
        } else {
            // A transport-level failure carries the converted code together with the raw result.
            throw new BusinessException(
                    ErrorCodeConvertor.convert(resp.result),resp.result);
        }
    }

    @Override
    public PltOrgUserInfo getUserOrgInfo() throws BusinessException {
        PltOrgUserInfo userInfo = null;
        UserOrgResp userOrgResp = GeneralManager.getUserOrg();

        // A missing response is error 14. A non-zero result is thrown with the converted code and
        // the raw value.
        if (userOrgResp == null)
            throw new BusinessException(14);

        if(userOrgResp.result != 0){
            throw new BusinessException(
                    ErrorCodeConvertor.convert(userOrgResp.result),
                                    userOrgResp.result);
        }

        UserOrgXMLParser parser = new UserOrgXMLParser();

        // A parse failure is printed and is error 12, as for the organisation tree.
        try {
            userInfo = parser.parse(new ByteArrayInputStream(userOrgResp.xml.getBytes()));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw new BusinessException(12);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException(12);
        }

        return userInfo;
    }
}
