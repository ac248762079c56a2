/*
 * Holds one person's entry as eight values: prisoner number, grid name, task uid, two photo
 * fields, a record time, a check state and a charge area. Each has a setter and getter that only
 * store and return it, with no checks or conversion.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 点名记录上传消息《每人》
 */

public class MQPrisonBean {

    private String prisonerNo;
    private String gridName;
    private String taskuid;
    private String realPhoto;
    /**
     * recTime is kept as text, so its format is whatever the caller supplies, and nothing here
     * parses it.
     */
    private String recTime;
    /**
     * As an int, an unset check state reads as 0.
     */
    private int checkState;
    private String photo;
    private String chargeArea;

    public void setPrisonerNo(String prisonerNo) {
        this.prisonerNo = prisonerNo;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setTaskuid(String taskuid) {
        this.taskuid = taskuid;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public String getPrisonerNo() {
        return prisonerNo;
    }

    public String getGridName() {
        return gridName;
    }

    public String getTaskuid() {
        return taskuid;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public String getRecTime() {
        return recTime;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getPhoto() {
        return photo;
    }

    public String getChargeArea() {
        return chargeArea;
    }
}
