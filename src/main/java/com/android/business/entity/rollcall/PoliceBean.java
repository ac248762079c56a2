/*
 * Holds six values, each with a setter and getter that store and return it without checks: a code,
 * a name, a card number, a check state, a charge area and a task uuid.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 警员
 */

public class PoliceBean {

    private String policeCode;
    private String policeName;
    /**
     * The check state is a primitive int that defaults to 0, unlike the text fields, which start
     * as null.
     */
    private int checkState;
    private String chargeArea;
    private String policeCardNumber;
    /**
     * Named taskUuid here, matching HandRedressParam and RecentRcBean, while MQPrisonBean spells
     * its field taskuid.
     */
    private String taskUuid;

    public void setPoliceCode(String policeCode) {
        this.policeCode = policeCode;
    }

    public void setPoliceName(String policeName) {
        this.policeName = policeName;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setPoliceCardNumber(String policeCardNumber) {
        this.policeCardNumber = policeCardNumber;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public String getPoliceCode() {
        return policeCode;
    }

    public String getPoliceName() {
        return policeName;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getPoliceCardNumber() {
        return policeCardNumber;
    }

    public String getTaskUuid() {
        return taskUuid;
    }
}
