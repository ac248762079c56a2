/*
 * Holds a charge area and a uuid with plain setters and getters. It has the same two fields as
 * MQStartBean but is a distinct type.
 */
package com.android.business.entity.rollcall;

/**
 * @ClassName: StartOrStopRcBean
 */

public class StartOrStopRcBean {

    private String chargeArea;
    private String uuid;

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getUuid() {
        return uuid;
    }
}
