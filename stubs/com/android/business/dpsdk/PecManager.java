package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.ItemsResp;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the video platform's native client, which is not served: door access, the data
 * folder's door.xml (see PlatformData): Department (id, name, parent), Person (id, name,
 * department, card, phone, pic) and Alarm (id, channel, person, event, time, dealWith) elements.
 * Pages count from 1; deletions and handled alarms are kept as commands.
 */
public class PecManager {

    public static ItemsResp getPeople(int pageNo, int pageSize) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            return page(PlatformData.rows(data.door, "Person"), pageNo, pageSize);
        }
    }

    /** The departments right under parentId; an empty or null id gives the top ones. */
    public static ItemsResp getDepartments(String parentId) {
        PlatformData data = PlatformData.get();
        List<Element> list = new ArrayList<Element>();
        synchronized (data) {
            for (Element d : PlatformData.rows(data.door, "Department")) {
                if (d.getAttribute("parent").equals(parentId == null ? "" : parentId)) {
                    list.add(d);
                }
            }
        }
        return page(list, 1, Integer.MAX_VALUE);
    }

    /** Deletes the people of those ids; ERR_NOT_FOUND, deleting none, if one is unknown. */
    public static int deletePeople(List<String> ids) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            List<Element> found = new ArrayList<Element>();
            for (String id : ids) {
                Element p = PlatformData.find(data.door, "Person", "id", id);
                if (p == null) {
                    return PlatformData.ERR_NOT_FOUND;
                }
                found.add(p);
            }
            for (Element p : found) {
                p.getParentNode().removeChild(p);
            }
            PlatformData.record("door delete " + ids);
            return PlatformData.OK;
        }
    }

    /** One person, with its department's name as departmentName. */
    public static ItemsResp getPerson(String id) {
        PlatformData data = PlatformData.get();
        ItemsResp resp = new ItemsResp();
        synchronized (data) {
            Element p = PlatformData.find(data.door, "Person", "id", id);
            if (p == null) {
                resp.result = PlatformData.ERR_NOT_FOUND;
                return resp;
            }
            Map<String, String> item = PlatformData.attributes(p);
            Element d = PlatformData.find(data.door, "Department", "id", p.getAttribute("department"));
            item.put("departmentName", d == null ? "" : d.getAttribute("name"));
            resp.items.add(item);
        }
        return resp;
    }

    /** The pictures of those people (of everyone for no ids) that have one. */
    public static ItemsResp getPersonPics(int pageNo, int pageSize, List<String> ids) {
        PlatformData data = PlatformData.get();
        List<Element> list = new ArrayList<Element>();
        synchronized (data) {
            for (Element p : PlatformData.rows(data.door, "Person")) {
                if (p.getAttribute("pic").length() > 0 && (ids == null || ids.isEmpty() || ids.contains(p.getAttribute("id")))) {
                    list.add(p);
                }
            }
            return page(list, pageNo, pageSize);
        }
    }

    /**
     * Door alarms from start to end (ms), of those channels and event types (any for an empty
     * list), whose person's id or name holds filter; each item also has time in ms.
     */
    public static ItemsResp queryAlarms(String filter, List<String> channelIds, List<String> eventTypes,
                                        long start, long end, int pageNo, int pageSize) {
        PlatformData data = PlatformData.get();
        List<Element> list = new ArrayList<Element>();
        synchronized (data) {
            for (Element a : PlatformData.rows(data.door, "Alarm")) {
                long time = PlatformData.toMillis(a.getAttribute("time"));
                Element person = PlatformData.find(data.door, "Person", "id", a.getAttribute("person"));
                String who = a.getAttribute("person") + " " + (person == null ? "" : person.getAttribute("name"));
                if (time >= start && time <= end
                        && (channelIds == null || channelIds.isEmpty() || channelIds.contains(a.getAttribute("channel")))
                        && (eventTypes == null || eventTypes.isEmpty() || eventTypes.contains(a.getAttribute("event")))
                        && (filter == null || who.contains(filter))) {
                    list.add(a);
                }
            }
            ItemsResp resp = page(list, pageNo, pageSize);
            for (Map<String, String> item : resp.items) {
                item.put("time", String.valueOf(PlatformData.toMillis(item.get("time"))));
            }
            return resp;
        }
    }

    /**
     * Handles the alarms of those ids with flag and reason; ERR_NOT_FOUND, handling none, if one
     * is unknown or not of the given channel.
     */
    public static int handleAlarms(String deviceId, String channelId, int flag, String reason, List<String> alarmIds) {
        PlatformData data = PlatformData.get();
        synchronized (data) {
            List<Element> found = new ArrayList<Element>();
            for (String id : alarmIds) {
                Element a = PlatformData.find(data.door, "Alarm", "id", id);
                if (a == null || !a.getAttribute("channel").equals(channelId)
                        || !channelId.startsWith(deviceId + "$")) {
                    return PlatformData.ERR_NOT_FOUND;
                }
                found.add(a);
            }
            for (Element a : found) {
                a.setAttribute("dealWith", String.valueOf(flag));
                a.setAttribute("reason", reason == null ? "" : reason);
            }
            PlatformData.record("door handle " + alarmIds + " " + channelId + " flag=" + flag + ": " + reason);
            return PlatformData.OK;
        }
    }

    private static ItemsResp page(List<Element> list, int pageNo, int pageSize) {
        ItemsResp resp = new ItemsResp();
        if (pageNo < 1 || pageSize < 1) {
            resp.result = PlatformData.ERR_PARAM;
            return resp;
        }
        resp.result = PlatformData.OK;
        long from = (long) (pageNo - 1) * pageSize;
        for (long i = from; i < list.size() && i < from + pageSize; i++) {
            resp.items.add(PlatformData.attributes(list.get((int) i)));
        }
        return resp;
    }
}
