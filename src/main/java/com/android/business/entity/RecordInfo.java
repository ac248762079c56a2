package com.android.business.entity;

/**
 * A recording found by a record query.
 */
public class RecordInfo extends DataInfo {

    public String channelId;
    public long startTime;// ms
    public long endTime;// ms
    public RecordResource recordResource;
    public RecordEventType eventType;
    public StreamType streamType;
    public String alarmId;// 触发录像的报警, 没有则为空

    public enum RecordResource {
        Device, Platform
    }

    public enum RecordEventType {
        All, Normal, Alarm
    }

    public enum StreamType {
        All, Main, Assist
    }
}
