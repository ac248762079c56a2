/*
 * Declares the door access operations: paging people and their pictures, reading departments and
 * one person's detail, deleting people, and querying and handling door alarms. Failures come back
 * as BusinessException.
 */
package com.android.business.adapter.pec;

import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * The door access module: its people, departments, pictures and alarms. Pages count from 1.
 */
public interface PecAdapterInterface {

    List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize) throws BusinessException;

    List<DoorDepartmentInfo> getDoorDepartment(String departmentId) throws BusinessException;

    /**
     * In PecDataAdapterImpl true is the only value returned; failure shows as an exception
     * instead.
     */
    boolean deleteDoorPeople(List<String> personIds) throws BusinessException;

    DoorPersonDetailInfo getDoorPeopleDetail(String personId) throws BusinessException;

    List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> personIds)
            throws BusinessException;

    /**
     * PecDataAdapterImpl passes the filter, the id lists, the time range and the paging to
     * PecManager unchanged.
     */
    List<DoorQueryAlarmInfo> queryDoorAlarm(String filter, List<String> channelIds, List<String> eventTypes,
                                            long startTime, long endTime, int pageNo, int pageSize)
            throws BusinessException;

    boolean handleDoorAlarm(String deviceId, String channelId, int flag, String reason, List<String> alarmIds)
            throws BusinessException;
}
