/*
 * Requests Android runtime permissions through `PermissionChecker` and turns its three results
 * into dialogs and `OnPermissionRequestListener` calls. A grant goes straight to the listener. A
 * denial that can still be explained shows a dialog whose positive button asks again for just the
 * denied permissions. A denial that leads to settings shows a dialog that tries to open the app
 * settings screen and reports whether it opened. Both dialogs are non-cancelable, so the user must
 * pick a button, and each button either calls the listener or starts another request.
 * `getDenyPermissionNames` turns the denied permissions into the group names shown in those
 * dialogs.
 */
package com.velvara.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.velvara.permission.core.PermissionChecker;
import com.velvara.permission.core.PermissionResultCallBack;
import com.smart.permission.R;

import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
    private OnPermissionRequestListener mListener;
    /**
     * Set by `requestPermissions`. `getDenyPermissionNames` reads it, so names can only be built
     * after a request has started.
     */
    private Context mApplicationContext;

    public PermissionUtil(@NonNull OnPermissionRequestListener listener) {
        mListener = listener;
    }

    public void requestPermissions(final Context context, final String[] permissions) {
        // Stored before the request, so the result callbacks can look up group-name strings with
        // it.
        mApplicationContext = context.getApplicationContext();
        PermissionChecker.getInstance().request(context, permissions, 6, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                mListener.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(String[] allPermissions, String[] deniedPermissions) {
                // The dialog is built on the `context` passed in, not on the stored application
                // context.
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_setting)
                        .setMessage(String.format(context.getString(R.string.permission_request_due_to_reject_never),
                                getDenyPermissionNames(deniedPermissions)))
                        .setPositiveButton(R.string.permission_apply_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If the settings screen can't be started, a toast is shown, and
                                // the listener still receives `false`.
                                boolean intentStart = PermissionChecker.getInstance().startAppSettings(context);
                                if (!intentStart) {
                                    Toast.makeText(context, R.string.permission_failed_by_rom, Toast.LENGTH_LONG).show();
                                }
                                mListener.onPermissionSetting(intentStart);
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mListener.onPermissionDenied();
                            }
                        })
                        .show();
            }

            @Override
            public void onRationalShowDenied(final String[] deniedPermissions) {
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_description)
                        .setMessage(String.format(context.getString(R.string.permission_request_due_to_reject),
                                getDenyPermissionNames(deniedPermissions)))
                        .setPositiveButton(R.string.permission_apply_request, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Asks again for only the denied subset. This call also resets
                                // `mApplicationContext` from the same `context`.
                                requestPermissions(context, deniedPermissions);
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mListener.onPermissionDenied();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Checks permission groups in a fixed order and appends each group's name at most once,
     * however many of its members were denied. For example, READ_CONTACTS plus GET_ACCOUNTS
     * produce one contacts entry. Permissions outside these groups add nothing, and an empty array
     * gives "".
     */
    private String getDenyPermissionNames(String[] permissions) {
        List<String> listArray = Arrays.asList(permissions);
        StringBuilder denyPermissionNames = new StringBuilder();

        if (listArray.contains(Manifest.permission.READ_CALENDAR) ||
                listArray.contains(Manifest.permission.WRITE_CALENDAR)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_calendar));
        }
        if (listArray.contains(Manifest.permission.CAMERA)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_camera));
        }
        if (listArray.contains(Manifest.permission.READ_CONTACTS) ||
                listArray.contains(Manifest.permission.WRITE_CONTACTS) ||
                listArray.contains(Manifest.permission.GET_ACCOUNTS)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_contacts));
        }
        if (listArray.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                listArray.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_location));
        }
        if (listArray.contains(Manifest.permission.RECORD_AUDIO)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_microphone));
        }
        if (listArray.contains(Manifest.permission.READ_PHONE_STATE) ||
                listArray.contains(Manifest.permission.CALL_PHONE) ||
                listArray.contains(Manifest.permission.READ_CALL_LOG) ||
                listArray.contains(Manifest.permission.WRITE_CALL_LOG) ||
                listArray.contains(Manifest.permission.USE_SIP) ||
                listArray.contains(Manifest.permission.PROCESS_OUTGOING_CALLS)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_phone));
        }
        if (listArray.contains(Manifest.permission.BODY_SENSORS)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_sensors));
        }
        if (listArray.contains(Manifest.permission.SEND_SMS) ||
                listArray.contains(Manifest.permission.RECEIVE_SMS) ||
                listArray.contains(Manifest.permission.READ_SMS) ||
                listArray.contains(Manifest.permission.RECEIVE_WAP_PUSH) ||
                listArray.contains(Manifest.permission.RECEIVE_MMS)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_sms));
        }
        if (listArray.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                listArray.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            denyPermissionNames.append(mApplicationContext.getString(R.string.permission_storage));
        }

        // drop the trailing separator, if any
        int separatorIndex = denyPermissionNames.lastIndexOf("、");
        // `lastIndexOf` returns -1 when no group name was appended, so nothing is deleted then.
        if (separatorIndex >= 0) {
            denyPermissionNames.deleteCharAt(separatorIndex);
        }
        return denyPermissionNames.toString();
    }

    public interface OnPermissionRequestListener {
        void onPermissionGranted();
        void onPermissionDenied();
        /**
         * `success` tells whether the app settings screen could be started.
         */
        void onPermissionSetting(boolean success);
    }
}
