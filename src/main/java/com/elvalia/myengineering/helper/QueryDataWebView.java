package com.elvalia.myengineering.helper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elvalia.myengineering.api.Params;

/**
 * The object the page calls as AndroidJs: it hands over the video platform account and opens
 * the video screen.
 */
public class QueryDataWebView {
    public static final int REQUEST_VIDEO = 100;

    private final Activity mActivity;
    private final Class<?> mTarget;

    public QueryDataWebView(Activity activity, Class<?> target) {
        mActivity = activity;
        mTarget = target;
    }

    /** Called by the page with the platform account; opens the screen given to the constructor. */
    @JavascriptInterface
    public void queryData(String userName, String passWord) {
        // The account is stored first, so it is in Params by the time the screen starts.
        Params.UserName = userName;
        Params.PassWord = passWord;
        // WebView calls JavascriptInterface methods on a background thread, so the screen is
        // started on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startActivityForResult(new Intent(mActivity, mTarget), REQUEST_VIDEO);
            }
        });
    }
}
