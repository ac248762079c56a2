/*
 * Declares the recording queries: recordings of a channel or device over a time range from a start
 * index, a per-day mask of the days with recordings in a month, and the recordings of one alarm.
 */
package com.android.business.adapter.record;

import com.android.business.entity.RecordInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * The record module: recordings of a channel (or of all a device's channels).
 */
public interface RecordAdapterInterface {

    List<RecordInfo> queryRecord(String id, RecordInfo.RecordResource recordResource,
                                 RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                 RecordInfo.StreamType streamType, int index) throws BusinessException;

    String QueryRecordDate(String id, RecordInfo.RecordResource recordResource,
                           RecordInfo.RecordEventType eventType, long month) throws BusinessException;

    List<RecordInfo> QueryAlarmRecord(String alarmId) throws BusinessException;
}
