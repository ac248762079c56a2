/*
 * Describes one subcategory on top of DataInfo: ids, name, type, icon path, memo, two extra text
 * fields and a list of NurseActionTypeInfo. Most setters only store their value, but setEventType
 * also derives the timePeriod flag. The two stay in step only when the event type is set through
 * that setter.
 */
package com.android.business.entity.nurse;

import com.android.business.entity.DataInfo;

import java.util.List;

public class NurseSubCategoryInfo extends DataInfo {
    private int id;
    private int wideTypeId;
    private String name;
    private int type;
    private String icoPath;
    //事件类型 0 即时事件 1 时段事件
    private int eventType;
    /**
     * Set from eventType by setEventType. A later direct setTimePeriod call overrides it without
     * touching eventType.
     */
    private boolean timePeriod;
    private String memo;
    private String safer;
    private String nurse;

    private List<NurseActionTypeInfo> actionTypes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWideTypeId() {
        return wideTypeId;
    }

    public void setWideTypeId(int wideTypeId) {
        this.wideTypeId = wideTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcoPath() {
        return icoPath;
    }

    public void setIcoPath(String icoPath) {
        this.icoPath = icoPath;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored list itself, which is null until setActionTypes runs.
     */
    public List<NurseActionTypeInfo> getActionTypes() {
        return actionTypes;
    }

    public void setActionTypes(List<NurseActionTypeInfo> actionTypes) {
        this.actionTypes = actionTypes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        // Only code 1 yields true. For example, 0 gives false, and so does any other value such as
        // 2.
        setTimePeriod(eventType == 1);
        this.eventType = eventType;
    }

    public boolean isTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(boolean timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getSafer() {
        return this.safer;
    }

    public void setSafer(String safer) {
        this.safer = safer;
    }

    public String getNurse() {
        return this.nurse;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }
}
