/*
 * Holds a summary of one task: a task uuid, start and end times as text, several counts, and
 * prisoners both as a plain list and as a page object. The nested PrisonersPageDataEntity adds a
 * page number, page size, total count and its own list of PrisonerBean. Every accessor only stores
 * or returns a value. No count is computed from the lists, so totals and list sizes can differ.
 */
package com.android.business.entity.rollcall;

import java.util.List;

/**
 * @ClassName: RecentRcBean
 */

public class RecentRcBean {

    /**
     * recNum, totalNum and waitToRecNum are separate stored ints. For example, totalNum 30 with
     * recNum 25 does not set waitToRecNum to 5 here, so whoever fills the object must keep them
     * consistent.
     */
    private int recNum;
    private int intradayFcTime;
    /**
     * Both prisonersList and prisonersPageData.list hold PrisonerBean entries. They are
     * independent fields, so setting one leaves the other unchanged.
     */
    private List<PrisonerBean> prisonersList;
    private int totalNum;
    private int normalFcTime;
    private int waitToRecNum;
    private String startTime;
    private int abnormalFcTime;
    private String endTime;
    private int abnormalFcNum;
    private String taskUuid;
    private PrisonersPageDataEntity prisonersPageData;

    public void setPrisonersPageData(PrisonersPageDataEntity prisonersPageData) {
        this.prisonersPageData = prisonersPageData;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public void setIntradayFcTime(int intradayFcTime) {
        this.intradayFcTime = intradayFcTime;
    }

    public void setPrisonersList(List<PrisonerBean> prisonersList) {
        this.prisonersList = prisonersList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setNormalFcTime(int normalFcTime) {
        this.normalFcTime = normalFcTime;
    }

    public void setWaitToRecNum(int waitToRecNum) {
        this.waitToRecNum = waitToRecNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setAbnormalFcTime(int abnormalFcTime) {
        this.abnormalFcTime = abnormalFcTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAbnormalFcNum(int abnormalFcNum) {
        this.abnormalFcNum = abnormalFcNum;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public PrisonersPageDataEntity getPrisonersPageData() {
        return prisonersPageData;
    }

    public int getRecNum() {
        return recNum;
    }

    public int getIntradayFcTime() {
        return intradayFcTime;
    }

    public List<PrisonerBean> getPrisonersList() {
        return prisonersList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getNormalFcTime() {
        return normalFcTime;
    }

    public int getWaitToRecNum() {
        return waitToRecNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getAbnormalFcTime() {
        return abnormalFcTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAbnormalFcNum() {
        return abnormalFcNum;
    }

    public String getTaskUuid() {
        return taskUuid;
    }

    /**
     * A static nested class, so it can be created without an enclosing RecentRcBean. pageSize and
     * totalCount are stored as given, and the page count is not computed here; for example, 45
     * items at 20 per page would give 3 pages.
     */
    public static class PrisonersPageDataEntity {

        private int pageNo;
        private int pageSize;
        private int totalCount;
        private List<PrisonerBean> list;

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setList(List<PrisonerBean> list) {
            this.list = list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<PrisonerBean> getList() {
            return list;
        }
    }
}
