/*
 * LoadAllGroup queries the groups through DataAdapterImpl, then the devices of each group, and
 * flattens every device's channels into one list. On success it swaps in the new group and channel
 * lists under the object's lock and then tells the listener. The getters and
 * setOnGroupLoadListener share that lock. The listener runs on the thread that called
 * LoadAllGroup, so a screen that updates views must move the call to its own thread, as
 * DeviceFragment does with its Handler.
 */
package com.elvalia.myengineering.group;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the platform's groups and the devices of each with their channels, keeps them and tells
 * the device list when they are loaded.
 */
public class GroupHelper {

    public interface OnGroupLoadListener {
        /** Called on the loading thread. */
        void onGroupLoaded(List<ChannelInfo> channels);
    }

    private static final GroupHelper instance = new GroupHelper();

    private List<GroupInfo> groupList = new ArrayList<>();
    private List<ChannelInfo> channelList = new ArrayList<>();
    private OnGroupLoadListener listener;

    public static GroupHelper getInstance() {
        return instance;
    }

    /**
     * Queries the whole group tree, then each group's devices with their channels. A failure
     * keeps what was loaded before.
     */
    public void LoadAllGroup() {
        // The lists are built in locals, so a failure part way through leaves the kept lists
        // untouched and no reader ever sees a half-filled list.
        List<GroupInfo> groups = new ArrayList<>();
        List<ChannelInfo> channels = new ArrayList<>();
        try {
            DataAdapterInterface dataAdapterInterface = DataAdapterImpl.getInstance();
            List<GroupInfo> queried = dataAdapterInterface.queryGroup(null);
            // A null answer counts as no groups, so the load still succeeds, with empty lists.
            if (queried != null) {
                groups.addAll(queried);
            }
            for (GroupInfo group : groups) {
                DeviceWithChannelList devices = dataAdapterInterface.getDeviceList(new ArrayList<String>(), false,
                        group.getGroupId(), 0, 0, "");
                if (devices == null) {
                    continue;
                }
                for (DeviceInfo device : devices.getDevList()) {
                    // Channels are looked up by each device's uuid and added across all groups
                    // into one list; a device with no channel list adds nothing.
                    List<ChannelInfo> deviceChannels = devices.getChannelList(device.getUuid());
                    if (deviceChannels != null) {
                        channels.addAll(deviceChannels);
                    }
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            // Returns without replacing the lists or calling the listener.
            return;
        }
        OnGroupLoadListener current;
        // Both lists are swapped and the listener is read under the lock the getters and the
        // setter use, so a reader sees both old lists or both new ones.
        synchronized (this) {
            groupList = groups;
            channelList = channels;
            current = listener;
        }
        // Called outside the lock, with the same list object that getChannelList now returns.
        if (current != null) {
            current.onGroupLoaded(channels);
        }
    }

    /**
     * Returns the kept list itself. A later successful load replaces it with a new list rather
     * than changing it.
     */
    public synchronized List<GroupInfo> getGroupList() {
        return groupList;
    }

    public synchronized List<ChannelInfo> getChannelList() {
        return channelList;
    }

    public synchronized void setOnGroupLoadListener(OnGroupLoadListener listener) {
        this.listener = listener;
    }
}
