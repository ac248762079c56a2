/*
 * Holds three values, an int check state, a charge area and a uuid, each with a plain setter and
 * getter and no validation.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 手动纠错记录
 */

public class HandRedressBean {

    /**
     * checkState is a primitive int, so an unset state reads as 0 rather than null.
     */
    private int checkState;
    private String chargeArea;
    private String uuid;

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getUuid() {
        return uuid;
    }
}
