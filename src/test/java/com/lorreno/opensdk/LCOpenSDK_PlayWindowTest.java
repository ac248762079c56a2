/*
 * Tests LCOpenSDK_PlayWindow alone: a window is built in a plain FrameLayout with index 3 and
 * reports through an Events listener. The listener records which index began playing and every
 * player result. Play calls return at once and finish on other threads that post back to the main
 * looper. Tests either poll with await or, after a stop, wait for the single posted reply and
 * check that it was ignored. Device login goes through the Login singleton, and the zoom tests
 * call scale and translate directly on a laid-out view.
 */
package com.lorreno.opensdk;

import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorreno.opensdk.login.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LCOpenSDK_PlayWindowTest {
    /**
     * Differs from 0 and from the brother index 5, so each reported index shows which context
     * produced it.
     */
    private static final int INDEX = 3;

    /** Apps subclass the event listener directly, as the window's proxy needs. */
    public static class Events extends LCOpenSDK_EventListener {
        /**
         * Copy-on-write lists let the test thread read while a callback thread appends.
         */
        final List<Integer> began = new CopyOnWriteArrayList<Integer>();
        final List<String> results = new CopyOnWriteArrayList<String>();

        @Override
        public void onPlayBegan(int index) {
            began.add(index);
        }

        @Override
        public void onPlayerResult(int index, String code, int type) {
            // Kept as "index:code:type" so a single string comparison checks all three values.
            results.add(index + ":" + code + ":" + type);
        }
    }

    private final Events events = new Events();
    private FrameLayout owner;
    private LCOpenSDK_PlayWindow window;

    @Before
    public void setUp() {
        owner = new FrameLayout(RuntimeEnvironment.getApplication());
        window = new LCOpenSDK_PlayWindow();
        // initPlayWindowPutsSurfaceInOwnerView relies on this call alone adding the surface as the
        // owner's only child.
        window.initPlayWindow(RuntimeEnvironment.getApplication(), owner, INDEX);
        window.setWindowListener(events);
    }

    /** Runs the main looper until the condition holds; background tasks post to it. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls for 5 s (5,000,000,000 ns), idling the main looper and sleeping 10 ms each round.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void loginDevice(String sn) {
        // Registers one device with the given serial; tests that skip this, with E1 and M1, play
        // serials the login manager does not know.
        assertEquals(0, Login.getInstance().initLoginMgr("p2p.example.com", 8800, "user", "pwd", true));
        assertTrue(Login.getInstance().addDevices("[{\"Sn\":\"" + sn + "\",\"User\":\"u\",\"Pwd\":\"p\"}]"));
    }

    @Test
    public void initPlayWindowPutsSurfaceInOwnerView() {
        assertEquals(1, owner.getChildCount());
        assertSame(window.getWindowView(), owner.getChildAt(0));
        assertTrue(owner.getChildAt(0) instanceof SurfaceView);
    }

    @Test
    public void playRtspRealPlaysWithWindowContext() throws Exception {
        loginDevice("R1");
        window.playRtspReal("token", "R1", 1, 0);

        // the player reports with the context it was given; the window only hands on its own
        await(() -> !events.began.isEmpty());
        assertEquals(Collections.singletonList(INDEX), events.began);
        assertTrue(events.results.isEmpty());
        // Mode 1 is the one requested above, and it stays because no replay happened.
        assertEquals(1, window.getCurrentStreamMode());
    }

    @Test
    public void errorCodeFromPrepareReachesOnPlayerResult() throws Exception {
        // An empty token and no device login make prepare fail. The code then arrives in
        // onPlayerResult with the window's index and type 0, not in onPlayBegan.
        window.playRtspReal("", "E1", 1, 0);

        await(() -> !events.results.isEmpty());
        assertEquals(Collections.singletonList(INDEX + ":400000:0"), events.results);
        assertTrue(events.began.isEmpty());
    }

    @Test
    public void p2pFailureReplaysOnceThroughMts() throws Exception {
        // no P2P link to M1: the player fails the P2P stream, the window replays it through MTS
        window.playRtspReal("token", "M1", 1, 0);

        await(() -> !events.began.isEmpty());
        assertTrue(events.results.isEmpty());
        // The test detects the replay from mode 2 instead of the requested 1, with no error
        // result.
        assertEquals(2, window.getCurrentStreamMode());
    }

    /**
     * Forces the MTS path, so no device login is needed; the stop tests play device S1, channel 0
     * with it.
     */
    private static final String MTS_PLAY = "{\"className\":\"RTSPRTCamera\",\"RTSPRTCamera\":{\"accessToken\":\"token\","
            + "\"deviceID\":\"S1\",\"channelID\":0,\"rtspExtInfo\":{\"isForceMts\":true}}}";

    @Test
    public void stopPlayDropsResultStillInFlight() throws Exception {
        window.playWithJsonString(MTS_PLAY);
        // Stopped straight after the call, while prepare is still running off the main thread.
        window.stopPlay();
        assertResultDropped();
    }

    @Test
    public void stopCloudDropsResultStillInFlight() throws Exception {
        window.playCloud("token", "C2", "0", "record2", 0);
        window.stopCloud();
        assertResultDropped();
    }

    @Test
    public void stopBrotherPlayDropsResultStillInFlight() throws Exception {
        window.playBrotherWithJsonString(5, MTS_PLAY);
        window.stopBrotherPlay();
        assertResultDropped();
    }

    @Test
    public void brotherPlayReportsItsOwnIndexAndStopKeepsMainContext() throws Exception {
        window.playBrotherWithJsonString(5, MTS_PLAY);

        await(() -> !events.began.isEmpty());
        assertEquals(Collections.singletonList(5), events.began);
        // The brother stream reported index 5, not INDEX; stopping it must leave the main context
        // unchanged.
        String main = window.getCustomContext();
        window.stopBrotherPlay();
        assertEquals(main, window.getCustomContext());
    }

    /** Waits for the prepare result to reach the main looper, then checks that nothing played. */
    private void assertResultDropped() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + 5_000_000_000L;
        // Spins without idling while nothing is queued, so it returns as soon as the prepare reply
        // is posted; idle() then runs that reply.
        while (main.isIdle()) {
            assertTrue("prepare never answered", System.nanoTime() < end);
            Thread.sleep(10);
        }
        main.idle();
        // Status 0 with no callbacks shows that the stopped window ignored the late reply.
        assertEquals(0, window.getPlayerStatus());
        assertTrue(events.began.isEmpty());
        assertTrue(events.results.isEmpty());
    }

    @Test
    public void playCloudPlays() throws Exception {
        window.playCloud("token", "C1", "0", "record1", 0);

        await(() -> !events.began.isEmpty());
        assertEquals(Collections.singletonList(INDEX), events.began);
        // Cloud playback also reports mode 2, without any device login.
        assertEquals(2, window.getCurrentStreamMode());
    }

    @Test
    public void doTranslateKeepsPictureInsideWindow() {
        window.getWindowView().layout(0, 0, 1000, 500);
        // With a 1000 by 500 view at scale 2, translation is clamped to ±1 whatever the pixel
        // distance. +2000 px in x gives 1 and -2000 px in y gives 1, so y runs opposite to pixel
        // y; -6000 and +2000 give -1 and -1.
        window.doScale(2f);
        window.doTranslate(0, 0);
        window.doTranslate(2000, -2000);
        assertEquals(1f, window.getTranslateX(), 1e-4f);
        assertEquals(1f, window.getTranslateY(), 1e-4f);

        window.doTranslate(-6000, 2000);
        assertEquals(-1f, window.getTranslateX(), 1e-4f);
        assertEquals(-1f, window.getTranslateY(), 1e-4f);
    }

    @Test
    public void doScaleAtOrBelowOneResets() {
        window.doScale(2f);
        window.doTranslating(0.5f, 0f);
        // A scale of 0.5 resets scale to 1 and drops the earlier 0.5 shift in x to 0.
        window.doScale(0.5f);
        assertEquals(1f, window.getScale(), 1e-4f);
        assertEquals(0f, window.getTranslateX(), 1e-4f);

        // A value above 1 is kept as given.
        window.doScale(1.5f);
        assertEquals(1.5f, window.getScale(), 1e-4f);
    }
}
