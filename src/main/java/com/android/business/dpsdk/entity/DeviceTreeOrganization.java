/*
 * Holds the devices read from a device XML reply and turns them into business entities.
 * getDeviceListWithChannels walks deviceList in order and builds one DeviceInfo per device and one
 * ChannelInfo per channel.
 */
package com.android.business.dpsdk.entity;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a device XML reply, each with its channels, as DeviceXMLPullParser reads them.
 */
public class DeviceTreeOrganization {
    /**
     * Starts empty, so a reply with no devices gives an empty result rather than null.
     */
    public List<OrgTreeDevice> deviceList = new ArrayList<OrgTreeDevice>();

    /**
     * The devices and their channels as business entities.
     */
    public DeviceWithChannelList getDeviceListWithChannels() {
        DeviceWithChannelList result = new DeviceWithChannelList();
        for (OrgTreeDevice device : deviceList) {
            DeviceInfo info = new DeviceInfo();
            info.setUuid(device.id);
            info.setName(device.name);
            info.setState(device.status);

            List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
            // A device whose channelList is null still gets a device entry, with an empty channel
            // list.
            if (device.channelList != null) {
                for (OrgTreeDevice.DeviceChannel channel : device.channelList) {
                    ChannelInfo ci = new ChannelInfo();
                    ci.setChnSncode(channel.id);
                    ci.setName(channel.name);
                    // Each channel takes its enclosing device's id as deviceUuid, because the XML
                    // nests channels under their device.
                    ci.setDeviceUuid(device.id);
                    ci.setIndex(channel.seq);
                    ci.setState(channel.status);
                    channels.add(ci);
                }
            }
            result.addDevice(info, channels);
        }
        return result;
    }
}
