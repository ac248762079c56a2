package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.ItemsResp;

import org.w3c.dom.Element;

/**
 * Stand-in for the video platform's native client, which is not served: PTZ moves, presets
 * (the data folder's presets.xml) and channel status of the devices in devices/ (see
 * PlatformData). A channel takes PTZ commands when its Channel element has ptz="1"; each command
 * is kept in PlatformData.getCommands().
 */
public class PtzNativeManager {

    /** The status of the device's channel of that seq (1 online, 0 offline), -1 for none. */
    public static int queryChannelStatus(String deviceId, int channelSeq) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element c = data.channel(deviceId, channelSeq);
            return c == null ? -1 : PlatformData.toInt(c.getAttribute("status"), 0);
        }
    }

    /**
     * Moves the camera of the device's channel: ERR_NOT_FOUND for no such channel, ERR_PARAM
     * when it has no PTZ or for a step below 1.
     */
    public static int ptzControl(String deviceId, int channelSeq, String operation, int step, boolean relatedScreen) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element c = data.channel(deviceId, channelSeq);
            int result = check(c);
            if (result == PlatformData.OK && step < 1) {
                result = PlatformData.ERR_PARAM;
            }
            if (result == PlatformData.OK) {
                PlatformData.record("ptz " + operation + " " + c.getAttribute("id") + " step=" + step
                        + (relatedScreen ? " related" : ""));
            }
            return result;
        }
    }

    /** The channel's presets, each with its index and name. */
    public static ItemsResp queryPresets(String channelId) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        synchronized (data) {
            resp.result = check(data.channel(channelId));
            if (resp.result == PlatformData.OK) {
                for (Element p : PlatformData.rows(data.presets, "Preset")) {
                    if (p.getAttribute("channel").equals(channelId)) {
                        resp.items.add(PlatformData.attributes(p));
                    }
                }
            }
        }
        return resp;
    }

    /**
     * Operates on a preset of the channel: Add (or Modify) sets its name and image, Delete removes it,
     * Locate turns the camera to it. ERR_NOT_FOUND for a preset that Locate, Modify or Delete
     * cannot find.
     */
    public static int operatePreset(String operation, String channelId, int index, String name, String image) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            int result = check(data.channel(channelId));
            if (result != PlatformData.OK) {
                return result;
            }
            Element preset = null;
            for (Element p : PlatformData.rows(data.presets, "Preset")) {
                if (p.getAttribute("channel").equals(channelId) && PlatformData.toInt(p.getAttribute("index"), -1) == index) {
                    preset = p;
                }
            }
            if (preset == null && !"Add".equals(operation)) {
                return PlatformData.ERR_NOT_FOUND;
            }
            if ("Delete".equals(operation)) {
                preset.getParentNode().removeChild(preset);
            } else if ("Add".equals(operation) || "Modify".equals(operation)) {
                if (preset == null) {
                    preset = data.presets.createElement("Preset");
                    preset.setAttribute("channel", channelId);
                    preset.setAttribute("index", String.valueOf(index));
                    data.presets.getDocumentElement().appendChild(preset);
                }
                preset.setAttribute("name", name == null ? "" : name);
                if (image != null) {
                    preset.setAttribute("image", image);
                }
            }
            PlatformData.record("preset " + operation + " " + channelId + " " + index
                    + (name == null ? "" : " " + name));
            return PlatformData.OK;
        }
    }

    private static int check(Element channel) {
        if (channel == null) {
            return PlatformData.ERR_NOT_FOUND;
        }
        return "1".equals(channel.getAttribute("ptz")) ? PlatformData.OK : PlatformData.ERR_PARAM;
    }
}
