/*
 * Holds one record as private fields on top of DataInfo. These are numeric ids for the record, its
 * subtype, room and person; type codes; start and end times as text; text fields of ids and names;
 * and a list of MedicineInfo entries. Each field has a getter and setter that store or return the
 * value with no checks or conversion. The class adds no behavior of its own, so the meaning of its
 * codes lies with the code that fills and reads it.
 */
package com.android.business.entity.nurse;

import com.android.business.entity.DataInfo;

import java.util.List;

public class NurseRecordInfo extends DataInfo {
    private int type;
    private int id;
    private int subTypeId;
    /**
     * roomId is the only long field and the other ids are int. A room id beyond the int range fits
     * here, while a person or subtype id of that size would not.
     */
    private long roomId;
    private int personId;
    private int timeType;
    /**
     * Times are kept as unparsed strings, and no order between start and end is checked.
     */
    private String startTime;
    private String endTime;
    /**
     * The ids and names of action types and case users are single strings rather than lists. Any
     * splitting into several values is left to callers.
     */
    private String actionTypeIds;
    private String actionTypeNames;
    private String expandInfo1Names;
    private String expandInfo2;
    private String remark;
    private String caseUserIds;
    private String caseUserNames;
    private int narrowType;
    private String expandInfo1;
    private List<MedicineInfo> medicine;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpandInfo1Names() {
        return expandInfo1Names;
    }

    public void setExpandInfo1Names(String expandInfo1Names) {
        this.expandInfo1Names = expandInfo1Names;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActionTypeIds() {
        return actionTypeIds;
    }

    public void setActionTypeIds(String actionTypeIds) {
        this.actionTypeIds = actionTypeIds;
    }

    public String getActionTypeNames() {
        return actionTypeNames;
    }

    public void setActionTypeNames(String actionTypeNames) {
        this.actionTypeNames = actionTypeNames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCaseUserIds() {
        return caseUserIds;
    }

    public void setCaseUserIds(String caseUserIds) {
        this.caseUserIds = caseUserIds;
    }

    public int getNarrowType() {
        return narrowType;
    }

    public void setNarrowType(int narrowType) {
        this.narrowType = narrowType;
    }

    public String getExpandInfo1() {
        return expandInfo1;
    }

    public void setExpandInfo1(String expandInfo1) {
        this.expandInfo1 = expandInfo1;
    }


    public String getExpandInfo2() {
        return expandInfo2;
    }

    public void setExpandInfo2(String expandInfo2) {
        this.expandInfo2 = expandInfo2;
    }

    public String getCaseUserNames() {
        return caseUserNames;
    }

    public void setCaseUserNames(String caseUserNames) {
        this.caseUserNames = caseUserNames;
    }

    /**
     * Returns the stored list reference. It is null until setMedicine is called, because the field
     * has no initial value.
     */
    public List<MedicineInfo> getMedicine() {
        return medicine;
    }

    public void setMedicine(List<MedicineInfo> medicine) {
        this.medicine = medicine;
    }
}
