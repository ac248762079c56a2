/*
 * Collects list filter criteria as plain strings behind getters and setters, with no parsing,
 * defaults or checks, so every criterion is null until set and any text is accepted.
 */
package com.android.business.entity.dispatch;

public class DispatchFilterParams {
	/**
	 * page and rows are Strings here, unlike the int page and pageSize in
	 * DispatchListParams.DispatchInfo, so a caller supplies numbers as text and nothing checks
	 * that they are numeric; an unset page stays null rather than 1.
	 */
	private String page;
	private String rows;
	private String keyWord;
	private String dispatchFlowType;
	private String dispatchCategory;
	private String dispatchType;
	private String startOrg;
	/**
	 * The time fields are free text; no date format is enforced, and a range such as startTime to
	 * endLimitTime is neither compared nor validated here.
	 */
	private String startTime;
	private String endLimitTime;
	private String dutyOrg;
	/**
	 * dutyUserId and startUserId hold ids only; this class has no matching name fields.
	 */
	private String dutyUserId;
	private String startUserId;
	private String feedbackLimitTime;
	private String feedbackEndTime;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getDispatchFlowType() {
		return dispatchFlowType;
	}

	public void setDispatchFlowType(String dispatchFlowType) {
		this.dispatchFlowType = dispatchFlowType;
	}

	public String getDispatchCategory() {
		return dispatchCategory;
	}

	public void setDispatchCategory(String dispatchCategory) {
		this.dispatchCategory = dispatchCategory;
	}

	public String getDispatchType() {
		return dispatchType;
	}

	public void setDispatchType(String dispatchType) {
		this.dispatchType = dispatchType;
	}

	public String getStartOrg() {
		return startOrg;
	}

	public void setStartOrg(String startOrg) {
		this.startOrg = startOrg;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndLimitTime() {
		return endLimitTime;
	}

	public void setEndLimitTime(String endLimitTime) {
		this.endLimitTime = endLimitTime;
	}

	public String getDutyOrg() {
		return dutyOrg;
	}

	public void setDutyOrg(String dutyOrg) {
		this.dutyOrg = dutyOrg;
	}

	public String getDutyUserId() {
		return dutyUserId;
	}

	public void setDutyUserId(String dutyUserId) {
		this.dutyUserId = dutyUserId;
	}

	public String getStartUserId() {
		return startUserId;
	}

	public void setStartUserId(String startUserId) {
		this.startUserId = startUserId;
	}

	public String getFeedbackLimitTime() {
		return feedbackLimitTime;
	}

	public void setFeedbackLimitTime(String feedbackLimitTime) {
		this.feedbackLimitTime = feedbackLimitTime;
	}

	public String getFeedbackEndTime() {
		return feedbackEndTime;
	}

	public void setFeedbackEndTime(String feedbackEndTime) {
		this.feedbackEndTime = feedbackEndTime;
	}

}
