// Stand-in for the native video player, which is not served; it decodes and draws nothing, but keeps
// each window's camera and play state and reports them to the listener as the player would.
package com.android.dahua.dhplaycomponent;

import android.content.Context;
import android.text.TextUtils;

import com.android.dahua.dhplaycomponent.camera.RTCamera.DPSRTCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayManagerProxy {

    /** What a window holds: the camera given to it. */
    public static class WindowChannelInfo {
        private final Camera camera;

        WindowChannelInfo(Camera camera) {
            this.camera = camera;
        }

        public Camera getCameraParam() {
            return camera;
        }
    }

    private PlayWindow playWindow;
    private IMediaPlayListener listener;
    private int windowsPerPage = 1;
    private int currentPage;
    private int selectedWindow;
    private int maximizedWindow = -1;
    private final List<Camera> cameras = new ArrayList<>();
    private final Set<Integer> playing = new HashSet<>();
    private final Set<Integer> eZoomWindows = new HashSet<>();
    private final Set<Integer> audioWindows = new HashSet<>();
    private final Map<Integer, WinCoordinateInfo> coordinateData = new HashMap<>();
    private WinCoordinateInfo lastCoordinateData;
    /**
     * Keeps only the arguments of the latest call of each fisheye kind, since each call replaces
     * its key's entry.
     */
    private final Map<String, int[]> fishEyeCalls = new HashMap<>();

    /**
     * Context and pageCount are ignored, and nothing moves currentPage off 0, so playCurpage
     * always plays the first windowsPerPage cameras.
     */
    public void init(Context context, int windowsPerPage, int pageCount, PlayWindow playWindow) {
        this.windowsPerPage = Math.max(1, windowsPerPage);
        this.playWindow = playWindow;
        currentPage = 0;
        selectedWindow = 0;
    }

    public void setOnMediaPlayListener(IMediaPlayListener listener) {
        this.listener = listener;
    }

    /** Window i gets camera i. */
    public void addCameras(List<Camera> cameraList) {
        cameras.clear();
        cameras.addAll(cameraList);
        playing.removeIf(index -> index >= cameras.size());
    }

    public void playCurpage() {
        int first = currentPage * windowsPerPage;
        for (int i = first; i < first + windowsPerPage && i < cameras.size(); i++) {
            playSingle(i);
        }
    }

    /** A camera carrying a platform handle plays; any other fails. */
    public void playSingle(int index) {
        if (index < 0 || index >= cameras.size()) {
            return;
        }
        Camera camera = cameras.get(index);
        boolean canPlay = camera instanceof DPSRTCamera
                && ((DPSRTCamera) camera).getCameraParam() != null
                && !TextUtils.isEmpty(((DPSRTCamera) camera).getCameraParam().getDpHandle());
        if (canPlay) {
            playing.add(index);
        } else {
            playing.remove(index);
        }
        // The callback comes at once, on the calling thread, with eStreamPlayed or ePlayFailed;
        // ePlayFirstFrame and eNetworkaAbort are never sent.
        if (listener != null) {
            listener.onPlayeStatusCallback(index, canPlay ? PlayStatusType.eStreamPlayed : PlayStatusType.ePlayFailed, 0);
        }
    }

    public void stopSingle(int index) {
        playing.remove(index);
        audioWindows.remove(index);
    }

    public void stopAll() {
        playing.clear();
        audioWindows.clear();
    }

    public boolean isPlaying(int index) {
        return playing.contains(index);
    }

    public WindowChannelInfo getWindowChannelInfo(int index) {
        if (index < 0 || index >= cameras.size()) {
            return null;
        }
        return new WindowChannelInfo(cameras.get(index));
    }

    public int getSelectedWindowIndex() {
        return selectedWindow;
    }

    /**
     * Only the indexes are stored; no window changes size.
     */
    public void maximizeWindow(int index) {
        maximizedWindow = index;
        selectedWindow = index;
    }

    public void setEZoomEnable(int index, boolean enable) {
        if (enable) {
            eZoomWindows.add(index);
        } else {
            eZoomWindows.remove(index);
        }
    }

    /** Audio is wanted again for a window whose audio was open. */
    public boolean isNeedOpenAudio(int index) {
        return audioWindows.contains(index);
    }

    /** 0 when the window plays, -1 otherwise. */
    public int openAudio(int index) {
        if (!playing.contains(index)) {
            return -1;
        }
        audioWindows.add(index);
        return 0;
    }

    public void unitPlayManager() {
        stopAll();
        cameras.clear();
        listener = null;
        playWindow = null;
    }

    public void setCoordinateData(int index, WinCoordinateInfo info) {
        coordinateData.put(index, info);
        lastCoordinateData = info;
    }

    /** No picture is decoded, so the outline and rectangle arrays are left as given. */
    public void fishEyeGetOptInfo(int index, int circleType, int subWinId, int screenHeight, int screenWidth,
                                  int[][] fishEyeCoordinate, int[][] subWinCoordinate) {
        fishEyeCalls.put("optInfo", new int[]{index, circleType, subWinId, screenHeight, screenWidth});
    }

    /** No picture is decoded, so no region holds the point. */
    public boolean fishEyeCheckPointPosition(int index, int subWinId, int x, int y) {
        fishEyeCalls.put("checkPoint", new int[]{index, subWinId, x, y});
        return false;
    }

    public void fishEyeDragPic(int index, int circleType, int subWinId, int offsetX, int offsetY, int[][] fishEyeCoordinate) {
        fishEyeCalls.put("drag", new int[]{index, circleType, subWinId, offsetX, offsetY});
    }

    public void fishEyeRotate(int index, int angle, int subWinId, int[][] fishEyeCoordinate) {
        fishEyeCalls.put("rotate", new int[]{index, angle, subWinId});
    }

    public void fishEyeMove(int index, int direction, int range, int subWinId, int[][] fishEyeCoordinate) {
        fishEyeCalls.put("move", new int[]{index, direction, range, subWinId});
    }

    public void fishEyeExtend(int index, int direction, int step, int subWinId, int[][] fishEyeCoordinate) {
        fishEyeCalls.put("extend", new int[]{index, direction, step, subWinId});
    }
}
