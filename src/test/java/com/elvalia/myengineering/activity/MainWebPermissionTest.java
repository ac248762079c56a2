/*
 * Runs the main screen's permission flow through the library's PermissionActivity, answers it with
 * chosen grants, then checks which dialog the main screen shows. start builds and resumes
 * MainActivity and idles the looper so that the request gets started. answer then runs the started
 * permission screen by hand. Other tests cover a resume while a dialog is still waiting, the retry
 * from the rationale dialog, and the notification-access check driven by a secure settings value.
 */
package com.elvalia.myengineering.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.elvalia.myengineering.service.ActivituService;
import com.velvara.permission.core.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Permissions and notification access on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainWebPermissionTest {
    /**
     * The five permissions the main screen is expected to request when it resumes.
     */
    private static final String[] ASKED = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the permission screen that the main screen started and answers it. */
    private static ShadowActivity.PermissionsRequest answer(MainActivity main, String... granted) {
        // If the main screen started nothing, this returns null and the next line fails, so
        // callers must have triggered a request first.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen).getNextStartedActivity(); // Android's own permission screen
        if (granted.length > 0) {
            // Grants only the listed permissions; with none listed, every request stays refused.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        }
        // The result array is all zeros. The tests that expect refusals rely on the real grants
        // set above, not on this array.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // The permission screen must finish once it has handled the result.
        assertTrue(screen.isFinishing());
        return request;
    }

    private static String messageOf(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void resumeAsksForMicrophoneStoragePhoneAndCamera() {
        ShadowActivity.PermissionsRequest request = answer(start(), ASKED);
        // containsAll allows the request to hold more than the five permissions checked here.
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(ASKED)));
    }

    @Test
    public void allGrantedGivesNoDialog() {
        answer(start(), ASKED);
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity again = start();
        // When every permission is already held, a new main screen starts no permission screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedForGoodShowsSettingsDialogAndItsCancelTellsTheListener() {
        MainActivity main = start();
        // Storage is granted while camera, microphone and phone stay refused with no rationale,
        // which leads to the settings dialog.
        answer(main, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(messageOf(dialog).contains("相机、麦克风、电话权限"));
        assertFalse(messageOf(dialog).contains("存储"));
        assertEquals("去设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // still waiting for an answer: a resume does not ask again
        controller.pause().resume();
        // A resume while the dialog is still open must not start another request.
        assertNull(shadowOf(main).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        controller.pause().resume();
        // After the negative button has been pressed, the next resume asks again.
        Intent askedAgain = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), askedAgain.getComponent().getClassName());
    }

    @Test
    public void refusedWithRationaleShowsTheDialogThatAsksAgain() {
        MainActivity main = start();
        // A rationale for the camera turns the refusal into the dialog that asks again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // No permission is granted, so the message also lists storage.
        answer(main);

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(messageOf(dialog).contains("相机、麦克风、电话、存储权限"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent askedAgain = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), askedAgain.getComponent().getClassName());
    }

    @Test
    public void checkShowsTheNotificationDialogOnlyWithoutAccess() {
        MainActivity main = start();
        // The flattened component of the app's own listener service in this setting counts as
        // access, so check shows nothing.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(main, ActivituService.class).flattenToString());
        main.check();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                "other.app/other.app.Listener");
        main.check();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请前去打开用户通知权限(通知程序权限)", shadowOf(dialog).getMessage().toString());
    }
}
