/*
 * Keeps the fisheye dewarp layout of the selected play window in screen coordinates and turns
 * touch clicks, drags and pinches into fish-eye calls on the PlayManagerProxy. setFishEyeType
 * fixes the main window index from the correct mode. Size and mode changes then post a recompute
 * on the Handler that fills the sub-window rectangles, then the region outlines drawn inside the
 * main window. mSubWinCoordinate, mFishEyeCoordinateMap and the click selection are shared by
 * every handler. Each recompute or gesture that changes the picture ends by pushing a fresh
 * WinCoordinateInfo through setCoordinateData.
 */
package com.android.dahua.dhplaycomponent;

import android.graphics.Color;
import android.os.Handler;

import com.android.dahua.dhplaycomponent.common.CorrectMode;
import com.android.dahua.dhplaycomponent.common.InstallType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.velvara.logmodule.LogHelperEx;

import java.util.HashMap;
import java.util.Map;

public class FishEyeComputeHelper {

    private PlayManagerProxy mPlayManager;
    /**
     * Target space for every rectangle and outline this class publishes.
     */
    private int screenResolutionH, screenResolutionW;
    private int playWindowHeight, playWindowWidth;
    /**
     * The touch pair holds the last move point, so each drag step is measured from the previous
     * event.
     */
    private int preXClick, preYClick, preXTouch, preYTouch;
    /**
     * Built with the no-argument constructor, so posted recomputes run on the looper of the thread
     * that created this object.
     */
    private Handler mHandler = new Handler();
    /**
     * Row index of the sub-window hit by the last click, or -1; cleared at touch end.
     */
    private int currentSelectWinID = -1;
    /**
     * Sub-window that drags and zooms act on; when the click hit the main window, it is the region
     * under the point.
     */
    private int childWinID = -1;
    /**
     * -1 means unset; every touch handler returns early until setFishEyeType has been called.
     */
    private int installType = -1, correctMode = -1;
    /**
     * Key is a sub-window row index; value is 160 points in screen coordinates outlining that
     * region inside the main window.
     */
    private Map<Integer, int[][]> mFishEyeCoordinateMap = new HashMap();
    /**
     * Each of the nine rows is id, x, y, width, height.
     */
    private int[][] mSubWinCoordinate = new int[9][5];
    /**
     * Row showing the overview picture with region outlines; -1 in modes without one.
     */
    private int mainWinIndex = -1;
    /**
     * Slot 8 is given only to the main window; the other slots go to sub-windows in order.
     */
    private static final Map<Integer, Integer> ColorIDMap = new HashMap<Integer, Integer>(){{
        put(0, Color.argb(0xFF, 0x25,0xfd,0x22));
        put(1, Color.argb(0xFF, 0x15, 0x07 ,0xa2));
        put(2, Color.argb(0xFF, 0xee, 0xf3, 0x65));
        put(3, Color.argb(0xFF, 0x94, 0x2a ,0xb0));
        put(4, Color.argb(0xFF, 0x4d, 0xc0 ,0xc7));
        put(5, Color.argb(0xFF, 0x68, 0x23 ,0x1c));
        put(6, Color.argb(0xFF, 0x5d, 0xd1 ,0xa4));
        put(7, Color.argb(0xFF, 0x10, 0x00 ,0x00));
        put(8, Color.argb(0xFF, 0xaa, 0x27 ,0x2c));
    }};

    /**
     * When false, outlines are left out of the published WinCoordinateInfo.
     */
    private boolean isShowCoordinate = true;

    public void setPlayManager(PlayManagerProxy playManager) {
        mPlayManager = playManager;
    }

    /**
     * With isReset false the sizes are only stored; true posts an immediate recompute. Rectangles
     * are rebuilt before outlines because outline mapping reads the main window's rectangle.
     */
    public void setScreenResolution(int height, int width, boolean isReset) {
        screenResolutionH = height;
        screenResolutionW = width;
        if (isReset) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getChildWindowRect();
                    if (mainWinIndex >= 0) {
                        getFishEyeCoordinate();
                    }
                    mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
                }
            });
        }
    }

    /**
     * Same recompute as a screen reset, but posted 200 ms later; mainWinIndex must already be set,
     * or no outlines are computed.
     */
    public void setPlayWindowResolution(int height, int width) {
        playWindowHeight = height;
        playWindowWidth = width;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getChildWindowRect();
                if (mainWinIndex >= 0) {
                    getFishEyeCoordinate();
                }
                mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
            }
        }, 200);
    }

    /**
     * mainWinIndex is derived only here, so a later correctMode change needs this call to move the
     * main window.
     */
    public void setFishEyeType(int installType, int correctMode) {
        this.installType = installType;
        this.correctMode = correctMode;
        mainWinIndex = getMainWindowID();
    }

    public void setShowCoordinateLine(boolean isShowCoordinateLine) {
        isShowCoordinate = isShowCoordinateLine;
    }

    /**
     * Drops selection, outlines and rectangles but keeps mainWinIndex, then rebuilds the layout
     * after 200 ms.
     */
    public void setFishEyeModeChange() {
        mFishEyeCoordinateMap.clear();
        currentSelectWinID = -1;
        childWinID = -1;
        mSubWinCoordinate = new int[9][5];
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getChildWindowRect();
                if (mainWinIndex >= 0) {
                    getFishEyeCoordinate();
                }
                mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
            }
        }, 200);
    }

    /**
     * Publishes synchronously with mainWinIndex -1 and zeroed rows, so receivers get no outlines
     * and empty rectangles.
     */
    public void clearFishEyeModeChange() {
        mFishEyeCoordinateMap.clear();
        currentSelectWinID = -1;
        mainWinIndex = -1;
        childWinID = -1;
        mSubWinCoordinate = new int[9][5];
        mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
    }

    /**
     * Example for double panorama with H=1080, W=1920: row 0 is (0,0,0,1920,540) and row 1 is
     * (1,0,540,1920,540). Plain panorama fills row 0 with the whole screen.
     */
    private void getChildWindowRect() {
        if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA)) {
            mSubWinCoordinate[0][0] = 0;
            mSubWinCoordinate[0][1] = 0;
            mSubWinCoordinate[0][2] = 0;
            mSubWinCoordinate[0][3] = screenResolutionW;
            mSubWinCoordinate[0][4] = screenResolutionH / 2;
            mSubWinCoordinate[1][0] = 1;
            mSubWinCoordinate[1][1] = 0;
            mSubWinCoordinate[1][2] = screenResolutionH / 2;
            mSubWinCoordinate[1][3] = screenResolutionW;
            mSubWinCoordinate[1][4] = screenResolutionH / 2;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA)) {
            mSubWinCoordinate[0][0] = 0;
            mSubWinCoordinate[0][1] = 0;
            mSubWinCoordinate[0][2] = 0;
            mSubWinCoordinate[0][3] = screenResolutionW ;
            mSubWinCoordinate[0][4] = screenResolutionH;
        } else {
            // The circle flag is 0 only for the four original-plus-region modes; the next argument
            // is 0 only for panorama plus one EPTZ. The 160-point buffer is discarded; only the
            // rectangles are kept.
            int selectWindow = mPlayManager.getSelectedWindowIndex();
            mPlayManager.fishEyeGetOptInfo(selectWindow, isCircleType()?0:1,
                    correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_ONE_EPTZ)?0:1, screenResolutionH, screenResolutionW, new int[160][2], mSubWinCoordinate);
            // scale sub-window rects from play-window space to screen space
            for (int i = 0; i < mSubWinCoordinate.length; i++) {
                // Example: x=100 in a 960-wide play window on a 1920-wide screen gives
                // 100*1920/960=200; multiplying before dividing keeps integer precision.
                mSubWinCoordinate[i][1] =  mSubWinCoordinate[i][1] * screenResolutionW / playWindowWidth;
                mSubWinCoordinate[i][2] =  mSubWinCoordinate[i][2] * screenResolutionH / playWindowHeight;
                mSubWinCoordinate[i][3] =  mSubWinCoordinate[i][3] * screenResolutionW / playWindowWidth;
                mSubWinCoordinate[i][4] =  mSubWinCoordinate[i][4] * screenResolutionH / playWindowHeight;
            }
        }
    }

    /**
     * Only rows with positive width and height get an outline, fetched by that row's id and stored
     * under the row index.
     */
    private void getFishEyeCoordinate() {
        for (int i = 0; i < mSubWinCoordinate.length; i++) {
            if (mSubWinCoordinate[i][3] > 0 && mSubWinCoordinate[i][4] > 0) {
                int[][] fishEyeCoordinate = new int[160][2];
                mPlayManager.fishEyeGetOptInfo(mPlayManager.getSelectedWindowIndex(), isCircleType()?0:1,
                        mSubWinCoordinate[i][0], screenResolutionH, screenResolutionW, fishEyeCoordinate, new int[9][5]);
                mFishEyeCoordinateMap.put(i, changeFishEyeCoordinateLocal(fishEyeCoordinate));
            }
        }
    }

    // maps coordinates normalized to 0..8192 into the main window's screen rect
    private int[][] changeFishEyeCoordinateLocal(int[][] inCoordinate) {
        // Example: main rect x=0, width 960, input x=4096 gives 0+960*4096/8192=480. The output
        // always has 160 points, so input longer than that would overflow it.
        int[][] outCoordinate = new int[160][2];
        for (int i = 0; i < inCoordinate.length; i++) {
            outCoordinate[i][0] = mSubWinCoordinate[mainWinIndex][1] + mSubWinCoordinate[mainWinIndex][3] * inCoordinate[i][0] / 8192;
            outCoordinate[i][1] = mSubWinCoordinate[mainWinIndex][2] + mSubWinCoordinate[mainWinIndex][4] * inCoordinate[i][1] / 8192;
        }
        return outCoordinate;
    }

    private boolean isCircleType() {
        return correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_TWO_EPTZ_REGION) ||
                correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION) ||
                correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_FOUR_EPTZ_REGION) ||
                correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION);
    }

    /**
     * Modes not listed, such as plain and double panorama, give -1, which turns off outline work
     * and region picking inside the main window.
     */
    private int getMainWindowID() {
        if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_ONE_EPTZ)) {
            return 1;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_TWO_EPTZ_REGION)) {
            return 0;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)) {
            return 0;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_FOUR_EPTZ_REGION)) {
            return 0;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_SIX_EPTZ_REGION)) {
            return 6;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION)) {
            return 4;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_THREE_EPTZ_REGION)) {
            return 0;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_FOUR_EPTZ_REGION)) {
            return 0;
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_EIGHT_EPTZ_REGION)) {
            return 4;
        }
        return -1;
    }

    /**
     * With no main window row i gets colour i. Otherwise the main row gets slot 8 and later rows
     * shift down one; e.g. main 4 gives rows 0-3 colours 0-3, row 4 colour 8 and rows 5-8 colours
     * 4-7.
     */
    private WinCoordinateInfo getWinCoordinateInfo() {
        WinCoordinateInfo winCoordinateInfo = new WinCoordinateInfo();
        winCoordinateInfo.setChildID(childWinID);
        winCoordinateInfo.setSelectMainWindow( currentSelectWinID == mainWinIndex );
        Map<Integer, Integer> colorMap = new HashMap();
        for (int i = 0; i < mSubWinCoordinate.length; i++) {
            if (mainWinIndex == -1) {
                colorMap.put(i, ColorIDMap.get(i));
            } else if (i == mainWinIndex) {
                colorMap.put(i, ColorIDMap.get(8));
            } else if (i < mainWinIndex) {
                colorMap.put(i, ColorIDMap.get(i));
            } else {
                colorMap.put(i, ColorIDMap.get(i - 1));
            }
        }
        winCoordinateInfo.setColorIDMap(colorMap);
        winCoordinateInfo.setSubWinCoordinateMap(mSubWinCoordinate);
        winCoordinateInfo.setMainWinID(mainWinIndex);
        if (mainWinIndex >= 0 && isShowCoordinate) {
            winCoordinateInfo.setFishEyeCoordinate(mFishEyeCoordinateMap);
        }
        return winCoordinateInfo;
    }

    /**
     * Circle modes test the point against the stored outlines with the even-odd rule. Other modes
     * ask the play manager about each non-main id, using the point scaled into the main window's
     * 0..8192 space. Returns the first match or -1.
     */
    private int getSelectWinIDInMainWindow(int x, int y) {
        if (isCircleType()) {
            for (int i = 0; i < mFishEyeCoordinateMap.size(); i++) {
                 if (IsWithIn(x, y, mFishEyeCoordinateMap.get(i))) {
                     return i;
                 }
            }
        } else {
            for (int i = 0; i < mSubWinCoordinate.length; i++) {
                int id = mSubWinCoordinate[i][0];
                if (id == mainWinIndex) continue;
                // Example: main x=0, width 960, touch x=480 gives 8192*480/960=4096.
                if (mPlayManager.fishEyeCheckPointPosition(mPlayManager.getSelectedWindowIndex(), id,
                        8192 * (x - mSubWinCoordinate[mainWinIndex][1]) / mSubWinCoordinate[mainWinIndex][3],
                        8192 * (y - mSubWinCoordinate[mainWinIndex][2]) / mSubWinCoordinate[mainWinIndex][4])) {
                    return id;
                }
            }
        }
        return -1;
    }

    public void doUserTouchClick(int x, int y) {
        if (installType == -1 || correctMode == -1) return;
        preXClick = x;
        preYClick = y;
        currentSelectWinID = getTouchInWindowID(x, y);
        // A click outside the main window makes that window itself the child; inside it, the
        // region under the point is the child.
        childWinID = (currentSelectWinID == mainWinIndex && mainWinIndex >= 0 ? getSelectWinIDInMainWindow(preXClick, preYClick) : currentSelectWinID);
        mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
    }

    /**
     * Only the start point is stored; selection comes from the click handler.
     */
    public void doUserTouchBegin(int x, int y) {
        if (installType == -1 || correctMode == -1) return;
        preXTouch = x;
        preYTouch = y;
    }

    /**
     * Branch order matters. A selected child drags its region, then circle modes rotate the main
     * picture. Double panorama moves both halves, plain panorama moves the clicked window, and all
     * other modes move the main window.
     */
    public void doUserTouchMoving(int x, int y) {
        if (installType == -1 || correctMode == -1) return;
        int distanceX = x - preXTouch;
        int distanceY = y - preYTouch;
        LogHelperEx.d("26499", "doUserTouchMoving offsetX: " + distanceX + " offsetY: " + distanceY);
        if (childWinID >= 0 && mainWinIndex >= 0) {
            int[][] pFishEye = new int[160][2];
            int circleType = isCircleType() ? 0 : 1;
            // Deltas are scaled to the clicked window's size; e.g. 96 px in a 960-wide window
            // gives 96*8192/960=819. The returned outline replaces only this child's entry.
            mPlayManager.fishEyeDragPic(mPlayManager.getSelectedWindowIndex(), circleType, childWinID, distanceX * 8192 / mSubWinCoordinate[currentSelectWinID][3], distanceY * 8192 / mSubWinCoordinate[currentSelectWinID][4], pFishEye);
            mFishEyeCoordinateMap.put(childWinID, changeFishEyeCoordinateLocal(pFishEye));
            mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
        } else if (isCircleType()) {
            mPlayManager.fishEyeRotate(mPlayManager.getSelectedWindowIndex(), getCircleDirection(preXTouch, preYTouch, x, y), mainWinIndex, new int[160][2]);
            if (mainWinIndex >= 0) {
                getFishEyeCoordinate();
            }
            mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA)) {
            // The same direction and range are sent for ids 0 and 1, and nothing is published
            // afterwards.
            mPlayManager.fishEyeMove(mPlayManager.getSelectedWindowIndex(), getMoveDirection(distanceX, distanceY), getMoveRange(distanceX, distanceY), 0, new int[160][2]);
            mPlayManager.fishEyeMove(mPlayManager.getSelectedWindowIndex(), getMoveDirection(distanceX, distanceY), getMoveRange(distanceX, distanceY), 1, new int[160][2]);
        } else if (correctMode == CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PANORAMA)) {
            mPlayManager.fishEyeMove(mPlayManager.getSelectedWindowIndex(), getMoveDirection(distanceX, distanceY), getMoveRange(distanceX, distanceY), currentSelectWinID, new int[160][2]);
        } else {
            mPlayManager.fishEyeMove(mPlayManager.getSelectedWindowIndex(), getMoveDirection(distanceX, distanceY), getMoveRange(distanceX, distanceY), mainWinIndex, new int[160][2]);
            if (mainWinIndex >= 0) {
                getFishEyeCoordinate();
            }
            mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
        }
        // Storing the current point makes the next delta relative to this event, not to the touch
        // start.
        preXTouch = x;
        preYTouch = y;
    }

    /**
     * Wall mount uses vertical motion, 2 for positive dy and 3 otherwise; other mounts use
     * horizontal, 0 for negative dx and 1 otherwise, so a zero delta gives 3 or 1.
     */
    private int getMoveDirection(int distanceX, int distanceY) {
        if (installType == InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_WALL)) {
            return distanceY > 0 ? 2 : 3;
        } else {
            return distanceX < 0 ? 0 : 1;
        }
    }

    /**
     * Range is 0 with no selected window. The horizontal case divides before multiplying by 15;
     * e.g. dx 60 in width 960 gives 8192*60/960=512, times 15 is 7680.
     */
    private int getMoveRange(int distanceX, int distanceY) {
        if (currentSelectWinID < 0) {
            return 0;
        }
        if (installType == InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_WALL)) {
            return 8192 * Math.abs(distanceY) / mSubWinCoordinate[currentSelectWinID][4];
        } else {
            return 8192 * Math.abs(distanceX) / mSubWinCoordinate[currentSelectWinID][3] * 15;
        }
    }

    // signed rotation angle (degrees * 128) between start and end points around the window center;
    // with no selected window, the angle is 0
    private int getCircleDirection(int startX, int startY, int endX, int endY) {
        if (currentSelectWinID < 0) {
            return 0;
        }
        int centerX = mSubWinCoordinate[currentSelectWinID][1] + mSubWinCoordinate[currentSelectWinID][3] / 2;
        int centerY = mSubWinCoordinate[currentSelectWinID][2] + mSubWinCoordinate[currentSelectWinID][4] / 2;
        int startXO = startX - centerX;
        int startYO = startY - centerY;
        int endXO = endX - centerX;
        int endYO = endY - centerY;
        // Product of both radii; dividing the dot product by it gives the cosine of the swept
        // angle.
        double dist = Math.sqrt((double) startXO * startXO + (double) startYO * startYO) * Math.sqrt((double) endXO * endXO + (double) endYO * endYO);
        double cos = ((double) startXO * endXO + (double) startYO * endYO) / dist;
        double arc = Math.acos(cos);
        double angle = arc * 180 / Math.PI;
        // The cross product's sign picks the direction. Example: centre at origin, start (100,0),
        // end (0,100): angle 90, cross 10000 > 0, result 11520.
        return (startXO * endYO - startYO * endXO) > 0 ? (int)(angle * 128) : -(int)(angle * 128);
    }

    /**
     * Clearing the child makes later drags without a new click take the rotate or move branches,
     * and zoom is ignored.
     */
    public void doUserTouchEnd(int x, int y) {
        if (installType == -1 || correctMode == -1) return;
        preXTouch = preYTouch = 0;
        currentSelectWinID = -1;
        childWinID = -1;
    }

    /**
     * scale above 1 sends 0, otherwise 1, with a fixed step of 4; all outlines are then refetched
     * because the zoomed region's outline changes.
     */
    public void doUserZooming(float scale) {
        if (installType == -1 || correctMode == -1 || childWinID < 0) return;
        mPlayManager.fishEyeExtend(mPlayManager.getSelectedWindowIndex(), scale > 1.0f ? 0 : 1, 4, childWinID, new int[160][2]);
        if (mainWinIndex >= 0) {
            getFishEyeCoordinate();
        }
        mPlayManager.setCoordinateData(mPlayManager.getSelectedWindowIndex(), getWinCoordinateInfo());
    }

    /**
     * Bounds are strict, so edge points miss and zero-sized rows never match; the lowest matching
     * row index wins.
     */
    public int getTouchInWindowID(int x, int y) {
        for (int i = 0; i < mSubWinCoordinate.length; i++) {
            if (x > mSubWinCoordinate[i][1] && x < mSubWinCoordinate[i][1] + mSubWinCoordinate[i][3] &&
                    y > mSubWinCoordinate[i][2] && y < mSubWinCoordinate[i][2] + mSubWinCoordinate[i][4]) {
                return i ;
            }
        }
        return -1;
    }

    /**
     * Even-odd ray casting: counts polygon edges crossed to the left of the point; an odd count
     * means inside. Fewer than three points cannot enclose anything.
     */
    public boolean IsWithIn(int x, int y, int[][] vPoint) {
        if (vPoint == null || vPoint.length == 0) {
            return false;
        }
        if (vPoint.length < 3) {
            return false;
        }
        int nCount = 0; //交点个数
        int nLength = vPoint.length; //多边形点个数
        for (int i = 0; i < nLength; i++) {
            double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
            // The last vertex joins back to the first to close the polygon.
            if (i == nLength-1) {
                x1 = vPoint[i][0];
                y1 = vPoint[i][1];
                x2 = vPoint[0][0];
                y2 = vPoint[0][1];
            } else {
                x1 = vPoint[i][0];
                y1 = vPoint[i][1];
                x2 = vPoint[i+1][0];
                y2 = vPoint[i+1][1];
            }
            // The half-open range counts a vertex shared by two edges once, and a horizontal edge
            // never passes it.
            if ((y >= y1 && y < y2) || (y >= y2 && y < y1)) {
                double dy = y1 - y2;
                if (Math.abs(dy) > 0.0) {
                    // t is the x where the edge crosses row y; e.g. edge (0,0)-(10,10) at y=5
                    // gives t=0-(-10)*(-5)/(-10)=5, counted when x>5.
                    double t = x1 - (x1 - x2) * (y1 - y) / dy;
                    if (t < x) {
                        nCount++;
                    }
                }
            }
        }
        return nCount % 2 != 0;
    }

}
