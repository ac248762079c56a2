/*
 * Holds a serial number, route and signing user id as Strings with plain getters and setters.
 */
package com.android.business.entity.dispatch;

public class PoliceBackFeedSignParams {
	private String serialNumber;// 调度流水号
	/**
	 * route is a String here, not an int as in CreatorEstimateParams and LeaderCheckPassParams, so
	 * its value is passed as text.
	 */
	private String route;
	private String signUserId;// 签收用户Id

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSignUserId() {
		return signUserId;
	}

	public void setSignUserId(String signUserId) {
		this.signUserId = signUserId;
	}

}
