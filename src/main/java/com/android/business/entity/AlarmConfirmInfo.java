package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

/**
 *  @ 名称：<strong>AlarmConfirmInfo</strong>
 */

public class AlarmConfirmInfo extends DataInfo {
	/**
	 * Empty-string and zero defaults keep unset fields non-null when sent.
	 */
	public String alarmSrcDevId = "";// 告警源编号
	public long alarmOccurTime = 0;// 告警发生时间
	public long confirmTime = 0;// 告警确认时间
	/**
	 * -1 means no handling result has been set.
	 */
	public int dealWith = -1;// 告警处理结果
	public int alarmType = 0;// 报警类型
	public String alarmMessage = "";// 报警信息
	public int eventType = 0;// 事件类型
	/* 批量确认实体类 */
	public String alarmId = "";// 报警id
	public String handleUser = "";// 处理人id
	public String handleStatus = "";// 处理操作id
	public String dispatchUser = "";// 单个任务转发人id
	public List<String> mailReceivers = new ArrayList<>();// 邮件接收人
	public String comment = "";// 处理记录
}
