package com.android.business.adapter;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Devices with their channels, as the platform lists them: the devices in order, and each
 * device's channels under its id.
 */
public class DeviceWithChannelList {
    private final List<DeviceInfo> devList = new ArrayList<DeviceInfo>();
    private final Map<String, List<ChannelInfo>> channelsMap = new LinkedHashMap<String, List<ChannelInfo>>();

    /**
     * A uuid already present lists the device twice but replaces its earlier channels. The
     * channels list is stored as passed, null included.
     */
    public void addDevice(DeviceInfo device, List<ChannelInfo> channels) {
        devList.add(device);
        channelsMap.put(device.getUuid(), channels);
    }

    /**
     * The live list, not a copy, so changes made through it change this object.
     */
    public List<DeviceInfo> getDevList() {
        return devList;
    }

    /**
     * The channels of one device, or null for a device not in this list.
     */
    public List<ChannelInfo> getChannelList(String deviceId) {
        return channelsMap.get(deviceId);
    }

    /**
     * Device id to its channels, in the devices' order.
     */
    public Map<String, List<ChannelInfo>> getChannelsMap() {
        return channelsMap;
    }
}
