/*
 * Sends PTZ moves, preset queries and preset operations for a channel through PtzNativeManager,
 * and turns any nonzero native result into a BusinessException through check. setStep stores a
 * step that operatePTZ passes with every later move, so the step must be set before the moves it
 * should affect; it starts at 1. One instance is shared through the holder class, so all callers
 * share the step.
 */
package com.android.business.adapter.Ptz;

import com.android.business.dpsdk.PtzNativeManager;
import com.android.business.dpsdk.entity.ItemsResp;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The PTZ module over PtzNativeManager; it keeps the step that each move then uses.
 */
public class PtzAdapterImpl implements PtzAdapterInterface {

    /**
     * Passed unchanged to the native move call; volatile, so a step set on one thread is seen by
     * moves sent from another.
     */
    private volatile int step = 1;

    /**
     * The holder class is loaded on the first getInstance call, so the JVM builds the instance
     * once, at that point, without explicit locking.
     */
    static class Instance {
        static PtzAdapterImpl instance = new PtzAdapterImpl();
    }

    private PtzAdapterImpl() {
    }

    public static PtzAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public void setStep(int step) throws BusinessException {
        this.step = step;
    }

    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, String deviceId, int channelIndex, boolean relatedScreen)
            throws BusinessException {
        // The operation's enum name is the command string sent to the native layer; the method
        // returns 0 whenever it does not throw.
        check(PtzNativeManager.ptzControl(deviceId, channelIndex, operation.name(), step, relatedScreen));
        return 0;
    }

    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
        ItemsResp resp = PtzNativeManager.queryPresets(channelId);
        check(resp.result);
        List<PtzPrePointInfo> list = new ArrayList<PtzPrePointInfo>();
        // Each item's index must parse as an int or NumberFormatException is thrown; an empty item
        // list gives an empty result.
        for (Map<String, String> item : resp.items) {
            PtzPrePointInfo info = new PtzPrePointInfo();
            info.channelId = channelId;
            info.index = Integer.parseInt(item.get("index"));
            info.name = item.get("name");
            list.add(info);
        }
        return list;
    }

    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId,
                                  int presetIndex, String presetName, String presetImg) throws BusinessException {
        check(PtzNativeManager.operatePreset(operation.name(), channelId, presetIndex, presetName, presetImg));
        return 0;
    }

    @Override
    public int queryChannelStatus(String deviceId, int channelIndex) {
        // The native value is returned as is, with no check, so failure is signalled only by the
        // value.
        return PtzNativeManager.queryChannelStatus(deviceId, channelIndex);
    }

    /**
     * Zero means success; any other code goes through ErrorCodeConvertor and, with the raw code,
     * into the BusinessException.
     */
    private static void check(int result) throws BusinessException {
        if (result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(result), result);
        }
    }
}
