package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.ItemsResp;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Stand-in for the video platform's native client, which is not served: recordings, the data
 * folder's records.xml (see PlatformData): Record elements with channel, source (Device or
 * Platform), event (Normal or Alarm), stream (Main or Assist), start and end ("yyyy-MM-dd
 * HH:mm:ss"), and the alarm that caused it, if any.
 */
public class RecordManager {

    /**
     * The recordings of a channel, or of each channel of a device, that overlap start..end (ms);
     * "All" as event or stream takes every kind. Each item also has startTime and endTime in ms.
     */
    public static ItemsResp queryRecord(String id, String source, String event, long start, long end, String stream) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        resp.result = PlatformData.OK;
        for (Element r : PlatformData.rows(data.records, "Record")) {
            Map<String, String> item = item(r);
            String channel = r.getAttribute("channel");
            if ((channel.equals(id) || channel.startsWith(id + "$"))
                    && r.getAttribute("source").equals(source)
                    && ("All".equals(event) || r.getAttribute("event").equals(event))
                    && ("All".equals(stream) || r.getAttribute("stream").equals(stream))
                    && Long.parseLong(item.get("startTime")) <= end && Long.parseLong(item.get("endTime")) >= start) {
                resp.items.add(item);
            }
        }
        return resp;
    }

    /** The recordings that the alarm of that id caused. */
    public static ItemsResp queryAlarmRecord(String alarmId) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        resp.result = PlatformData.OK;
        for (Element r : PlatformData.rows(data.records, "Record")) {
            if (r.getAttribute("alarm").equals(alarmId)) {
                resp.items.add(item(r));
            }
        }
        return resp;
    }

    private static Map<String, String> item(Element r) {
        Map<String, String> item = PlatformData.attributes(r);
        item.put("startTime", String.valueOf(PlatformData.toMillis(r.getAttribute("start"))));
        item.put("endTime", String.valueOf(PlatformData.toMillis(r.getAttribute("end"))));
        return item;
    }
}
