package com.elvalia.myengineering.base;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of the video screens: short messages and the progress dialog.
 */
public abstract class PlayBaseActivity extends BaseActivity {
    protected ProgressDialog mProgressDialog;

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * It does nothing when no dialog was made or it is already hidden, so callers can call it
     * whenever they like.
     */
    public void dissmissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
