package com.android.business.dpsdk.entity;

/**
 * A general JSON reply as read from its text: {"result": ..., "error": {"code", "message"},
 * "params": ...}.
 */
public class GeneralJsonRevInfo {
    /**
     * Unlike the int result codes of the other replies, this result is a boolean.
     */
    public boolean result;
    public Error error;
    public Object params;

    public static class Error {
        public int code;
        public String message;
    }
}
