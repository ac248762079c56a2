package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.ItemsResp;
import com.android.business.dpsdk.entity.SchemeDetailResp;
import com.android.business.entity.SchemeBaseInfo;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the video platform's native client, which is not served: alarm schemes (the
 * data folder's schemes.xml, one Scheme element a scheme, see PlatformData) and alarms. Each
 * change is kept as a command in PlatformData.getCommands().
 */
public class AlarmManager {

    public static List<SchemeBaseInfo> getSchemeList() {
        PlatformData data = PlatformData.get();
        List<SchemeBaseInfo> list = new ArrayList<SchemeBaseInfo>();
        synchronized (data) {
            for (Element e : PlatformData.rows(data.schemes, "Scheme")) {
                SchemeBaseInfo info = new SchemeBaseInfo();
                info.schemeId = PlatformData.toInt(e.getAttribute("id"), 0);
                info.schemeName = e.getAttribute("name");
                info.state = PlatformData.toInt(e.getAttribute("state"), 0);
                list.add(info);
            }
        }
        return list;
    }

    /** The scheme's file (its Scheme element as XML) and record; ERR_NOT_FOUND for an unknown id. */
    public static SchemeDetailResp getSchemeFile(int id) {
        PlatformData data = PlatformData.get();
        SchemeDetailResp resp = new SchemeDetailResp();
        synchronized (data) {
            Element e = scheme(data, id);
            if (e == null) {
                resp.result = PlatformData.ERR_NOT_FOUND;
                return resp;
            }
            resp.result = PlatformData.OK;
            resp.mSchemeXML = PlatformData.XML_HEAD + PlatformData.toXml(e, -1);
            resp.mDBID = id;
            resp.mState = PlatformData.toInt(e.getAttribute("state"), 0);
            resp.mName = e.getAttribute("name");
            resp.mTemplateId = PlatformData.toInt(e.getAttribute("template"), 0);
        }
        return resp;
    }

    /** Puts the scheme of that id in force (state 1). */
    public static int setSchemeEnable(String id) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element e = scheme(data, PlatformData.toInt(id, -1));
            if (e == null) {
                return PlatformData.ERR_NOT_FOUND;
            }
            e.setAttribute("state", "1");
            PlatformData.record("scheme enable " + id);
            return PlatformData.OK;
        }
    }

    /**
     * Saves a scheme: id 0 adds a new one under the next free id, another id replaces that
     * scheme's content (ERR_NOT_FOUND when there is none). time is the time template's id.
     */
    public static int saveScheme(int id, String name, int scheduleType, int time, String weekxml, String dayxml) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element root = data.schemes.getDocumentElement();
            Element old = scheme(data, id);
            if (id != 0 && old == null) {
                return PlatformData.ERR_NOT_FOUND;
            }
            if (id == 0) {
                for (Element e : PlatformData.rows(data.schemes, "Scheme")) {
                    id = Math.max(id, PlatformData.toInt(e.getAttribute("id"), 0));
                }
                id++;
            }
            Element e = data.schemes.createElement("Scheme");
            e.setAttribute("id", String.valueOf(id));
            e.setAttribute("name", name == null ? "" : name);
            e.setAttribute("state", old == null ? "0" : old.getAttribute("state"));
            e.setAttribute("type", String.valueOf(scheduleType));
            e.setAttribute("template", String.valueOf(time));
            Element week = data.schemes.createElement("Week");
            week.setTextContent(weekxml == null ? "" : weekxml);
            e.appendChild(week);
            Element day = data.schemes.createElement("Day");
            day.setTextContent(dayxml == null ? "" : dayxml);
            e.appendChild(day);
            if (old == null) {
                root.appendChild(e);
            } else {
                root.replaceChild(e, old);
            }
            PlatformData.record("scheme save " + id + " " + name);
            return PlatformData.OK;
        }
    }

    public static int delScheme(int id) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            Element e = scheme(data, id);
            if (e == null) {
                return PlatformData.ERR_NOT_FOUND;
            }
            e.getParentNode().removeChild(e);
            PlatformData.record("scheme delete " + id);
            return PlatformData.OK;
        }
    }

    /**
     * The id of an alarm's source: the device's channel of that seq when channel is set, else the
     * device itself; ERR_NOT_FOUND for an unknown one.
     */
    public static ItemsResp getSourceIdByAlarmType(String deviceId, int channelSeq, int alarmType,
                                                   int alarmSubType, boolean channel) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        synchronized (data) {
            if (channel) {
                Element c = data.channel(deviceId, channelSeq);
                resp.value = c == null ? null : c.getAttribute("id");
            } else {
                resp.value = data.devices.containsKey(deviceId) ? deviceId : null;
            }
        }
        resp.result = resp.value == null ? PlatformData.ERR_NOT_FOUND : PlatformData.OK;
        return resp;
    }

    /**
     * Raises an alarm of the device's channel at time (ms); the reply's value is the new alarm's
     * id, which confirmAlarm takes.
     */
    public static ItemsResp sendAlarm(String deviceId, int channelSeq, int alarmType, long time, String subscriber) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        synchronized (data) {
            Element c = data.channel(deviceId, channelSeq);
            if (c == null) {
                resp.result = PlatformData.ERR_NOT_FOUND;
                return resp;
            }
            Map<String, String> alarm = new LinkedHashMap<String, String>();
            alarm.put("id", String.valueOf(data.alarms.size() + 1));
            alarm.put("source", c.getAttribute("id"));
            alarm.put("type", String.valueOf(alarmType));
            alarm.put("time", String.valueOf(time));
            alarm.put("subscriber", subscriber);
            alarm.put("dealWith", "-1");
            data.alarms.add(alarm);
            resp.result = PlatformData.OK;
            resp.value = alarm.get("id");
            resp.items.add(alarm);
            PlatformData.record("alarm send " + resp.value + " " + alarm.get("source") + " type=" + alarmType
                    + " time=" + time);
        }
        return resp;
    }

    /** Handles the alarm of that id with a result; ERR_CONFIRM_ALARM for an unknown alarm. */
    public static int confirmAlarm(String alarmId, int dealWith, String handleUser, String comment) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            for (Map<String, String> alarm : data.alarms) {
                if (alarm.get("id").equals(alarmId)) {
                    alarm.put("dealWith", String.valueOf(dealWith));
                    alarm.put("comment", comment);
                    PlatformData.record("alarm confirm " + alarmId + " dealWith=" + dealWith + " by "
                            + handleUser + ": " + comment);
                    return PlatformData.OK;
                }
            }
            return PlatformData.ERR_CONFIRM_ALARM;
        }
    }

    private static Element scheme(PlatformData data, int id) {
        for (Element e : PlatformData.rows(data.schemes, "Scheme")) {
            if (PlatformData.toInt(e.getAttribute("id"), -1) == id) {
                return e;
            }
        }
        return null;
    }
}
