package com.android.business.entity;

/**
 *  @ 名称：<strong>AlarmGroupType</strong>
 */

public class AlarmGroupType {
	/**
	 * Alarm group type codes kept as strings; the values are not in numeric order and there is no
	 * "13".
	 */
	public static String ALARM_INPUT_CHL = "3";// 报警输入通道
	public static String ENC_CHL = "2";// 编码通道
	public static String IVS_CHANNEL = "4";// 智能通道
	public static String DOOR_CHANNEL = "5";// 门禁通道
	public static String SYSTEM = "6";// 系统 
	public static String ENVIRONMENT = "7";// 环境
	public static String ALARM_HOST = "8";// 报警主机
	public static String VECHILE = "9";// 车辆
	public static String VTT = "10";// 语音intercom
	public static String THERMAL = "11";//体温检测
	/**
	 * Code 12 has no description.
	 */
	public static String MCS = "12";
	public static String DEVICE = "1";// 设备
	public static String TRAFFIC_ALARM = "14";//交通告警
	public static String DOOR_EXCEPTION = "15";// 门禁异常
	public static String DOOR_ALARM = "16";// 门禁报警
	public static String TRAFFIC_VIOLATION = "17";// 交通违章
	public static String PERSON_TYPE = "18";// 人员身份
	public static String FACE_RECOGNIZE = "19";//人脸识别监测
	public static String EMERGENCY = "20";//紧急预案
}
