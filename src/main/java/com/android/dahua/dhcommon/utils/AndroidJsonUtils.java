/*
 * Wraps org.json parsing and child lookups so that a malformed string, or a missing or mistyped
 * key, gives null after printing the stack trace instead of throwing JSONException. Callers must
 * null-check every result before chaining further lookups.
 */
package com.android.dahua.dhcommon.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidJsonUtils {

	public static JSONObject parseObject(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static JSONArray parseArray(String json) {
		try {
			return new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A null object argument is not caught here and throws NullPointerException.
	 */
	public static JSONObject getSubObject(JSONObject object, String key) {
		JSONObject jsonObject = null;

		try {
			jsonObject = object.getJSONObject(key);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public static JSONArray getSubArray(JSONObject object, String key) {
		JSONArray jsonArray = null;
		try {
			jsonArray = object.getJSONArray(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}

	/**
	 * An index out of range and an element that is not an object both surface as JSONException, so
	 * both return null.
	 */
	public static JSONObject getSubObject(JSONArray array, int index) {
		try {
			return array.getJSONObject(index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
