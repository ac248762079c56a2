/*
 * One pending page callback is kept at a time. onShowFileChooser answers any earlier callback with
 * null, keeps the new one and starts a system chooser for the first accepted type. The activity's
 * forwarded onActivityResult then answers the kept callback once and clears it.
 */
package com.elvalia.myengineering.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elvalia.myengineering.R;

/**
 * The page's file input: opens a chooser and hands the picked file, or nothing when cancelled,
 * back to the page. The activity forwards its onActivityResult here.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * Results with any other request code are ignored by onActivityResult.
     */
    public static final int REQUEST_FILE_CHOOSER = 1001;

    private final Activity mActivity;
    private ValueCallback<Uri[]> mFilePathCallback;

    public MyWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A callback still waiting is answered with null, as cancelled, before it is replaced, so
        // the earlier file input does not wait for ever.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        String type = "*/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                && fileChooserParams.getAcceptTypes().length > 0
                && !fileChooserParams.getAcceptTypes()[0].isEmpty()) {
            type = fileChooserParams.getAcceptTypes()[0];
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        mActivity.startActivityForResult(Intent.createChooser(intent,
                mActivity.getString(R.string.web_file_chooser_title)), REQUEST_FILE_CHOOSER);
        // True tells WebView that the chooser is handled here and the callback will be answered.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        // A cancel, or an OK without data or without a URI, hands null to the page: no file.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        mFilePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        // Cleared so that a repeated result for the same request code is ignored.
        mFilePathCallback = null;
    }
}
