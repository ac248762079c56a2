package com.android.business.dpsdk.entity;

import java.util.List;

/**
 * A department of the platform's organisation tree, with its sub-departments, devices and
 * channels; a list stays null while it has no member.
 */
public class OrgTreeDepartment {
    /**
     * Becomes the group id, and also the parent id of the sub-departments.
     */
    public String coding;
    public String name;
    public List<OrgTreeDepartment> departmentList;
    public List<OrgTreeDevice> deviceList;
    public List<OrgTreeChannel> channelList;
}
