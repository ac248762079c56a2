/*
 * Holds a door alarm record; its time is in milliseconds.
 */
package com.android.business.entity;

public class DoorQueryAlarmInfo {
    public String alarmId;
    public String channelId;
    public String personId;
    public String eventType;
    public long time;// ms
    public int dealWith;
}
