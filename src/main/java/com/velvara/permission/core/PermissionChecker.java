/*
 * request answers at once when every permission is already held. Otherwise it files the callback
 * under a new ticket and starts PermissionActivity with the permissions, request code and ticket.
 * That screen calls onAnswered with the ticket. onAnswered removes the callback and picks exactly
 * one outcome: granted, denied with a rationale still possible, or denied. The ticket, not the
 * request code, finds the callback, so two requests with the same code stay apart.
 */
package com.velvara.permission.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for permissions and reports the answer to a callback. It asks through its own
 * PermissionActivity, so the calling screen does not forward onRequestPermissionsResult.
 */
public class PermissionChecker {
    /**
     * Intent extra keys that PermissionActivity reads back.
     */
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_CODE = "request_code";
    static final String EXTRA_TICKET = "ticket";

    private static final PermissionChecker INSTANCE = new PermissionChecker();

    /**
     * Callbacks waiting for an answer, by ticket. Access is locked on the array itself.
     */
    private final SparseArray<PermissionResultCallBack> mPending = new SparseArray<>();
    /**
     * Incremented before use, so the first ticket is 1. Each request gets its own ticket even when
     * callers reuse a request code.
     */
    private int mLastTicket;

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public void request(Context context, String[] permissions, int requestCode, PermissionResultCallBack callBack) {
        // Already held: the callback runs at once on the caller's thread and no screen is shown.
        // An empty permission array counts as all granted.
        if (deniedOf(context, permissions).length == 0) {
            callBack.onPermissionGranted();
            return;
        }
        int ticket;
        synchronized (mPending) {
            ticket = ++mLastTicket;
            mPending.put(ticket, callBack);
        }
        Intent intent = new Intent(context, PermissionActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_REQUEST_CODE, requestCode)
                .putExtra(EXTRA_TICKET, ticket);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the app's page in the system settings; false when the system has none to open. */
    public boolean startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Android has answered the request with this ticket. */
    void onAnswered(Activity activity, int ticket, String[] permissions) {
        PermissionResultCallBack callBack;
        synchronized (mPending) {
            callBack = mPending.get(ticket);
            // Removed as it is read, so a second answer for one ticket finds nothing and returns.
            mPending.remove(ticket);
        }
        if (callBack == null) {
            return;
        }
        // Checked again rather than read from the dialog's results, so it reflects the state after
        // the user answered.
        String[] denied = deniedOf(activity, permissions);
        if (denied.length == 0) {
            callBack.onPermissionGranted();
            return;
        }
        // If any denied permission can still be explained to the user, onRationalShowDenied gets
        // the denied ones. This is what follows a plain denial without "don't ask again".
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callBack.onRationalShowDenied(denied);
                return;
            }
        }
        // No denied permission can be explained any more, as after "don't ask again". The callback
        // gets the requested and the denied permissions.
        callBack.onPermissionDenied(permissions, denied);
    }

    private static String[] deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Keeps the order of the given array; empty when all are held.
        return denied.toArray(new String[0]);
    }
}
