/*
 * Carries the inputs of a processing step as a mutable bean whose setters store values unchecked.
 */
package com.android.business.entity.dispatch;

public class CreatorEstimateParams {
	private String taskId;// 任务ID
	private String operator;// 处理人Guid
	/**
	 * route is a primitive int, so an unset route reads as 0, while id is a Long and stays null;
	 * isApproving is kept as text, not a boolean.
	 */
	private int route;// 审批状态
	private String opinion; // 处理意见
	private String isApproving;// 是否下发审核
	private Long id;// 主键id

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
	public String getOpinion() {
		return opinion;
	}
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
	public String getIsApproving() {
		return isApproving;
	}
	public void setIsApproving(String isApproving) {
		this.isApproving = isApproving;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

}
