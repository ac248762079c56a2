/*
 * Checks group tree and device list queries, using the platform data reloaded before each test.
 * ids() flattens a DeviceWithChannelList into "device:channel,channel," strings in the list's own
 * order, so device order and channel membership are checked in one comparison. The lookup of
 * devices by group code depends on an earlier queryGroup call. One test edits a device element of
 * the platform through reflection to make the reply fail to parse.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GroupAdapterTest extends PlatformTestBase {

    /**
     * Each device contributes its uuid and a colon, then each of its channel codes followed by a
     * comma, with a space between devices; trim drops the final space.
     */
    private static String ids(DeviceWithChannelList list) {
        StringBuilder sb = new StringBuilder();
        for (DeviceInfo d : list.getDevList()) {
            sb.append(d.getUuid()).append(':');
            for (ChannelInfo c : list.getChannelList(d.getUuid())) {
                sb.append(c.getChnSncode()).append(',');
            }
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void queryGroupListsTheWholeTreeWithParents() throws BusinessException {
        // A null argument asks for the whole tree.
        List<GroupInfo> groups = adapter.queryGroup(null);

        List<String> seen = new ArrayList<String>();
        for (GroupInfo g : groups) {
            seen.add(g.getGroupId() + "<" + g.getParentId() + " " + g.getGroupName());
        }
        // Groups come parent first, each carrying its parent's code, and the root's parent is
        // null.
        assertEquals(Arrays.asList("001<null Headquarters", "001001<001 Main gate",
                "001002<001 Warehouse", "001002001<001002 Loading bay"), seen);
    }

    @Test
    public void queryGroupInfoGivesOneGroupAndFailsForAnUnknownCode() throws BusinessException {
        GroupInfo group = adapter.queryGroupInfo("001002");

        assertEquals("Warehouse", group.getGroupName());
        // An unknown group code fails with 7.
        assertFails(7, () -> adapter.queryGroupInfo("999"));
    }

    @Test
    public void deviceListByDeviceCodesHoldsTheirChannels() throws BusinessException {
        DeviceWithChannelList list = adapter.getDeviceList(Arrays.asList("1000002", "1000001"));

        // Devices come back in the order the codes were asked for (1000002 before 1000001), not
        // sorted.
        assertEquals("1000002:1000002$1$0$0, 1000001:1000001$1$0$0,1000001$1$0$1,", ids(list));
        DeviceInfo nvr = list.getDevList().get(1);
        assertEquals("Lobby NVR", nvr.getName());
        ChannelInfo reception = list.getChannelList("1000001").get(1);
        assertEquals("Reception", reception.getName());
        // Each channel carries its device's id, its index within that device and its state.
        assertEquals("1000001", reception.getDeviceUuid());
        assertEquals(1, reception.getIndex());
        assertEquals(0, reception.getState());
        // unknown devices only: the platform's reply holds no device
        assertNull(adapter.getDeviceList(Collections.singletonList("42")));

        // a reply that doesn't parse: a status that is no number
        Map<String, Element> devices = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(PlatformData.class, "get"), "devices");
        // Setting the status attribute to a non-number on the shared element makes the next reply
        // fail to parse with code 12. PlatformData.reload in logIn rebuilds the data, so later
        // tests see the original status.
        devices.get("1000002").setAttribute("status", "online");
        assertFails(12, () -> adapter.getDeviceList(Collections.singletonList("1000002")));
    }

    @Test
    public void deviceListByGroupCodeUsesTheDevicesThatQueryGroupFound() throws BusinessException {
        // This call must come first, because the group-code lookup below uses the devices that
        // this query found.
        adapter.queryGroup(null);

        // Group 001002 holds device 1000003 with both of its channels, while group 001001 holds
        // only device 1000002.
        assertEquals("1000003:1000003$1$0$0,1000003$1$0$1,",
                ids(adapter.getDeviceList(null, false, "001002", 0, 0, null)));
        assertEquals("1000002:1000002$1$0$0,", ids(adapter.getDeviceList(null, false, "001001", 0, 0, null)));
    }

    @Test
    public void deviceListByChannelIdsAsksForEachDeviceOnce() throws BusinessException {
        // Two channels of one device, given in reverse order, plus an id with no $ separator give
        // a single device entry with both channels in index order. The id without $ adds nothing.
        DeviceWithChannelList list = adapter.getDeviceListByChannelList(
                Arrays.asList("1000003$1$0$1", "1000003$1$0$0", "no-dollar"));

        assertEquals("1000003:1000003$1$0$0,1000003$1$0$1,", ids(list));
        // An empty list fails with 10 rather than returning an empty result.
        assertFails(10, () -> adapter.getDeviceListByChannelList(new ArrayList<String>()));
    }
}
