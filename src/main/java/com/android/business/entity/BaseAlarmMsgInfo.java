/*
 * Plain data holder for one alarm message: source node, device and channel codes and names, alarm
 * time, state, grade and type, handling user and status, and a list of linked video channels, each
 * with an id, stream type and name.
 */
package com.android.business.entity;

import java.util.List;

/**
 * 名称：<strong>BaseAlarmMsgInfo</strong>
 */

public class BaseAlarmMsgInfo extends DataInfo {
    public String nodeCode;//节点编码
    public int nodeType;//节点类型
    public String deviceCode;//设备编码
    public String deviceName;//设备名称
    public String channelCode;//通道编码
    public String channelName;//通道名称
    public long alarmDate;//报警时间
    public int alarmStat;//报警状态
    public int unitType;
    public String handleUser;//处理用户
    public String handleStatus;//处理状态
    public String alarmSourceName;//告警源名称
    public int alarmGrade;//告警等级
    public int alarmType;//告警类型
    public String comment;
    public String alarmCode;
    public String alarmPicture;
    public List<LinkVideoChannel> linkVideoChannels;

    public static class LinkVideoChannel{
        public String channelId;
        public String streamType;// 码流类型
        public String channelName;
    }

    public static class AlarmPicture{
    }



}
