/*
 * Gathers four text values behind plain setters and getters with no checks: prisoner numbers, a
 * correction type uuid, a charge area and a task uuid.
 */
package com.android.business.entity.rollcall;

/**
 * @descrpition 手动纠错—提交类
 */

public class HandRedressParam {

    /**
     * prisonerNos is one string, so several numbers, if given, share this single field. No format
     * is enforced here.
     */
    private String prisonerNos;
    private String correctTypeUuid;
    private String chargeArea;
    private String taskUuid;

    public void setPrisonerNos(String prisonerNos) {
        this.prisonerNos = prisonerNos;
    }

    public void setCorrectTypeUuid(String correctTypeUuid) {
        this.correctTypeUuid = correctTypeUuid;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public String getPrisonerNos() {
        return prisonerNos;
    }

    public String getCorrectTypeUuid() {
        return correctTypeUuid;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getTaskUuid() {
        return taskUuid;
    }
}
