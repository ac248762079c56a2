package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.FtpQueryResponse;
import com.android.business.dpsdk.entity.GenJsonResp;
import com.android.business.dpsdk.entity.LoadDevicesResp;
import com.android.business.dpsdk.entity.UserOrgResp;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Stand-in for the video platform's native client, which is not served: the organisation tree,
 * devices, FTP settings, general JSON requests and the user's organisation, served from the data
 * folder (see PlatformData).
 */
public class GeneralManager {

    /**
     * The organisation from the department with that code down: depth 1 gives the department
     * alone with its devices and channels, a negative depth all of it. type 0 (departments with
     * devices and channels) is the only kind kept. Null for an unknown code.
     */
    public static String getOrgXMLSnapShot(String code, int type, int depth) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element department = PlatformData.find(data.org, "Department", "coding", code);
            if (department == null) {
                return null;
            }
            return PlatformData.XML_HEAD + "<Organization>" + PlatformData.toXml(department, depth)
                    + "</Organization>";
        }
    }

    /**
     * The devices of the comma-separated ids, each with its channels; unknown ids are left out,
     * so that no known id gives the XML declaration alone.
     */
    public static LoadDevicesResp getDevicesInfoXML(String codes) {
        PlatformData data = PlatformData.get();
        StringBuilder sb = new StringBuilder();
        synchronized (data) {
            for (String code : codes.split(",")) {
                Element device = data.devices.get(code.trim());
                if (device != null) {
                    sb.append(PlatformData.toXml(device, -1));
                }
            }
        }
        LoadDevicesResp resp = new LoadDevicesResp();
        resp.result = PlatformData.OK;
        resp.xml = sb.length() == 0 ? PlatformData.XML_HEAD
                : PlatformData.XML_HEAD + "<Devices>" + sb + "</Devices>";
        return resp;
    }

    /** ftp.xml's Ftp element: url, user and password; ERR_NOT_FOUND without one. */
    public static FtpQueryResponse getFtpServerInfo() {
        PlatformData data = PlatformData.get();
        FtpQueryResponse resp = new FtpQueryResponse();
        if (data.ftp == null) {
            resp.result = PlatformData.ERR_NOT_FOUND;
            return resp;
        }
        Element ftp = data.ftp.getDocumentElement();
        resp.result = PlatformData.OK;
        resp.ftpServerInfo = new FtpQueryResponse.FtpInfo();
        resp.ftpServerInfo.url = ftp.getAttribute("url");
        resp.ftpServerInfo.userName = ftp.getAttribute("user");
        resp.ftpServerInfo.password = ftp.getAttribute("password");
        return resp;
    }

    /**
     * Sends {"method": ..., "params": ...}; the reply is the data folder's json/&lt;method&gt;.json.
     * A method with no reply file is answered with result false and an ERR_NOT_FOUND error; a
     * request that is not JSON with a method gives ERR_PARAM.
     */
    public static GenJsonResp generalJsonReq(String json, int version, int sessionId) {
        PlatformData data = PlatformData.get();
        GenJsonResp resp = new GenJsonResp();
        String method;
        try {
            method = new JSONObject(json).getString("method");
        } catch (JSONException e) {
            resp.result = PlatformData.ERR_PARAM;
            return resp;
        }
        resp.result = PlatformData.OK;
        String reply = method.matches("[\\w.\\-]+") ? data.readText("json/" + method + ".json") : null;
        if (reply == null) {
            reply = "{\"result\":false,\"error\":{\"code\":" + PlatformData.ERR_NOT_FOUND
                    + ",\"message\":\"unknown method " + method.replace("\"", "") + "\"}}";
        }
        resp.respJson = reply;
        return resp;
    }

    /** The logged-in user and the department of users.xml's org attribute; ERR_NOT_LOGGED_IN. */
    public static UserOrgResp getUserOrg() {
        PlatformData data = PlatformData.get();
        UserOrgResp resp = new UserOrgResp();
        synchronized (data) {
            if (data.user == null) {
                resp.result = PlatformData.ERR_NOT_LOGGED_IN;
                return resp;
            }
            String code = data.user.getAttribute("org");
            Element department = PlatformData.find(data.org, "Department", "coding", code);
            StringBuilder sb = new StringBuilder(PlatformData.XML_HEAD).append("<UserOrg>");
            sb.append("<User id=\"").append(PlatformData.escape(data.user.getAttribute("id")))
                    .append("\" name=\"").append(PlatformData.escape(data.user.getAttribute("name"))).append("\"/>");
            if (department != null) {
                sb.append("<Department coding=\"").append(PlatformData.escape(code))
                        .append("\" name=\"").append(PlatformData.escape(department.getAttribute("name"))).append("\"/>");
            }
            resp.result = PlatformData.OK;
            resp.xml = sb.append("</UserOrg>").toString();
        }
        return resp;
    }
}
