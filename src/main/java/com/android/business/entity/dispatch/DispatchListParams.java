/*
 * Wraps one String, dispatchJson, and nests DispatchInfo, a bean of list query fields with paging
 * defaults. The outer class only stores and returns its string; nothing here builds dispatchJson
 * from a DispatchInfo or parses it back, so the two are filled independently in this code.
 */
package com.android.business.entity.dispatch;

public class DispatchListParams {

	/**
	 * Stays null when the no-argument constructor is used, until setDispatchJson assigns it.
	 */
	private String dispatchJson;

	public DispatchListParams() {

	}

	/**
	 * Stores the given string as is, including null or an empty string.
	 */
	public DispatchListParams(String dispatchJson) {
		this.dispatchJson = dispatchJson;
	}

	public String getDispatchJson() {
		return dispatchJson;
	}

	public void setDispatchJson(String dispatchJson) {
		this.dispatchJson = dispatchJson;
	}

	/**
	 * Static nested, so it can be created without an outer DispatchListParams instance; its
	 * setters assign values directly, without checks.
	 */
	public static class DispatchInfo {

		/**
		 * A new instance therefore reports page 1 and pageSize 20 until setPage or setPageSize
		 * change them; both setters accept any int, including 0 or negatives.
		 */
		private int page = 1;
		private int pageSize = 20;
		/**
		 * Unlike page and pageSize, every String field from here on starts null.
		 */
		private String keyWord;
		private String dispatchFlowType;// 流程类型
		private String dispatchCategory;// 调度科类
		private String dispatchType;// 调度类型
		private String startOrg;// 起始部门
		private String startTime;// 起始时间
		private String endLimitTime;// 截止时间
		private String dutyOrg;// 责任单位
		private String dutyUserId;// 当前处理人
		private String startUserId;// 起始人
		private String feedbackLimitTime;// 回复期限
		private String feedbackEndTime;
		/**
		 * Display names are stored beside their ids, for example dispatchTypeName beside
		 * dispatchType; setting one never updates the other, so callers keep each pair consistent.
		 */
		private String dispatchFlowTypeName;
		private String dispatchTypeName;
		private String dutyUserName;
		private String startUserName;

		/**
		 * orderStatic, taskType and selectDate are plain strings like the rest; none is parsed or
		 * defaulted.
		 */
		private String orderStatic;
		private String taskType; // 任务类型
		private String selectDate; // 日期

		public String getDispatchFlowTypeName() {
			return dispatchFlowTypeName;
		}

		public void setDispatchFlowTypeName(String dispatchFlowTypeName) {
			this.dispatchFlowTypeName = dispatchFlowTypeName;
		}

		public String getDispatchTypeName() {
			return dispatchTypeName;
		}

		public void setDispatchTypeName(String dispatchTypeName) {
			this.dispatchTypeName = dispatchTypeName;
		}

		public String getDutyUserName() {
			return dutyUserName;
		}

		public void setDutyUserName(String dutyUserName) {
			this.dutyUserName = dutyUserName;
		}

		public String getStartUserName() {
			return startUserName;
		}

		public void setStartUserName(String startUserName) {
			this.startUserName = startUserName;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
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

		public String getTaskType() {
			return taskType;
		}

		public void setTaskType(String taskType) {
			this.taskType = taskType;
		}

		/**
		 * Returns the stored text exactly as set; no date parsing or formatting happens here.
		 */
		public String getSelectDate() {
			return selectDate;
		}

		public void setSelectDate(String selectDate) {
			this.selectDate = selectDate;
		}

		public String getOrderStatic() {
			return orderStatic;
		}

		public void setOrderStatic(String orderStatic) {
			this.orderStatic = orderStatic;
		}

	}
}
