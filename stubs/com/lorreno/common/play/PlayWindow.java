// Stand-in for the SDK's native player window, which is not served; it keeps a player's state,
// zoom and pan, and reports to its listener on the main thread as a player would, but it decodes
// and renders nothing.
package com.lorreno.common.play;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * playAsync takes a prepared parameter (context, type, className and that class's object). A P2P
 * stream runs over the login manager's P2P link: with no P2P port for the device the player
 * reports CODE_P2P_FAILED; otherwise it plays and reports that play began. Reports carry the
 * parameter's context.
 */
public class PlayWindow {
    private static final String TAG = "PlayWindow";
    public static final String CODE_P2P_FAILED = "3";
    public static final String CODE_BAD_PARAM = "-1";
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;
    private static final AtomicLong sHandles = new AtomicLong();

    /** The native window's callbacks. */
    public interface Listener {
        void onPlayerResult(String context, String code, int type);

        void onPlayBegan(String context);
    }

    private final SurfaceView mSurface;
    private final long mHandle = sHandles.incrementAndGet();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Listener mListener;
    private volatile int mStatus = STATUS_STOPPED;
    private volatile boolean mBroPlaying = false;
    private volatile boolean mStreamPlayed = false;
    private volatile boolean mRendering = false;
    private boolean mAudio = false;
    private boolean mRecording = false;
    private boolean mFishEye = false;
    private float mScale = 1f;
    private float mTranslateX = 0f;
    private float mTranslateY = 0f;
    private float mSpeed = 1f;
    private long mSeekSeconds = 0;
    private int mRealPlayPolicy = 0;
    private int mEnhanceMode = 0;
    private int mStreamCallback = 0;
    private int mDecodeEngine = 0;
    private int mNetworkWaitSeconds = 0;
    private int mCleanColor = 0;
    private String mKey = "";

    public PlayWindow(SurfaceView surface) {
        mSurface = surface;
    }

    public long getHandle() {
        return mHandle;
    }

    public SurfaceView getSurfaceView() {
        return mSurface;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void uninit() {
        stop();
        mListener = null;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        mSurface.setOnTouchListener(listener);
    }

    public void playAsync(String param) {
        play(param, false);
    }

    public void playBroAsync(String param) {
        play(param, true);
    }

    /**
     * Nothing is fetched here. If the parameter lacks context, type, className, that class's
     * object or its deviceID, the failure is reported as CODE_BAD_PARAM with whatever context and
     * type were read so far ("" and -1 at first). Otherwise only a P2P stream whose device has no
     * login-manager port fails.
     */
    private void play(String param, boolean brother) {
        String context = "";
        int type = -1;
        try {
            JSONObject json = new JSONObject(param);
            context = json.getString("context");
            type = json.getInt("type");
            JSONObject stream = json.getJSONObject(json.getString("className"));
            String deviceID = stream.getString("deviceID");
            if (stream.optBoolean("isP2pUrl") && LoginManager.getInstance().getP2PPort(deviceID, 0) <= 0) {
                Logger.e(TAG, "no P2P link to " + deviceID);
                report(context, CODE_P2P_FAILED, type);
                return;
            }
        } catch (JSONException | NullPointerException e) {
            report(context, CODE_BAD_PARAM, type);
            return;
        }
        // The brother stream only raises mBroPlaying and leaves mStatus alone, so switchPlayer
        // answers true while it runs. Both paths post onPlayBegan.
        if (brother) {
            mBroPlaying = true;
        } else {
            mStatus = STATUS_PLAYING;
        }
        mStreamPlayed = true;
        final String began = context;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Listener listener = mListener;
                if (listener != null) {
                    listener.onPlayBegan(began);
                }
            }
        });
    }

    private void report(final String context, final String code, final int type) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Listener listener = mListener;
                if (listener != null) {
                    listener.onPlayerResult(context, code, type);
                }
            }
        });
    }

    public void stop() {
        mStatus = STATUS_STOPPED;
        mStreamPlayed = false;
        mAudio = false;
        mRecording = false;
    }

    /**
     * This runs at once on the caller's thread in this stub, as pauseAsync, resumeAsync and
     * seekAsync do.
     */
    public void stopAsync() {
        stop();
    }

    public void stopBroAsync() {
        mBroPlaying = false;
    }

    public boolean switchPlayer(boolean sound, boolean normal) {
        return mStatus != STATUS_STOPPED || mBroPlaying;
    }

    public int getPlayerStatus() {
        return mStatus;
    }

    public boolean isStreamPlayed() {
        return mStreamPlayed;
    }

    public void pause() {
        if (mStatus == STATUS_PLAYING) {
            mStatus = STATUS_PAUSED;
        }
    }

    public void resume() {
        if (mStatus == STATUS_PAUSED) {
            mStatus = STATUS_PLAYING;
        }
    }

    public void pauseAsync() {
        pause();
    }

    public void resumeAsync() {
        resume();
    }

    /* 暂停时逐帧播放 */
    public void playNextFrame() {
        // This only pauses, because nothing is decoded and so no frame is stepped.
        pause();
    }

    public void playContinuousFrame() {
        resume();
    }

    public void seek(long seconds) {
        // The seconds are only stored, and no stream position moves in this stub.
        mSeekSeconds = seconds;
    }

    public void seekAsync(long seconds) {
        seek(seconds);
    }

    public float getPlaySpeed() {
        return mSpeed;
    }

    public void setPlaySpeed(float speed) {
        mSpeed = speed;
    }

    public int playAudio() {
        if (mStatus == STATUS_STOPPED) {
            return -1;
        }
        mAudio = true;
        return 0;
    }

    public int stopAudio() {
        mAudio = false;
        return 0;
    }

    /* 没有解码出的画面, 无从截图 */
    public int snapPic(String filePath) {
        return -1;
    }

    public int startRecord(String filePath, int recordType, long recordSeconds) {
        if (mStatus == STATUS_STOPPED || mRecording) {
            return -1;
        }
        mRecording = true;
        return 0;
    }

    public int stopRecord() {
        if (!mRecording) {
            return -1;
        }
        mRecording = false;
        return 0;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void showPlayRander() {
        mRendering = true;
    }

    public void hidePlayRander() {
        mRendering = false;
    }

    public void setCleanScreenColor(int a, int r, int g, int b) {
        mCleanColor = (a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);
    }

    public int setRealPlayPolicy(int hundredsPolicy, int tensPolicy, int unitsPolicy) {
        mRealPlayPolicy = hundredsPolicy * 100 + tensPolicy * 10 + unitsPolicy;
        return 0;
    }

    public boolean setSEnhanceMode(int enhanceMode) {
        mEnhanceMode = enhanceMode;
        return true;
    }

    public void setStreamCallback(int callbackType) {
        mStreamCallback = callbackType;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setDecodeEngine(int decodeEngine) {
        mDecodeEngine = decodeEngine;
    }

    public void setNetworkParameter(int waitSeconds) {
        mNetworkWaitSeconds = waitSeconds;
    }

    public int getWidth() {
        return mSurface.getWidth();
    }

    public int getHeight() {
        return mSurface.getHeight();
    }

    /* 缩放与平移: 比例从 1 起, 平移以窗口半宽/半高为 1 */
    public synchronized float getScale() {
        return mScale;
    }

    public synchronized void setIdentity() {
        mScale = 1f;
        mTranslateX = 0f;
        mTranslateY = 0f;
    }

    public synchronized float getTranslateX() {
        return mTranslateX;
    }

    public synchronized float getTranslateY() {
        return mTranslateY;
    }

    /**
     * The begin and end hooks for zoom and pan do nothing here. Only onEZooming and onTranslating
     * change the kept scale and offsets.
     */
    public void onEZoomBegin() {
    }

    public synchronized void onEZooming(float ratio) {
        mScale *= ratio;
    }

    public void onEZoomEnd() {
    }

    public boolean onTranslateBegin() {
        return true;
    }

    public synchronized void onTranslating(float x, float y) {
        mTranslateX += x;
        mTranslateY += y;
    }

    public boolean onTranslateEnd() {
        return true;
    }

    public boolean enableFishEye() {
        mFishEye = true;
        return true;
    }

    public void disableFishEye() {
        mFishEye = false;
    }

    /**
     * The fish-eye calls ignore their arguments and leave their out arrays untouched. They only
     * answer whether enableFishEye has been called since the last disableFishEye.
     */
    public boolean startFishEye(float x, float y) {
        return mFishEye;
    }

    public void doingFishEye(float x, float y) {
    }

    public boolean endFisEye() {
        return mFishEye;
    }

    public boolean fishEyeSetOptInfo(int para1, int para2) {
        return mFishEye;
    }

    public boolean fishEyeGetOptInfo(int para1, int para2, int para3, int para4, int[][] para5, int[][] para6) {
        return mFishEye;
    }

    public boolean fishEyeCheckPointPosition(int para1, int para2, int para3) {
        return mFishEye;
    }

    public boolean fishEyeMove(int para1, int para2, int para3, int[][] para4) {
        return mFishEye;
    }

    public boolean fishEyeDragPic(int para1, int para2, int para3, int para4, int[][] para5) {
        return mFishEye;
    }

    public boolean fishEyeExtend(int para1, int para2, int para3, int[][] para4) {
        return mFishEye;
    }

    public boolean fishEyeRotate(int para1, int para2, int[][] para3) {
        return mFishEye;
    }
}
