/*
 * Carries out the door access operations through PecManager and maps each reply's items, string
 * maps keyed by field name, onto the entity classes. Every call first passes the reply or result
 * through check, which throws a BusinessException for any nonzero result before any item is read.
 * List queries return one entity per item in reply order; writes return true once the platform
 * reports success. One shared instance is built through the holder class.
 */
package com.android.business.adapter.pec;

import com.android.business.dpsdk.PecManager;
import com.android.business.dpsdk.entity.ItemsResp;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The door access module over PecManager.
 */
public class PecDataAdapterImpl implements PecAdapterInterface {

    /**
     * The holder is loaded on first getInstance, so the instance is built once and only when
     * needed.
     */
    static class Instance {
        static PecDataAdapterImpl instance = new PecDataAdapterImpl();
    }

    private PecDataAdapterImpl() {
    }

    public static PecDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize) throws BusinessException {
        // check returns the same reply, so the result test and the item loop chain together; a key
        // missing from an item leaves that field null.
        ItemsResp resp = check(PecManager.getPeople(pageNo, pageSize));
        List<DoorPersonInfo> list = new ArrayList<DoorPersonInfo>();
        for (Map<String, String> item : resp.items) {
            DoorPersonInfo info = new DoorPersonInfo();
            info.personId = item.get("id");
            info.name = item.get("name");
            info.departmentId = item.get("department");
            info.cardNo = item.get("card");
            list.add(info);
        }
        return list;
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String departmentId) throws BusinessException {
        // departmentId goes to PecManager as given; each item's parent key is kept as parentId
        // next to the department's own id.
        ItemsResp resp = check(PecManager.getDepartments(departmentId));
        List<DoorDepartmentInfo> list = new ArrayList<DoorDepartmentInfo>();
        for (Map<String, String> item : resp.items) {
            DoorDepartmentInfo info = new DoorDepartmentInfo();
            info.departmentId = item.get("id");
            info.name = item.get("name");
            info.parentId = item.get("parent");
            list.add(info);
        }
        return list;
    }

    @Override
    public boolean deleteDoorPeople(List<String> personIds) throws BusinessException {
        // The boolean carries no information: success returns true and failure throws.
        check(PecManager.deletePeople(personIds));
        return true;
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String personId) throws BusinessException {
        // Only the first item is read; an empty item list throws IndexOutOfBoundsException rather
        // than a BusinessException, and any further items are ignored.
        Map<String, String> item = check(PecManager.getPerson(personId)).items.get(0);
        DoorPersonDetailInfo info = new DoorPersonDetailInfo();
        info.personId = item.get("id");
        info.name = item.get("name");
        info.departmentId = item.get("department");
        info.departmentName = item.get("departmentName");
        info.cardNo = item.get("card");
        info.phone = item.get("phone");
        return info;
    }

    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> personIds)
            throws BusinessException {
        ItemsResp resp = check(PecManager.getPersonPics(pageNo, pageSize, personIds));
        List<DoorPersonPiclInfo> list = new ArrayList<DoorPersonPiclInfo>();
        for (Map<String, String> item : resp.items) {
            DoorPersonPiclInfo info = new DoorPersonPiclInfo();
            info.personId = item.get("id");
            info.picUrl = item.get("pic");
            list.add(info);
        }
        return list;
    }

    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String filter, List<String> channelIds, List<String> eventTypes,
                                                   long startTime, long endTime, int pageNo, int pageSize)
            throws BusinessException {
        ItemsResp resp = check(PecManager.queryAlarms(filter, channelIds, eventTypes, startTime, endTime, pageNo,
                pageSize));
        List<DoorQueryAlarmInfo> list = new ArrayList<DoorQueryAlarmInfo>();
        for (Map<String, String> item : resp.items) {
            DoorQueryAlarmInfo info = new DoorQueryAlarmInfo();
            info.alarmId = item.get("id");
            info.channelId = item.get("channel");
            info.personId = item.get("person");
            info.eventType = item.get("event");
            // time and dealWith must parse as numbers; a missing or non-numeric value throws
            // NumberFormatException out of the loop and no list is returned.
            info.time = Long.parseLong(item.get("time"));
            info.dealWith = Integer.parseInt(item.get("dealWith"));
            list.add(info);
        }
        return list;
    }

    @Override
    public boolean handleDoorAlarm(String deviceId, String channelId, int flag, String reason, List<String> alarmIds)
            throws BusinessException {
        // Every id in alarmIds is sent in one call with the same flag and reason.
        check(PecManager.handleAlarms(deviceId, channelId, flag, reason, alarmIds));
        return true;
    }

    /**
     * Overload for the calls that read items: it checks resp.result and hands the same reply back
     * for reading.
     */
    private static ItemsResp check(ItemsResp resp) throws BusinessException {
        check(resp.result);
        return resp;
    }

    /**
     * Zero means success; any other code becomes a BusinessException carrying ErrorCodeConvertor's
     * conversion and the raw code.
     */
    private static void check(int result) throws BusinessException {
        if (result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(result), result);
        }
    }
}
