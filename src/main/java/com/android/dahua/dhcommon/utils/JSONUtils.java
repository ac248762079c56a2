/*
 * Wraps Gson to turn objects into JSON text, parse JSON text into typed objects, and fetch a named
 * member or array from a parsed JSON object. Each method builds its own Gson and keeps no state,
 * so calls can come in any order.
 */
package com.android.dahua.dhcommon.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * json数据操作类
 */
public class JSONUtils {
    public static String toJSON(Object src) {
        return new Gson().toJson(src);
    }

    public static <T> T parseT(String json, Class<T> cls) {
        Gson g = new Gson();
        return g.fromJson(json, cls);
    }

    public static <T> T parseT(String json) {
        Gson g = new Gson();
        return g.fromJson(json, new TypeToken<T>() {
        }.getType());
    }

    /**
     * 获得一个子元素
     */
    public static JsonElement getJsonSubObject(JsonElement root, String subObjName) {
        if (null == root) {
            return null;
        }
        // getAsJsonObject throws IllegalStateException when root is not a JSON object, so only a
        // null root gets the early null.
        JsonObject rootObject = root.getAsJsonObject();
        if (null == rootObject) {
            return null;
        }
        JsonElement subE = rootObject.get(subObjName);
        if (null == subE) {
            return null;
        }
        return subE;
    }

    /**
     * 获得一个子数组
     */
    public static JsonArray getJsonSubArray(JsonElement root, String subArrayName) {
        if (null == root) {
            return null;
        }
        JsonObject rootObject = root.getAsJsonObject();
        if (null == rootObject) {
            return null;
        }
        JsonElement subE = rootObject.get(subArrayName);
        if (null == subE) {
            return null;
        }
        // A member that exists but is not an array makes getAsJsonArray throw instead of returning
        // null.
        return subE.getAsJsonArray();
    }
}
