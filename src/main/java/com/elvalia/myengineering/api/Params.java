package com.elvalia.myengineering.api;

/**
 * The web app's address and the video platform account that the page hands over.
 */
public class Params {
    /** The web app the main screen shows; the system property web.base.url sets it. */
    public static String BASEURL = System.getProperty("web.base.url", "http://127.0.0.1:8080/");
    /**
     * QueryDataWebView.queryData sets these from the page. They stay empty until the page calls
     * it.
     */
    public static String UserName = "";
    public static String PassWord = "";
}
