/*
 * Sends in-process broadcasts through LocalBroadcastManager and holds the action strings used with
 * them. The public send builds an Intent whose action is the given string, copies the bundle's
 * extras into it when a bundle is given, and passes it to the private send. ActionDelayBroadCast
 * uses the public send for its merged batches.
 */
package com.android.business.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.android.business.exception.BusinessException;

public class BroadCase {
 
	/**
	 * Any exception from the manager lookup or from sendBroadcast is rethrown as
	 * BusinessException(11, e), so callers handle a single exception type.
	 */
	private static void send( Intent intent,Context context) throws BusinessException {
		try{
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }catch (Exception e) {
        	throw new BusinessException(11, e);
		}
	}
	/**
	 * A null bundle gives an Intent carrying only the action; only receivers registered for that
	 * exact action string get it.
	 */
	public static void send(String action,Bundle bundle,Context context) throws BusinessException{
		Intent intent = new Intent(action);
		if(null!=bundle){
			intent.putExtras(bundle);
		}
		BroadCase.send(intent, context);
		
	}
	
	
	
	/**
	 * Action names for send. Each value equals its constant's name, so a receiver's IntentFilter
	 * must use the same string. If the strings differ on either side, the broadcast is simply not
	 * delivered.
	 */
	public final static class Action{
		public static final String CHANNEL_ACTION_GPS_UPDATE ="CHANNEL_ACTION_GPS_UPDATE";
		public static final String CHANNEL_ACTION_PUSH_OPRATE_DOOR ="CHANNEL_ACTION_PUSH_OPRATE_DOOR";
		public static final String DEVICE_ACTION_PUSH_ADD_DEVICE="DEVICE_ACTION_PUSH_ADD_DEVICE";
		public static final String DEVICE_ACTION_PUSH_MODIFY_DEVICE="DEVICE_ACTION_PUSH_MODIFY_DEVICE";
		public static final String DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY="DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY";
		public static final String DEVICE_ACTION_PUSH_UPDATE_DEVICE="DEVICE_ACTION_PUSH_UPDATE_DEVICE";
		public static final String GROUP_ACTION_UPDATE_GROUP="GROUP_ACTION_UPDATE_GROUP";
		public static final String MAP_NOTIFY_BITMAP_CHANGED="MAP_NOTIFY_BITMAP_CHANGED";
		public static final String USER_ROLE_CHANGED ="USER_ROLE_CHANGED";
		public static final String LICENSE_EXPIRED="LICENSE_EXPIRED";
		
		public static final String USER_ACTION_PASSWORD_CHANGE="USER_ACTION_PASSWORD_CHANGE";

		/**vt*/
		public static final String GENERAL_JSON_NOTIFY ="GENERAL_JSON_NOTIFY";
		/**
		 * These call actions are separate strings, so a receiver that should react to several of
		 * them must add each one to its filter.
		 */
		public static final String VT_CALL_NOTIFY ="VT_CALL_NOTIFY";
		public static final String RINGVT_CALL_NOTIFY="RINGVT_CALL_NOTIFY";
		public static final String ANSWER_VT_CALL_NOTIFY ="ANSWER_VT_CALL_NOTIFY";
		public static final String CANCEL_VT_CALL_NOTIFY ="CANCEL_VT_CALL_NOTIFY";
		public static final String BUSY_VT_CALL_NOTIFY ="BUSY_VT_CALL_NOTIFY";
		public static final String BYE_VT_CALL_NOTIFY="BYE_VT_CALL_NOTIFY";
		
		/**组相关事件*/
		public static final String GROUP_ACTION_PUSH_ADD_DEVICE ="GROUP_ACTION_PUSH_ADD_DEVICE";

		public static final String GROUP_ACTION_PUSH_ADD_GROUP="GROUP_ACTION_PUSH_ADD_GROUP";

		public static final String GROUP_ACTION_PUSH_DEL_GROUP="GROUP_ACTION_PUSH_DEL_GROUP";
		public static final String GROUP_ACTION_PUSH_DEL_DEVICE="GROUP_ACTION_PUSH_DEL_DEVICE";
		public static final String GROUP_ACTION_PUSH_MODIFY_GROUP="GROUP_ACTION_PUSH_MODIFY_GROUP";
		
		/**用户相关事件*/
		public static final String MOBILE_USER_ALARM_REPORT = "MOBILE_USER_ALARM_REPORT";
		/**
		 * 单元门活体
		 */
		public static final String SCS_STATUS_NOTIFY = "SCS_STATUS_NOTIFY";
		public static final String SCS_BYE_NOTIFY = "SCS_BYE_NOTIFY";
		public static final String SCS_MESSAGE_NOTIFY = "SCS_MESSAGE_NOTIFY";
		/**
		 * 预案
		 */
		public static final String SCHEME_ADD = "SCHEME_ADD";
		public static final String SCHEME_DEL = "SCHEME_DEL";
		public static final String SCHEME_UPDATE = "SCHEME_UPDATE";
		/**
		 * Actions match as whole strings, not prefixes, so a receiver registered for SCHEME_ADD
		 * does not get SCHEME_ADD_BY_QUERY.
		 */
		public static final String SCHEME_ADD_BY_QUERY = "SCHEME_ADD_BY_QUERY";

		/**
		 * Because this action is separate from the add, delete and update actions, it gives
		 * receivers a distinct event to wait for.
		 */
		public static final String SCHEME_LOAD_FINISH = "SCHEME_LOAD_FINISH";
		/**推送的告警消息action*/
		/**门禁告警*/
		public static final String MESSAGE_ACTION_PUSH_DOOR_ALARM_HANDLE_MESSAGE = "MESSAGE_ACTION_PUSH_DOOR_ALARM_HANDLE_MESSAGE";
		/**视频告警*/
		public static final String MESSAGE_ACTION_PUSH_VIDEO_ALARM_HANDLE_MESSAGE = "MESSAGE_ACTION_PUSH_VIDEO_ALARM_HANDLE_MESSAGE";
		/**卡口告警*/
		public static final String MESSAGE_ACTION_PUSH_BAYONET_ALARM_HANDLE_MESSAGE = "MESSAGE_ACTION_PUSH_BAYONET_ALARM_HANDLE_MESSAGE";

		/**新的告警消息*/
		public static final String MESSAGE_ACTION_PUSH_NEW_MESSAGE = "MESSAGE_ACTION_PUSH_NEW_MESSAGE";
		/**新的上线消息*/
		public static final String MESSAGE_ACTION_PUSH_NEW_ONLINE_MESSAGE = "MESSAGE_ACTION_PUSH_NEW_ONLINE_MESSAGE";
		/**门禁消息*/
		public static final String MESSAGE_ACTION_PUSH_DOOR_MESSAGE = "MESSAGE_ACTION_PUSH_DOOR_MESSAGE";
		/**门禁状态消息*/
		public static final String MESSAGE_ACTION_PUSH_DOOR_STATUS_MESSAGE = "MESSAGE_ACTION_PUSH_DOOR_STATUS_MESSAGE";
		/**视频消息*/
		public static final String MESSAGE_ACTION_PUSH_VIDEO_ALARM_MESSAGE = "MESSAGE_ACTION_PUSH_VIDEO_ALARM_MESSAGE";
		/**卡口消息*/
		public static final String MESSAGE_ACTION_PUSH_BAYONET_MESSAGE = "MESSAGE_ACTION_PUSH_BAYONET_MESSAGE";
		/**地图通道消息*/
		public static final String MAP_NOTIFY_CHANNEL_CHANGED = "MAP_NOTIFY_CHANNEL_CHANGED";
		/**增加电视墙*/
		public static final String MESSAGE_ACTION_MSG_GROUP_NEW_MESSAGE = "MESSAGE_ACTION_MSG_GROUP_NEW_MESSAGE";
		/**电视墙消息队列*/
		public static final String MESSAGE_ACTION_MSG_GROUP_HANDLE_MESSAGE = "MESSAGE_ACTION_MSG_GROUP_HANDLE_MESSAGE";
		
		/**主动状态通知，包含多媒体服务、设备*/
		public static final String SERVER_DISCONNECTED = "SERVER_DISCONNECTED";
		/**
		 * SERVER_DISCONNECTED and SERVER_RECONNECT_SUCCESS are separate actions, so a receiver
		 * that tracks connection state must register for both.
		 */
		public static final String SERVER_RECONNECT_SUCCESS = "SERVER_RECONNECT_SUCCESS";
		
		public static final String SD_ACTION_FORMAT_STATUS_CHANGE = "SD_ACTION_FORMAT_STATUS_CHANGE";
		/**视频分享推送*/
		public static final String VIDEO_SHARE_ACTION_ADD = "VIDEO_SHARE_ACTION_ADD";
		public static final String VIDEO_SHARE_ACTION_DEL = "VIDEO_SHARE_ACTION_DEL";
		public static final String VIDEO_SHARE_ACTION_SHARE_MESSAGE = "VIDEO_SHARE_ACTION_SHARE_MESSAGE";
		/**视频通行推送*/
		public static final String PASS_MANAGER_NODE_CONNECTED = "PASS_MANAGER_NODE_CONNECTED";
		public static final String PASS_MANAGER_NODE_DISCONNECTED = "PASS_MANAGER_NODE_DISCONNECTED";
		public static final String PASS_MANAGER_VIDEO_CLOSE = "PASS_MANAGER_VIDEO_CLOSE";
		/**
		 * Adding an action needs only a new constant here, since send accepts any string and
		 * nothing else in this class changes.
		 */
		public static final String ZB_ACTION_FIND_NEW = "ZB_ACTION_FIND_NEW";
	}		
	
}
