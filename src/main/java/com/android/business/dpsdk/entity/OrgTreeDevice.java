package com.android.business.dpsdk.entity;

import java.util.List;

/**
 * A device of the platform: the organisation tree gives only its id, the device XML the rest and
 * its channels.
 */
public class OrgTreeDevice {
    /**
     * In the organisation tree only this id is filled. It becomes DeviceInfo uuid and each
     * channel's deviceUuid.
     */
    public String id;
    public String name;
    public int status;
    /**
     * May be null; DeviceTreeOrganization then gives the device no channels.
     */
    public List<DeviceChannel> channelList;

    /**
     * A channel as the device XML describes it.
     */
    public static class DeviceChannel {
        public String id;
        public String name;
        public int seq;
        public int status;
    }
}
