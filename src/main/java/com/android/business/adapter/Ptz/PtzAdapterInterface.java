package com.android.business.adapter.Ptz;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * The PTZ module: moves with the step set beforehand, presets and the channel status.
 */
public interface PtzAdapterInterface {

    /**
     * The step stays in force for every later move, not only the next one.
     */
    void setStep(int step) throws BusinessException;

    /**
     * Returns 0 on success; failures come as BusinessException.
     */
    int operatePTZ(ChannelInfo.PtzOperation operation, String deviceId, int channelIndex, boolean relatedScreen)
            throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException;

    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId,
                           int presetIndex, String presetName, String presetImg) throws BusinessException;

    /**
     * The platform's status of the device's channel; no exception, so a failure shows as -1.
     */
    int queryChannelStatus(String deviceId, int channelIndex);
}
