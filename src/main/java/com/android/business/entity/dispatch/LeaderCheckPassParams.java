/*
 * Carries the inputs for an approval step as a mutable bean with unchecked setters: task id,
 * operator, route, creator id, serial number and opinion.
 */
package com.android.business.entity.dispatch;

public class LeaderCheckPassParams {
	private String taskId;// 任务id
	private String operator; // 处理人id
	/**
	 * route is a primitive int, so it reads 0 when never set; unlike CreatorEstimateParams, this
	 * class has no id field.
	 */
	private int route; // 当前审批状态
	private String createUserId;// 创建人Id
	private String serialNumber;// 调度流水号
	private String opinion; // 处理意见

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public int getRoute() {
		return route;
	}

	public void setRoute(int route) {
		this.route = route;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

}
