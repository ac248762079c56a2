/*
 * Holds a set of dispatch identifiers and names as a plain mutable bean: each private field has a
 * getter and setter that read or assign it directly, with no validation, defaults or derived
 * values. Implementing Serializable lets standard Java serialization write an instance out, and
 * every field is a String, Long or int, all of which serialization handles.
 */
package com.android.business.entity.dispatch;

import java.io.Serializable;

public class CommBundleInfo implements Serializable {
	/**
	 * Id is a boxed Long, so it stays null until setId is called, whereas authorityType below is a
	 * primitive and reads 0 when never set.
	 */
	private Long Id;
	private String taskId;
	private String handlerIds; // 调度处理人及部门id
	private String displayName;
	private String serialNumber; // 流水号
	private String createUserId;
	private int authorityType; // 权限凭证
	private String userId;
	private String dutyOrgNames;
	private String dutyOrgId;
	private String orderId; // 案卷编号

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Long getId() {
		return Id;
	}

	public void setId(Long id) {
		Id = id;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getHandlerIds() {
		return handlerIds;
	}

	public void setHandlerIds(String handlerIds) {
		this.handlerIds = handlerIds;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public int getAuthorityType() {
		return authorityType;
	}

	public void setAuthorityType(int authorityType) {
		this.authorityType = authorityType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDutyOrgNames() {
		return dutyOrgNames;
	}

	public void setDutyOrgNames(String dutyOrgNames) {
		this.dutyOrgNames = dutyOrgNames;
	}

	public String getDutyOrgId() {
		return dutyOrgId;
	}

	public void setDutyOrgId(String dutyOrgId) {
		this.dutyOrgId = dutyOrgId;
	}

}
