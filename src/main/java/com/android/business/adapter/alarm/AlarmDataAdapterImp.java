package com.android.business.adapter.alarm;

import com.android.business.adapter.DataAdapterInterface;
import com.android.business.dpsdk.AlarmManager;
import com.android.business.dpsdk.entity.ItemsResp;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

/**
 * The alarm module over AlarmManager.
 */
public class AlarmDataAdapterImp implements AlarmDataAdapterInterface {

    /**
     * Holder class: the JVM builds the instance once, on first use.
     */
    static class Instance {
        static AlarmDataAdapterImp instance = new AlarmDataAdapterImp();
    }

    private AlarmDataAdapterImp() {
    }

    public static AlarmDataAdapterImp getInstace() {
        return Instance.instance;
    }

    /**
     * The id of the alarm's source: a channel id when srcType.bChannel is set, else the device's.
     */
    @Override
    public String getSourceIdByAlarmType(String deviceId, int channelIndex, int alarmType, int sourceType,
                                         DataAdapterInterface.AlarmSrcType srcType) throws BusinessException {
        // A null srcType is treated as a device source.
        ItemsResp resp = AlarmManager.getSourceIdByAlarmType(deviceId, channelIndex, alarmType, sourceType,
                srcType != null && srcType.bChannel);
        check(resp.result);
        return resp.value;
    }

    /**
     * Hands the alarm's handling (its alarmId, dealWith, handleUser and comment) to the platform;
     * 0 when done.
     */
    @Override
    public int confirmAlarm(AlarmConfirmInfo confirmInfo) throws BusinessException {
        // confirmInfo must not be null; only its four fields reach the platform.
        check(AlarmManager.confirmAlarm(confirmInfo.alarmId, confirmInfo.dealWith, confirmInfo.handleUser,
                confirmInfo.comment));
        return 0;
    }

    /**
     * Raises an alarm of the device's channel (its index) at time; returns the platform's id for
     * the alarm.
     */
    @Override
    public int sendAlarmToServer(String deviceId, int channelId, int alarmType, long time, String subscriber)
            throws BusinessException {
        ItemsResp resp = AlarmManager.sendAlarm(deviceId, channelId, alarmType, time, subscriber);
        check(resp.result);
        // resp.value must be a decimal int. Anything else throws NumberFormatException rather than
        // BusinessException.
        return Integer.parseInt(resp.value);
    }

    /**
     * Any nonzero platform result becomes a BusinessException carrying the converted code and the
     * raw result.
     */
    private static void check(int result) throws BusinessException {
        if (result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(result), result);
        }
    }
}
