/*
 * Drives the fisheye helper against a play manager, reading back the manager's last coordinate
 * data and its fisheye calls by reflection. Window rectangles are computed only after a fisheye
 * type and a screen size have been set with reset. Some results are posted to the main looper, so
 * the tests idle it before looking. Each rectangle is an int[5] of window id, x, y, width and
 * height. The touch tests map points to windows and drags to move or rotate calls, and the colour
 * test compares colour maps with and without a main window.
 */
package com.android.dahua.dhplaycomponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.dahua.dhplaycomponent.common.CorrectMode;
import com.android.dahua.dhplaycomponent.common.InstallType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** What FishEyeComputeHelper hands the player: window rectangles, touched windows and colours. */
@RunWith(RobolectricTestRunner.class)
public class FishEyeComputeHelperTest {
    /**
     * Wall mounting is used in every test, and the vertical move check depends on it.
     */
    private static final int WALL = InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_WALL);

    private PlayManagerProxy player;
    private FishEyeComputeHelper helper;

    @Before
    public void setUp() {
        player = new PlayManagerProxy();
        helper = new FishEyeComputeHelper();
        helper.setPlayManager(player);
    }

    private WinCoordinateInfo sent() {
        // The last window coordinate data the helper sent, or null if nothing has been sent yet.
        return ReflectionHelpers.getField(player, "lastCoordinateData");
    }

    private static <T> T field(WinCoordinateInfo info, String name) {
        return ReflectionHelpers.getField(info, name);
    }

    private static void idle(long millis) {
        // The tests idle for 0 ms after a resolution reset and for 200 ms after a mode change
        // before they read what was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void panoramaModesComputeTheirWindowRectangles() {
        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA));
        helper.setScreenResolution(1080, 1920, false);
        idle(0);
        assertNull("a size without reset is only kept", sent());

        helper.setScreenResolution(1080, 1920, true);
        idle(0);
        int[][] rects = field(sent(), "subWinCoordinateMap");
        // Height 1080 and width 1920. The double panorama splits the height into two rows of 540:
        // window 0 starts at y 0 and window 1 at y 540, and both are 1920 wide.
        assertArrayEquals(new int[]{0, 0, 0, 1920, 540}, rects[0]);
        assertArrayEquals(new int[]{1, 0, 540, 1920, 540}, rects[1]);
        // Unused slots stay all zeros.
        assertArrayEquals(new int[5], rects[2]);

        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA));
        helper.setFishEyeModeChange();
        idle(200);
        rects = field(sent(), "subWinCoordinateMap");
        assertArrayEquals(new int[]{0, 0, 0, 1920, 1080}, rects[0]);
        assertArrayEquals("the mode change clears the second half", new int[5], rects[1]);
    }

    @Test
    public void touchFindsTheWindowUnderIt() {
        helper.doUserTouchClick(100, 600);
        assertNull("no touch is handled before the fisheye type is set", sent());

        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA));
        helper.setScreenResolution(1080, 1920, true);
        idle(0);
        assertEquals(0, helper.getTouchInWindowID(100, 100));
        assertEquals(1, helper.getTouchInWindowID(100, 600));
        // y 540 lies on the border between the two rows, and x 0 lies on the left edge. Borders
        // count as outside, so both give -1.
        assertEquals("edges belong to no window", -1, helper.getTouchInWindowID(100, 540));
        assertEquals(-1, helper.getTouchInWindowID(0, 100));

        helper.doUserTouchClick(100, 600);
        // A click inside window 1 sends that window as the chosen child.
        assertEquals(1, (int) field(sent(), "childID"));
    }

    @Test
    public void wallMountMovesTheTouchedWindowVertically() {
        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA));
        helper.setScreenResolution(1080, 1920, true);
        idle(0);
        helper.doUserTouchClick(100, 100);
        helper.doUserTouchBegin(100, 100);
        // The 50-pixel downward drag works out to 379.26, which integer division stores as 379.
        helper.doUserTouchMoving(100, 150);
        Map<String, int[]> calls = ReflectionHelpers.getField(player, "fishEyeCalls");
        // window 0, direction 2 (down), 8192 * 50 / 1080, on sub-window 0
        assertArrayEquals(new int[]{0, 2, 379, 0}, calls.get("move"));
    }

    @Test
    public void circleModeRotatesAroundTheChosenWindowsCentre() {
        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION));
        Map<String, int[]> calls = ReflectionHelpers.getField(player, "fishEyeCalls");
        // a drag with no window chosen since the last touch end turns nothing
        helper.doUserTouchBegin(1540, 810);
        helper.doUserTouchMoving(1440, 910);
        assertArrayEquals(new int[]{0, 0, 4}, calls.get("rotate"));

        // the main window as the player gives it: the lower right quarter of a 1920x1080 screen
        int[][] rects = ReflectionHelpers.getField(helper, "mSubWinCoordinate");
        // Written straight into the helper's rectangle array in the id, x, y, width, height
        // layout. Window 4 therefore spans x 960 to 1920 and y 540 to 1080, with its centre at
        // (1440, 810).
        rects[4] = new int[]{4, 960, 540, 960, 540};
        helper.doUserTouchClick(1440, 810);
        helper.doUserTouchBegin(1540, 810);
        // Relative to that centre, the drag goes from (100, 0) to (0, 100), which is the quarter
        // turn checked below.
        helper.doUserTouchMoving(1440, 910);
        // a quarter turn around its centre (1440, 810): 90 degrees * 128
        assertArrayEquals(new int[]{0, 11520, 4}, calls.get("rotate"));
    }

    @Test
    public void coloursWithAndWithoutAMainWindow() {
        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA));
        // Clearing the mode change sends the coordinate data at once, which gives the colour map
        // without a main window.
        helper.clearFishEyeModeChange();
        Map<Integer, Integer> plain = field(sent(), "colorIDMap");
        assertEquals(-1, (int) field(sent(), "mainWinID"));
        assertNull("no outlines without a main window", field(sent(), "fishEyeCoordinate"));

        // The eight-region mode's main window is 4: it takes colour 8 and the later windows shift down.
        helper.setPlayWindowResolution(1080, 1920);
        helper.setFishEyeType(WALL, CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION));
        idle(200);
        Map<Integer, Integer> withMain = field(sent(), "colorIDMap");
        assertEquals(4, (int) field(sent(), "mainWinID"));
        // Windows before 4 keep their colours. Window 4 takes plain colour 8, and windows 5 to 8
        // take plain colours 4 to 7, each shifted by one place.
        assertEquals(plain.get(3), withMain.get(3));
        assertEquals(plain.get(8), withMain.get(4));
        assertEquals(plain.get(4), withMain.get(5));
        assertEquals(plain.get(7), withMain.get(8));
        assertNotNull(field(sent(), "fishEyeCoordinate"));

        helper.setShowCoordinateLine(false);
        // With coordinate lines turned off, the data sent on the next click carries no fisheye
        // coordinates.
        helper.doUserTouchClick(10, 10);
        assertNull(field(sent(), "fishEyeCoordinate"));
    }

    @Test
    public void pointInPolygonCountsCrossings() {
        int[][] square = {{0, 0}, {100, 0}, {100, 100}, {0, 100}};
        // Crossing count: (50, 50) lies inside the square and (150, 50) outside. A two-point shape
        // has no inside, and null also gives false.
        assertEquals(true, helper.IsWithIn(50, 50, square));
        assertEquals(false, helper.IsWithIn(150, 50, square));
        assertEquals(false, helper.IsWithIn(50, 50, new int[][]{{0, 0}, {100, 100}}));
        assertEquals(false, helper.IsWithIn(50, 50, null));
    }
}
