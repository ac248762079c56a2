package com.elvalia.myengineering.activity;

/** Log tags of the screens. */
public class Tag {
    /**
     * Every screen logs under this one tag, so filtering the log by it shows them all.
     */
    public static final String Warn = "MyEngineering";
}
