package com.android.business.dpsdk.entity;

import com.android.business.entity.GroupInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The platform's organisation tree as GroupXMLPullParser reads it.
 */
public class Organization {
    /**
     * Null when the tree has no departments, in which case getGroupList returns an empty list.
     */
    public List<OrgTreeDepartment> departmentList;

    /**
     * Every department, nested ones too, in document order (a parent before its children).
     */
    public List<InnerGroup> getGroupList() {
        List<InnerGroup> list = new ArrayList<InnerGroup>();
        // Top-level departments get a null parent id.
        addGroups(null, departmentList, list);
        return list;
    }

    private static void addGroups(String parentCode, List<OrgTreeDepartment> departments, List<InnerGroup> out) {
        // Null lists stop the recursion, because a department with no sub-departments keeps
        // departmentList null.
        if (departments == null) {
            return;
        }
        for (OrgTreeDepartment department : departments) {
            out.add(new InnerGroup(parentCode, department));
            // Depth-first recursion, one stack frame per nesting level. Children follow their
            // parent before the parent's next sibling.
            addGroups(department.coding, department.departmentList, out);
        }
    }

    /**
     * One department seen as a group: its GroupInfo and the ids of the devices it holds, listed
     * as devices or through its channels.
     */
    public static class InnerGroup {
        private final GroupInfo groupInfo;
        private final List<String> deviceIds;

        InnerGroup(String parentCode, OrgTreeDepartment department) {
            groupInfo = new GroupInfo();
            groupInfo.setGroupId(department.coding);
            groupInfo.setGroupName(department.name);
            groupInfo.setParentId(parentCode);

            // A device listed directly and again through its channels is kept once, in first-seen
            // order.
            Set<String> ids = new LinkedHashSet<String>();
            if (department.deviceList != null) {
                for (OrgTreeDevice device : department.deviceList) {
                    ids.add(device.id);
                }
            }
            if (department.channelList != null) {
                for (OrgTreeChannel channel : department.channelList) {
                    // For "dev1$1$0", index is 4 and the device id is "dev1". A null id, an id
                    // without '$' or one starting with '$' adds nothing.
                    int index = channel.id == null ? -1 : channel.id.indexOf('$');
                    if (index > 0) {
                        ids.add(channel.id.substring(0, index));
                    }
                }
            }
            deviceIds = new ArrayList<String>(ids);
        }

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }

        public List<String> getDeviceIds() {
            return deviceIds;
        }
    }
}
