/*
 * An ORMLite-mapped group row. parentId holds the parent group's groupId code, not a row id, so
 * the tree is linked by codes.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A device group of the organisation tree; a row of table groupinfo.
 */
@DatabaseTable(tableName = "groupinfo")
public class GroupInfo extends DataInfo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String groupId;// 组织编码
    @DatabaseField
    private String groupName;
    /**
     * Null for a top-level department, because Organization passes a null parent code for the
     * first level.
     */
    @DatabaseField
    private String parentId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
