/*
 * Reads the permissions, ticket and request code from its intent and asks Android for the
 * permissions only on a first creation. Whatever the answer, it hands the ticket back to
 * PermissionChecker and closes.
 */
package com.velvara.permission.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * PermissionChecker's own see-through screen: asks Android for the permissions, hands the
 * answer back and closes.
 */
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private String[] mPermissions;
    private int mTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissions = getIntent().getStringArrayExtra(PermissionChecker.EXTRA_PERMISSIONS);
        mTicket = getIntent().getIntExtra(PermissionChecker.EXTRA_TICKET, 0);
        // Without permissions there is nothing to ask, so the screen closes at once without
        // calling onAnswered.
        if (mPermissions == null) {
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, mPermissions,
                    getIntent().getIntExtra(PermissionChecker.EXTRA_REQUEST_CODE, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is not read; PermissionChecker checks the granted state again itself.
        PermissionChecker.getInstance().onAnswered(this, mTicket, mPermissions);
        finish();
    }
}
