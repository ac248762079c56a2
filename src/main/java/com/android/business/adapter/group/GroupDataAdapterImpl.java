/*
 * Reads the organisation tree from GeneralManager as XML and answers group and device queries from
 * it. Groups are parsed with GroupXMLPullParser and devices with DeviceXMLPullParser. queryGroup
 * is the only code that fills deviceMap, so getDeviceList(String) only knows groups returned by an
 * earlier queryGroup call. Every device lookup ends in getDeviceList(List), whether it goes by
 * group, by code list or by channel id. That method joins the codes with commas and parses the
 * device XML sent back. Callers share one instance from getInstance.
 */
package com.android.business.adapter.group;

import android.text.TextUtils;
import android.util.Log;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.dpsdk.GeneralManager;
import com.android.business.dpsdk.PtzNativeManager;
import com.android.business.dpsdk.entity.DeviceTreeOrganization;
import com.android.business.dpsdk.entity.LoadDevicesResp;
import com.android.business.dpsdk.entity.Organization;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.velvara.logmodule.LogHelperEx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class GroupDataAdapterImpl implements GroupDataAdapterInterface {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Maps a group id to the device ids directly under it. As a Hashtable, each call is
     * synchronised, and a null key or value in put throws NullPointerException. Entries are
     * replaced but never removed.
     */
    private Map<String, List<String>> deviceMap;

    static class Instance {
        static GroupDataAdapterImpl instance = new GroupDataAdapterImpl();
    }

    /**
     * Private constructor: only the holder class creates the instance, so there is a single
     * deviceMap.
     */
    private GroupDataAdapterImpl() {
        deviceMap = new Hashtable<String, List<String>>();
    }

    public static GroupDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public GroupInfo queryGroupInfo(String code)
            throws BusinessException {
        // A null code falls back to "001".
        if (code == null) {
            code = "001";
        }
        LogHelperEx.i(TAG, "query group info begin");
        // This call differs from the one in queryGroup only in its last argument: 1 here and -1
        // there.
        String xml = GeneralManager.getOrgXMLSnapShot(code, 0, 1);
        if (xml == null) {
            // A null snapshot is error 7 here, while queryGroup reports 10 for the same case.
            throw new BusinessException(7);
        }
        LogHelperEx.i(TAG, "query group info result ok");
        ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());

        Organization org = null;
        GroupXMLPullParser parser = new GroupXMLPullParser();
        // Parse exceptions are only printed. org then stays null and becomes error 12 below.
        try {
            org = parser.parser(is);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelperEx.i(TAG, "parse group result ok");
        if (org == null) {
            throw new BusinessException(12);
        }

        List<Organization.InnerGroup> list = org.getGroupList();
        // No groups is error 10. Otherwise only the first group's info is returned.
        if (list == null || list.size() == 0) {
            throw new BusinessException(10);
        }

        return list.get(0).getGroupInfo();
    }


    @Override
    public List<GroupInfo> queryGroup(String code)
            throws BusinessException {
        if (code == null) {
            code = "001";
        }
        LogHelperEx.i(TAG, "query group begin");
        String xml = GeneralManager.getOrgXMLSnapShot(code, 0, -1);
        if (xml == null) {
            throw new BusinessException(10);
        }
        LogHelperEx.i(TAG, "query group result ok");
        ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());

        Organization org = null;
        GroupXMLPullParser parser = new GroupXMLPullParser();
        try {
            org = parser.parser(is);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelperEx.i(TAG, "parse group result ok");
        // Unlike queryGroupInfo, a parse failure or an empty group list returns null instead of
        // throwing, and deviceMap is left as it was.
        if (org == null) {
            return null;
        }
        List<Organization.InnerGroup> list = org.getGroupList();
        if (list == null || list.size() == 0) {
            return null;
        }
        List<GroupInfo> result = new ArrayList<GroupInfo>();
        // Groups without info are skipped. A group id seen again replaces its earlier device list.
        // Groups missing from this reply keep their old entries.
        for (Organization.InnerGroup inner : list) {
            if (inner.getGroupInfo() != null) {
                result.add(inner.getGroupInfo());
                // getDeviceList(String) reads each group's devices from here.
                deviceMap.put(inner.getGroupInfo().getGroupId(), inner.getDeviceIds());
            }
        }
        return result;
    }

    @Override
    public DeviceWithChannelList getDeviceList(
            String code) throws BusinessException {
        List<String> deviceCodeList = null;
        // A null or empty code means all mapped groups. Their device ids are merged through a
        // HashSet, so duplicates go away and the order is not fixed. An unknown group id gives
        // null, which the list overload returns as null.
        if (TextUtils.isEmpty(code)) {
            HashSet<String> set = new HashSet<String>();
            for (Map.Entry<String, List<String>> e : deviceMap.entrySet())
                set.addAll(e.getValue());
            deviceCodeList = new ArrayList<String>(set);
        } else {
            deviceCodeList = deviceMap.get(code);
        }
        return getDeviceList(deviceCodeList);
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> deviceCodes)
            throws BusinessException {
        // A null list returns null without any native call.
        if (deviceCodes == null) {
            return null;
        }
        Log.i(TAG, "getDeviceList size = " + deviceCodes.size());

        // For example, ["a","b"] builds "a,b," and the trailing comma is then cut to "a,b". An
        // empty list sends "".
        String codes = "";
        for (String code : deviceCodes) {
            codes += code + ",";
        }
        if (codes.endsWith(",")) {
            codes = codes.substring(0, codes.lastIndexOf(","));
        }

        LoadDevicesResp resp = GeneralManager.getDevicesInfoXML(codes);
        // Here only the converted code is thrown; the raw result is not attached.
        if (resp.result != 0) {
            LogHelperEx.d(TAG, "load device failed");
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result));
        }

        // a reply holding no more than the XML declaration carries no devices
        if (resp.xml == "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                || resp.xml.length() <= "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".length()) {
            return null;
        }

        // Parse exceptions are only printed here; a reply that didn't parse is error 12, as in
        // queryGroupInfo.
        Log.i(TAG, "parse device xml begin");
        InputStream is = new ByteArrayInputStream(resp.xml.getBytes());

        DeviceTreeOrganization dos = null;
        DeviceXMLPullParser parser = new DeviceXMLPullParser();

        try {
            dos = parser.parse(is);
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Log.i(TAG, "parse device xml end");

        // The stream is closed after parsing whether or not the parse succeeded.
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (dos == null) {
            throw new BusinessException(12);
        }
        return dos.getDeviceListWithChannels();
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channels) throws BusinessException {
        // A null or empty channel list is error 10.
        if(channels==null||channels.size()==0){
            throw  new BusinessException(10);
        }
        HashSet<String> deviceCodes=new HashSet<String>();
        for(String id:channels){
            // The device code is the text before the first "$", so "dev$1" gives "dev". Ids
            // without "$", or starting with it, are skipped. If every id is skipped, an empty list
            // is passed on.
            int index=id.indexOf("$");
            if(index>0){
                String deviceCode = id.substring(0, index);
                deviceCodes.add(deviceCode);
            }
        }

        return getDeviceList(new ArrayList<String>(deviceCodes));
    }

    @Override
    public void queryChannelStatus(String deviceCode, int channelIndex)
            throws BusinessException {
        // Forwarded as is. Nothing is returned or checked here.
        PtzNativeManager.queryChannelStatus(deviceCode, channelIndex);
    }

}
