/*
 * An ORMLite-mapped alarm message row, linked to a channel code, with a read flag that starts as
 * Unread.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An alarm message kept locally; a row of table alarmmessageinfo.
 */
@DatabaseTable(tableName = "alarmmessageinfo")
public class AlarmMessageInfo extends DataInfo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String alarmId;
    @DatabaseField
    private String channelCode;
    @DatabaseField
    private long alarmDate;
    /**
     * A freshly built message is Unread until this field is set otherwise.
     */
    @DatabaseField
    private ReadType readType = ReadType.Unread;

    public enum ReadType {
        Readed, Unread
    }
}
