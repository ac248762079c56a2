/*
 * Declares the alarm operations: finding an alarm's source id, confirming how an alarm was handled
 * and sending a new alarm, each reporting platform failures as BusinessException.
 */
package com.android.business.adapter.alarm;

import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.exception.BusinessException;

/**
 * The alarm module: alarm sources, handling alarms and sending them to the platform.
 */
public interface AlarmDataAdapterInterface {

    String getSourceIdByAlarmType(String deviceId, int channelIndex, int alarmType, int sourceType,
                                  DataAdapterInterface.AlarmSrcType srcType) throws BusinessException;

    int confirmAlarm(AlarmConfirmInfo confirmInfo) throws BusinessException;

    /**
     * channelId carries the channel's index, as AlarmDataAdapterImp's comment states.
     */
    int sendAlarmToServer(String deviceId, int channelId, int alarmType, long time, String subscriber)
            throws BusinessException;
}
