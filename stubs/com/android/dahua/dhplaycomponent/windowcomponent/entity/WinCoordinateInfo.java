// Stand-in for the native video player, which is not served; the fisheye outlines a window draws.
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

import java.util.Map;

/**
 * Only stores what the setters give; with no getters, nothing set here is read back or drawn.
 */
public class WinCoordinateInfo {
    private int childID;
    private boolean selectMainWindow;
    private Map<Integer, Integer> colorIDMap;
    private int[][] subWinCoordinateMap;
    private int mainWinID;
    private Map<Integer, int[][]> fishEyeCoordinate;

    public void setChildID(int childID) {
        this.childID = childID;
    }

    public void setSelectMainWindow(boolean selectMainWindow) {
        this.selectMainWindow = selectMainWindow;
    }

    public void setColorIDMap(Map<Integer, Integer> colorIDMap) {
        this.colorIDMap = colorIDMap;
    }

    public void setSubWinCoordinateMap(int[][] subWinCoordinateMap) {
        this.subWinCoordinateMap = subWinCoordinateMap;
    }

    public void setMainWinID(int mainWinID) {
        this.mainWinID = mainWinID;
    }

    public void setFishEyeCoordinate(Map<Integer, int[][]> fishEyeCoordinate) {
        this.fishEyeCoordinate = fishEyeCoordinate;
    }
}
