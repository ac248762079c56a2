/*
 * Holds a prisoner number, a check state, a correction type name, a charge area and a uuid. Each
 * has a setter and getter that only store and return it.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 手动纠错记录上传消息
 */

public class MQRedressBean {

    private String prisonerNo;
    private int checkState;
    /**
     * Carries the correction type by name, whereas HandRedressParam carries it by uuid. Nothing in
     * this class converts between the two.
     */
    private String correctTypeName;
    private String chargeArea;
    private String uuid;

    public void setPrisonerNo(String prisonerNo) {
        this.prisonerNo = prisonerNo;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setCorrectTypeName(String correctTypeName) {
        this.correctTypeName = correctTypeName;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPrisonerNo() {
        return prisonerNo;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getCorrectTypeName() {
        return correctTypeName;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getUuid() {
        return uuid;
    }
}
