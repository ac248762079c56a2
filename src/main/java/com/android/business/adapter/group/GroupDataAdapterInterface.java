/*
 * Declares the organisation queries: one group or a list of groups by code, and devices with their
 * channels looked up by group code, by device codes or by channel ids, all returned as
 * DeviceWithChannelList.
 */
package com.android.business.adapter.group;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * The organisation module: groups, and devices with their channels.
 */
public interface GroupDataAdapterInterface {

    GroupInfo queryGroupInfo(String code) throws BusinessException;

    List<GroupInfo> queryGroup(String code) throws BusinessException;

    DeviceWithChannelList getDeviceList(String groupCode) throws BusinessException;

    DeviceWithChannelList getDeviceList(List<String> deviceCodes) throws BusinessException;

    DeviceWithChannelList getDeviceListByChannelList(List<String> channels) throws BusinessException;

    /**
     * Returns nothing; only a failure comes back, as a BusinessException.
     */
    void queryChannelStatus(String deviceCode, int channelIndex) throws BusinessException;
}
