/*
 * An ORMLite-mapped device row holding its code, name and group. Its online state is kept in
 * memory only, because that field has no DatabaseField.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A device of the platform; a row of table deviceinfo.
 */
@DatabaseTable(tableName = "deviceinfo")
public class DeviceInfo extends DataInfo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String uuid;// 设备编码
    @DatabaseField
    private String name;
    @DatabaseField
    private String groupId;
    /**
     * Not persisted, so a device read back from the table has state 0 until it is set again.
     */
    private int state;// 1 在线, 0 离线

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
