/*
 * Holds a charge area and a uuid with plain getters and setters. Its fields match those of
 * StartOrStopRcBean, but the two are separate types and not interchangeable.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 点名任务开始上传消息
 */

public class MQStartBean {
    private String chargeArea;
    private String uuid;

    public String getChargeArea() {
        return chargeArea;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
