/*
 * Drives the login screen and the live-view screen end to end under Robolectric. Each test puts an
 * account in Params, builds LoginDssActivity, and runs the main looper until its device list
 * fills. Some tests then tap the first channel and build PlayOnlineActivity from the intent that
 * the tap started for a result. Assertions read on-screen text, the command log in PlatformData,
 * and private player fields reached by reflection. playerController keeps the last player's
 * controller so a test can take it through teardown.
 */
package com.elvalia.myengineering.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.ChannelInfo;
import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.elvalia.myengineering.R;
import com.elvalia.myengineering.api.Params;
import com.elvalia.myengineering.group.GroupHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The video screens: platform login with the device list, and the live view it opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private Application app;
    /**
     * Set by play(); statusQueuedAtCloseIsDropped needs it to pause, stop and destroy the player
     * it opened.
     */
    private ActivityController<PlayOnlineActivity> playerController;

    @Before
    public void setUp() {
        // Runs before any login in the test. Later checks on getCommands(), such as the empty list
        // after a refused login, count on seeing only this test's commands.
        PlatformData.reload();
        // Channels of an earlier test's login would otherwise show until this login's load.
        ReflectionHelpers.setField(GroupHelper.getInstance(), "channelList", new ArrayList<ChannelInfo>());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** As the page's bridge does: the account goes to Params, then the screen starts. */
    private ActivityController<LoginDssActivity> login(String user, String password) {
        // Static fields, so they outlive the test; each call overwrites both before the screen is
        // built.
        Params.UserName = user;
        Params.PassWord = password;
        return Robolectric.buildActivity(LoginDssActivity.class, new Intent(app, LoginDssActivity.class)).setup();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 5000 ms. Each round fails once the deadline has passed, runs due
        // main-looper work, then sleeps 20 ms, so there are at most about 250 rounds. A condition
        // that is already true returns without idling.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling delivers work that other threads posted to the main thread; without it, a
            // condition fed by such posts would never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapping keeps the checked exception out of the helper, so lambdas and tests
                // need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    private static ListView deviceList(LoginDssActivity activity) {
        // Waits only for a first row; callers that need the whole list wait again, as
        // loginShowsTheSampleChannels does for five.
        waitFor(() -> {
            ListView list = activity.findViewById(R.id.device_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        // Looked up again because the lambda cannot hand its local view out.
        return activity.findViewById(R.id.device_list);
    }

    /** Logs in, taps the first channel and opens what the tap asked for. */
    private PlayOnlineActivity play(LoginDssActivity activity) {
        ListView list = deviceList(activity);
        // Position 0 with id 0 stands for a tap on the first channel, which makes the login screen
        // start the player for a result.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The shadow records the intent with its request code instead of launching it;
        // receiveResult later uses that record to route the player's result back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        // setup() takes the player through create, start and resume with the exact intent the tap
        // built.
        playerController = Robolectric.buildActivity(PlayOnlineActivity.class, started.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return playerController.get();
    }

    private static String playText(PlayOnlineActivity player) {
        return ((TextView) player.findViewById(R.id.play)).getText().toString();
    }

    private static PlayManagerProxy manager(PlayOnlineActivity player) {
        // Reads a private field by name; renaming mPlayManager in the activity breaks every
        // playback check.
        return ReflectionHelpers.getField(player, "mPlayManager");
    }

    @Test
    public void loginShowsTheSampleChannels() {
        ListAdapter adapter = deviceList(login("admin", "admin123").get()).getAdapter();
        // Rows may arrive over several posts, and deviceList returns after the first, so the full
        // count of 5 is awaited here.
        waitFor(() -> adapter.getCount() == 5);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        assertEquals("[Lobby, Reception, Gate, Aisle 1, Aisle 2]", names.toString());
        // Only the first command's prefix is fixed; the text after the @ is not checked.
        assertTrue(PlatformData.getCommands().get(0).startsWith("login admin@"));
    }

    @Test
    public void wrongAccountEndsTheScreen() {
        LoginDssActivity activity = login("admin", "wrong").get();
        // A refused login closes the screen; isFinishing turns true once the refusal is handled on
        // the main looper.
        waitFor(activity::isFinishing);
        assertTrue(PlatformData.getCommands().isEmpty());
        // the list shows only after a login
        assertNull(activity.findViewById(R.id.device_list));
    }

    @Test
    public void tapPlaysTheChannelInOneFullWindow() {
        LoginDssActivity activity = login("admin", "admin123").get();
        PlayOnlineActivity player = play(activity);
        @SuppressWarnings("unchecked")
        List<ChannelInfo> channels = (List<ChannelInfo>) player.getIntent().getSerializableExtra("channel_info_list");
        // The intent carries a one-entry list holding only the tapped channel, not all five.
        assertEquals(1, channels.size());
        assertEquals("1000001$1$0$0", channels.get(0).getChnSncode());
        assertEquals(app.getString(R.string.play_stop), playText(player));
        // Window 0 is both playing and maximized, so the single channel fills the view.
        assertTrue(manager(player).isPlaying(0));
        assertEquals(0, (int) ReflectionHelpers.getField(manager(player), "maximizedWindow"));
    }

    @Test
    public void playButtonStopsAndStartsTheSelectedWindow() {
        PlayOnlineActivity player = play(login("admin", "admin123").get());
        player.findViewById(R.id.play).performClick();
        // The stop takes effect within the click, so no idle is needed before this check.
        assertFalse(manager(player).isPlaying(0));
        assertEquals(app.getString(R.string.play_play), playText(player));

        player.findViewById(R.id.play).performClick();
        // The restart completes through posted main-thread work, so idling must come before
        // isPlaying(0) can turn true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager(player).isPlaying(0));
        assertEquals(app.getString(R.string.play_stop), playText(player));
    }

    @Test
    public void networkAbortShowsItsToastAndStops() {
        PlayOnlineActivity player = play(login("admin", "admin123").get());
        IMediaPlayListener listener = ReflectionHelpers.getField(player, "iMediaPlayListener");
        // Called straight from the test thread; the activity's handling shows on screen only after
        // the idle below.
        listener.onPlayeStatusCallback(0, PlayStatusType.eNetworkaAbort, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.play_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(manager(player).isPlaying(0));
        assertEquals(app.getString(R.string.play_play), playText(player));
    }

    @Test
    public void statusQueuedAtCloseIsDropped() {
        PlayOnlineActivity player = play(login("admin", "admin123").get());
        IMediaPlayListener listener = ReflectionHelpers.getField(player, "iMediaPlayListener");
        listener.onPlayeStatusCallback(0, PlayStatusType.eStreamPlayed, 0);
        playerController.pause().stop().destroy();
        // eStreamPlayed was sent while the screen lived and ePlayFailed after destroy. The idle
        // runs both, and the test fails if that late work throws on the torn-down screen.
        listener.onPlayeStatusCallback(0, PlayStatusType.ePlayFailed, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isDestroyed());
    }

    @Test
    public void backReturns202AndClosesTheLoginScreen() {
        LoginDssActivity activity = login("admin", "admin123").get();
        PlayOnlineActivity player = play(activity);
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
        assertEquals(202, shadowOf(player).getResultCode());

        // The player's intent matches the request recorded in play(), so result code 202 reaches
        // the login screen, which then finishes.
        shadowOf(activity).receiveResult(player.getIntent(), shadowOf(player).getResultCode(),
                shadowOf(player).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheLoginScreenLogsOut() {
        ActivityController<LoginDssActivity> controller = login("admin", "admin123");
        // Waits for the device list so that the login has completed before the screen is torn
        // down.
        deviceList(controller.get());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> commands = PlatformData.getCommands();
        // Only the last command is checked, so the logout must be the final one sent after
        // destroy.
        assertEquals("logout admin", commands.get(commands.size() - 1));
    }
}
