/*
 * Binds one SurfaceView-backed PlayWindow to a host layout and routes the public play, stop, zoom,
 * record and fisheye calls to that window. Each play method records a VideoPlayParameter and a
 * fresh context string. A RunnableRest task or a plain thread then initialises the REST layer of
 * the window's BusinessManager, runs prepare on the request and hands the result to playInside or
 * playBroInside, which add fields and start asynchronous playback. Results routed through
 * mBusinessHandler carry a request tag, and stopPlay, stopCloud and stopBrotherPlay move the tags
 * so late results are dropped. The event listener is wrapped in a proxy that can turn a failed P2P
 * play into a forced-MTS retry.
 */
package com.lorreno.opensdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.log.Logger;
import com.lorreno.common.play.PlayWindow;
import com.lorreno.common.play.PlayerParam;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.api.client.ClientEnvironment;
import com.lorreno.opensdk.listener.PlayerListenerAdapter;
import com.lorreno.opensdk.login.LoginListener;
import com.lorreno.opensdk.media.GestureListener;
import com.lorreno.opensdk.media.IPlayerListener;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.media.VideoPlayParameter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initPlayWindow must run first: it creates mPlayWin and mListenerAdapter, and the methods without
 * a null check dereference them directly and throw NullPointerException before it.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class LCOpenSDK_PlayWindow {
    private static final String TAG = "LCOpenSDK_PlayWindow";
    /**
     * Default recordType passed by the shorter playCloud overloads; it is a separate value from
     * the starting value of mPlayReqTag, even though both are 1000.
     */
    private static final int ALARM_RECORD = 1000;
    /**
     * Used as Message.what so mBusinessHandler can route a prepared result to playInside (0) or
     * playBroInside (1).
     */
    private int PLAYER_TYPE_PLAYER = 0;
    private int PLAYER_TYPE_BROPLAYER = 1;
    // 0: 未知, 1: P2P, 2: 非P2P
    private int mCurPlayProtocolType = 0;

    /**
     * Raw listener given to setWindowListener; the adapter receives a proxy, and the proxy
     * forwards every call to this object by reflection.
     */
    private LCOpenSDK_EventListener mEventListener;
    /**
     * Null until initPlayWindow. Guarded methods log and return a fallback (-1, false or nothing)
     * when it is null.
     */
    private PlayWindow mPlayWin;
    /**
     * Window number, also passed to the listener adapter in initPlayWindow; setIndex later does
     * not update the adapter.
     */
    private int mIndex;
    /**
     * One BusinessManager per window. Every play path calls initRestApi then prepare on it, and
     * uninitPlayWindow tears it down in a queued task.
     */
    private BusinessManager mBusiness = new BusinessManager();
    /**
     * Context of the current normal play, regenerated by each play and stop, inserted as "context"
     * into the play JSON and sent with failure results.
     */
    private String mContext = null;
    /**
     * Brother counterpart of mContext, regenerated by playBrotherWithJsonString and
     * stopBrotherPlay.
     */
    private String mBroContext = null;
    /**
     * Normal play and stop calls count this up from 1000, while brother calls count mPlayBroReqTag
     * down from 999. The two ranges never meet, so a stale tag of one kind can never match the
     * current tag of the other.
     */
    private int mPlayReqTag = 1000;
    private int mPlayBroReqTag = 999;
    /**
     * Latest play request's parameters, shared by normal and brother plays. playInside writes the
     * P2P flag into it, and isReplayWithMts and RePlayWithMtsRunnable read it. onPlayBegan and the
     * retry clear it, so null means no retry will be attempted.
     */
    private VideoPlayParameter mVideoParameter;
    /**
     * If set, every stop method unsubscribes it from LoginListener and clears it.
     */
    private LoginListener.ILoginObserver loginObserver;

    static {
        // Runs once when the class is first loaded, before any window exists.
        Loader.init();

        if (ClientEnvironment.getContext() != null) {
            // 10 * 1024 * 1024 is a 10485760-byte size argument. The file goes under the app's
            // external cache directory. If the class loads before ClientEnvironment has a Context,
            // no log file is configured here.
            Logger.setLogFile(ClientEnvironment.getContext().getExternalCacheDir().getPath()
                    + "/Logs/LCOpenSDK.log", 10 * 1024 * 1024, 1);
        }
    }

    /**
     * A millisecond timestamp, so two calls in the same millisecond give equal strings; calls at
     * least a millisecond apart give distinct contexts.
     */
    private String generateContext() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The "brother+" prefix keeps brother contexts distinct from normal ones generated in the same
     * millisecond.
     */
    private String generateBroContext() {
        return "brother+" + String.valueOf(System.currentTimeMillis());
    }

    /**
     * Receives callbacks from mPlayWin and relays them, with the window index, to the proxied
     * event listener.
     */
    private PlayerListenerAdapter mListenerAdapter;

    /* 创建一个playwindow */
    public void initPlayWindow(Context context, ViewGroup ownerView, int index) {
        Logger.i(TAG, "initPlayWindow...");

        // The surface fills the owner view through MATCH_PARENT in both directions. The
        // LayoutParams are FrameLayout ones, so ownerView is expected to lay children out as a
        // FrameLayout.
        SurfaceView surfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(flp);
        mIndex = index;
        mPlayWin = new PlayWindow(surfaceView);
        ownerView.addView(surfaceView);
        // The adapter holds this window so it can call back into it; setWindowListener later gives
        // it the listener, and nothing reaches the app until then.
        mListenerAdapter = new PlayerListenerAdapter(this);
        mListenerAdapter.setIndex(mIndex);
        mPlayWin.setListener(mListenerAdapter);
        // Creates the business object once per window; every play path later reinitialises only
        // its REST layer.
        mBusiness.createBusiness("");
    }

    /* 释放一个playwindow */
    public void uninitPlayWindow() {
        Logger.i(TAG, "uninitPlayWindow...");
        // The player is released at once, but the business teardown is queued under the same key
        // string used by the play and stop tasks of this window.
        mPlayWin.uninit();

        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long id) {
                mBusiness.uninitRestApi();
                mBusiness.destroyObject();
            }
        }, mPlayWin.getHandle() + "PlayWindow", 0, 0);
    }

    /* 获取当前窗口的序号 */
    public int getIndex() {
        return mIndex;
    }

    /* 设置当前窗口的序号 */
    public void setIndex(int index) {
        mIndex = index;
    }

    /* 获取当前窗口的事件监听器 */
    public LCOpenSDK_EventListener getWindowListener() {
        return mEventListener;
    }

    /* 设置当前窗口的事件监听器 */
    public void setWindowListener(LCOpenSDK_EventListener eventListener) {
        mEventListener = eventListener;
        // The proxy implements the interfaces of the listener's direct superclass, not of its own
        // class. The cast to IPlayerListener succeeds only if that superclass implements it.
        // mEventListener must be non-null and initPlayWindow must have run.
        mListenerAdapter.setEventListener((IPlayerListener) Proxy.newProxyInstance(mEventListener.getClass().getClassLoader(),
                mEventListener.getClass().getSuperclass().getInterfaces(), new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        //回调拦截
                        if (method.getName().equals("onPlayerResult")) {
                            // objects[1] is the result code and objects[2] the type, matching how
                            // onPlayerResult in this class passes (context, result, type) to the
                            // adapter.
                            if (isReplayWithMts(objects[1], objects[2])) {
                                //当直播播放需要转流的时候，在此处理
                                //1、先调用stopRtspReal接口停止掉当前播放
                                stopRtspReal();
                                //2、此时播放窗口会清除掉上一张图像，此时需再调用showPlayRander()
                                mPlayWin.showPlayRander();
                                //3、调用RePlayWithMtsRunnable任务
                                RunnableRest.addTask(new RePlayWithMtsRunnable()
                                        , mPlayWin.getHandle() + "PlayWindow", 1, 0);
                                //4、return null，不在这里回调，等新建任务回调
                                return null;
                            }
                        } else if (method.getName().equals("onPlayBegan")) {
                            //播放开始后，重置mVideoParameter为空
                            mVideoParameter = null;
                        }
                        // Every call not swallowed above reaches the raw listener with its
                        // original arguments; this includes onPlayBegan after mVideoParameter has
                        // been cleared.
                        return method.invoke(mEventListener, objects);
                    }
                }));
    }

    public int setRealPlayPolicy(int hundredsPolicy, int tensPolicy, int unitsPolicy) {
        // -1 signals that no window exists; otherwise the window's own return value is passed
        // through.
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return -1;
        }
        return mPlayWin.setRealPlayPolicy(hundredsPolicy, tensPolicy, unitsPolicy);
    }

    /* 设置当前窗口的渲染模式 */
    public boolean setSEnhanceMode(int enhanceMode) {
        Logger.i(TAG, "setSEnhanceMode mode" + enhanceMode);
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.setSEnhanceMode(enhanceMode);
    }

    /* 恢复窗口的缩放比例 */
    public void setIdentity() {
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setIdentity();
    }

    /* 获取当前窗口的缩放比例 */
    public float getScale() {
        // No null check here, unlike setIdentity; calling before initPlayWindow throws.
        return mPlayWin.getScale();
    }

    /* 设置当前窗口的最大缩放比例（空实现） */
    public void setMaxScale(float scale) {
    }

    /**
     * Always 0, whatever the window's translation; getTranslateX gives the actual value.
     */
    public float getTranslatePercentX() {
        return 0;
    }

    public float getTranslatePercentY() {
        return 0;
    }

    private float preX = 0;
    private float preY = 0;
    private long mCurrentTime = 0;

    /* 窗口的平移操作 */
    public void doTranslate(float x, float y) {
        // A call more than 300 ms after mCurrentTime only re-anchors the drag at (x, y) and moves
        // nothing. mCurrentTime is set only here, so in a continuous drag one event about every
        // 300 ms is spent re-anchoring.
        long newTime = System.currentTimeMillis();
        if (newTime > mCurrentTime + 300) {
            preX = x;
            preY = y;
            mCurrentTime = newTime;
            return;
        }

        // Pixel deltas are scaled so the full width or height equals 2 units. Y is negated because
        // screen y grows downward. Example: width 1000, dragging 250 px right gives moveX = 250 *
        // 2 / 1000 = 0.5.
        float moveX = (x - preX) * 2 / mPlayWin.getWidth();
        float moveY = -(y - preY) * 2 / mPlayWin.getHeight();

        float s = mPlayWin.getScale();
        float currentX = mPlayWin.getTranslateX();
        float currentY = mPlayWin.getTranslateY();

        float newX = currentX + moveX;
        // Clamps so translation stays within ±(s - 1). Example: s = 2, currentX = 0.8, moveX = 0.5
        // gives newX = 1.3 > 1, so moveX becomes 1 - 0.8 = 0.2 and X ends at 1.0. At s = 1 the
        // limit is 0 and any move pulls X back to 0.
        if (Math.abs(newX) > s - 1) {
            if (newX > 0)
                moveX = s - 1 - currentX;
            else
                moveX = 1 - s - currentX;
        }

        float newY = currentY + moveY;
        if (Math.abs(newY) > s - 1) {
            if (newY > 0)
                moveY = s - 1 - currentY;
            else
                moveY = 1 - s - currentY;
        }

        mPlayWin.onTranslating(moveX, moveY);
        // The anchor advances only when a move is applied, so each move is measured from the
        // previous event.
        preX = x;
        preY = y;
    }

    public float getTranslateX() {
        if (mPlayWin != null) {
            return mPlayWin.getTranslateX();
        }
        Logger.e(TAG, "PlayWindow is null");
        return -1F;
    }

    public float getTranslateY() {
        if (mPlayWin != null) {
            return mPlayWin.getTranslateY();
        }
        Logger.e(TAG, "PlayWindow is null");
        return -1F;
    }

    public void doScale(float s) {
        // Zooming that would leave the scale at or below 1 resets instead. Example: scale 1.2 with
        // s = 0.8 gives 0.96, so setIdentity; s = 1.5 gives 1.8, so zoom and end translation.
        if (mPlayWin.getScale() * s <= 1) {
            mPlayWin.setIdentity();
        } else {
            mPlayWin.onEZooming(s);
            mPlayWin.onTranslateEnd();
        }
    }

    /* 获取当前窗口的播放速度 */
    public float getPlaySpeed() {
        Logger.i(TAG, "getPlaySpeed...");
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return -1f;
        }
        return mPlayWin.getPlaySpeed();
    }

    /* 设置当前窗口的播放速度 */
    public void setPlaySpeed(float speed) {
        Logger.d(TAG, "setPlaySpeed speed:" + speed);
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setPlaySpeed(speed);
    }

    /* 判断P2P播放失败时是否需要强制转流重播 */
    private boolean isReplayWithMts(Object result, Object type) {
        Logger.d(TAG, "onPlayerResult code: " + result + ", type:" + type);
        // Null after onPlayBegan, after a retry, or before any play, so no retry is possible in
        // those states.
        if (mVideoParameter == null) {
            Logger.e(TAG, "[The videoParameter is null]");
            return false;
        }
        boolean reply = false;
        // result must be a String and type an Integer; other types throw ClassCastException.
        // Example: result "3", type 0, isP2pUrl true gives true; the same result with type 1 gives
        // false.
        if (result.equals("3") || result.equals("99") || result.equals("401000") || result.equals("503007")) {
            reply = true;
        }
        return mVideoParameter.getIsP2pUrl()
                && ((Integer) type == 0 || (Integer) type == 5)
                && reply;
    }

    public void setStreamCallback(int callbackType) {
        Logger.d(TAG, "setStreamCallback: " + callbackType);
        mPlayWin.setStreamCallback(callbackType);
    }

    public int getPlayerStatus() {
        if (mPlayWin != null) {
            return mPlayWin.getPlayerStatus();
        }
        Logger.e(TAG, "PlayWindow is null");
        return -1;
    }

    /* 启动窗口的手势监听器 */
    public void openTouchListener() {
        Logger.i(TAG, "openTouchListener...");
        // The GestureListener keeps the listener object assigned at this moment. A later
        // setWindowListener does not reach it unless this is called again.
        mPlayWin.setOnTouchListener(new GestureListener(mEventListener, this));
    }

    /* 设置当前解码的密钥 */
    public void setKey(String key) {
        Logger.i(TAG, "setKey...");
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setKey(key);
    }

    /* 获取当前窗口的渲染目标 */
    public View getWindowView() {
        return mPlayWin.getSurfaceView();
    }

    public void setDecodeEngine(int decodeEngine) {
        Logger.i(TAG, "setDecodeEngine engineType:" + decodeEngine);
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setDecodeEngine(decodeEngine);
    }

    /* 设置当前窗口的解码缓存区的时间长度 */
    public void setNetworkParameter(int seconds) {
        Logger.i(TAG, "setNetworkParameter waitSeconds:" + seconds);
        // Zero is rejected as well as negative values, with only a debug log and nothing passed to
        // the window.
        if (seconds <= 0) {
            Logger.d(TAG, "waitSeconds cann't be negative,please check!");
            return;
        }
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setNetworkParameter(seconds);
    }

    /* 空实现 */
    public void isUseReportSvr(boolean isUseReportSvr) {
    }

    /* 对广播对象播放直播 */
    public int playBrotherWithJsonString(final int index, final String jsonString) {
        Logger.d(TAG, "playBrotherWithJsonString: " + jsonString);
        // Moves the brother tag down so mBusinessHandler drops results of earlier brother requests
        // still in flight.
        mPlayBroReqTag--;
        final int reqTag = mPlayBroReqTag;
        // prepare runs off the calling thread; only the message hop brings the result back to
        // mBusinessHandler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Overwrites the same mVideoParameter a normal play uses, so a brother play
                // replaces the normal play's retry data.
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);
                mBroContext = generateBroContext();
                mListenerAdapter.setBaseIndex(index);
                RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
                mBusiness.initRestApi(cfg);
                String jsonPlayParam = mBusiness.prepare(jsonString);
                Message msg = new Message();
                msg.what = PLAYER_TYPE_BROPLAYER;
                msg.arg1 = reqTag;
                msg.obj = jsonPlayParam;
                // reqTag was captured before the thread started, so a stopBrotherPlay or newer
                // brother play in the meantime makes the handler ignore this message.
                mBusinessHandler.sendMessage(msg);

            }
        }).start();

        // Returns 0 at once; failures of prepare arrive later through onPlayerResult, and a JSON
        // parse failure in playBroInside is only printed.
        return 0;
    }

    /* 根据json字符串对设备播放直播 */
    public int playWithJsonString(final String jsonString) {
        Logger.d(TAG, "playWithJsonString: " + jsonString);
        // Bumping the tag invalidates any normal-play message still queued from an earlier
        // playWithJsonString or playCloud.
        mPlayReqTag++;
        final int reqTag = mPlayReqTag;
        // Called on the caller's thread before the worker starts.
        mPlayWin.showPlayRander();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);
                mContext = generateContext();
                RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
                mBusiness.initRestApi(cfg);
                String jsonPlayParam = mBusiness.prepare(jsonString);
                Message msg = new Message();
                msg.what = PLAYER_TYPE_PLAYER;
                msg.arg1 = reqTag;
                msg.obj = jsonPlayParam;
                mBusinessHandler.sendMessage(msg);
            }
        }).start();
        return 0;
    }

    /* 对设备播放直播 */
    public void playRtspReal(String token, String deviceID, int channelID, int mtsMode) {
        // Passes deviceID as the encryption key.
        playRtspReal(token, deviceID, deviceID, channelID, mtsMode);
    }

    public void playRtspReal(String token, String deviceID, String encryptKey, int channelID, int mtsMode) {
        Logger.d(TAG, "playRtspReal deviceID:" + deviceID
                + ", channelID:" + channelID
                + ", bateMode:" + mtsMode);
        // Saved so a failed P2P attempt can be retried with the same settings; play type 1 marks a
        // live request here.
        mVideoParameter = new VideoPlayParameter()
                .setPlayType(1)
                .setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelID(channelID)
                .setBateMode(mtsMode);
        mContext = generateContext();
        mPlayWin.showPlayRander();
        // PlayRealRunnable calls playInside directly, so this path does not bump mPlayReqTag and
        // its result is never checked against it.
        RunnableRest.addTask(new PlayRealRunnable(token, deviceID, encryptKey, channelID, mtsMode),
                mPlayWin.getHandle() + "PlayWindow", 1, 0);
    }

    /* 结束对设备的播放直播 */
    public void stopRtspReal() {
        Logger.i(TAG, "stopRtspReal...");
        // A new context means failures reported after this stop carry a different context from the
        // stopped play.
        mContext = generateContext();
        if (loginObserver != null) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // The stop itself is queued under the window key, while the render area is hidden right
        // away on the caller's thread.
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long id) {
                mPlayWin.stop();
            }
        }, mPlayWin.getHandle() + "PlayWindow", 2, 0);
        mPlayWin.hidePlayRander();
    }

    /* 对设备播放云录像 */
    public void playCloud(String token, String deviceID, String channelID, String recordID, int startTime) {
        // Defaults: recordType ALARM_RECORD and a timeout of 86400 seconds, which is 24 hours.
        playCloud(token, deviceID, channelID, recordID, ALARM_RECORD, startTime, 86400);
    }

    /* 对设备播放云录像 */
    public void playCloud(String token, String deviceID, String channelID, String recordID, int startTime, int timeoutSeconds) {
        playCloud(token, deviceID, channelID, recordID, ALARM_RECORD, startTime, timeoutSeconds);
    }

    /* 对设备播放指定类型的云录像 */
    public void playCloud(String token, String deviceID, String channelID, String recordID, int recordType, int startTime, int timeoutSeconds) {
        // Passes deviceID as the encryption key.
        playCloud(token, deviceID, channelID, deviceID, recordID, recordType, startTime, timeoutSeconds);
    }

    /* 对设备播放指定类型的云录像 */
    public void playCloud(String token, String deviceID, String channelID, String encryptKey, String recordID, int recordType, int startTime, int timeoutSeconds) {
        Logger.d(TAG, "playCloud deviceID:" + deviceID + ", channelID:" + channelID
                + ", recordID:" + recordID + ", recordType:" + recordType + ", startTime:" + startTime);

        // playInside reads the P2P flag of the recorded parameter, as for the other plays.
        mVideoParameter = new VideoPlayParameter()
                .setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setStartTime(startTime);
        // Incremented before the runnable is built, because PlayCloudRunnable captures mPlayReqTag
        // in a field initialiser at construction.
        mPlayReqTag++;
        mContext = generateContext();
        mPlayWin.showPlayRander();
        // Integer.valueOf throws NumberFormatException for a non-numeric channelID. This happens
        // on the caller's thread after the parameter, tag, context and render state have already
        // changed, and before any task is queued.
        RunnableRest.addTask(new PlayCloudRunnable(token, deviceID, Integer.valueOf(channelID), encryptKey, recordID, recordType, startTime, timeoutSeconds),
                mPlayWin.getHandle() + "PlayWindow", 1, 0);
    }

    /* 结束播放云文件 */
    public void stopCloud() {
        Logger.i(TAG, "stopCloud...");
        // Unlike stopRtspReal, this bumps the tag so a cloud result still on its way through
        // mBusinessHandler is dropped.
        mPlayReqTag++;
        mContext = generateContext();
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long id) {
                mPlayWin.stop();
            }
        }, mPlayWin.getHandle() + "PlayWindow", 2, 0);
        mPlayWin.hidePlayRander();
    }

    /* 设置窗口背景色 */
    public void setSurfaceBGColor(int A, int R, int G, int B) {
        if (mPlayWin != null) {
            // After the colour changes, showPlayRander is called so the render area is shown.
            mPlayWin.setCleanScreenColor(A, R, G, B);
            mPlayWin.showPlayRander();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /* 对设备播放录像回放 */
    public void playRtspPlayback(String token, String deviceID, int channelID, String encryptKey, String filePtr, long startPlaytime, long endPlaytime, int seconds) {
        Logger.d(TAG, "playRtspPlayback deviceID:" + deviceID
                + ", channelID:" + channelID + ", fileId:" + filePtr + ", startTime:" + startPlaytime
                + ", endTime:" + endPlaytime + ", offsetTime:" + seconds);
        // No play type is set here, unlike the live, by-time and by-file requests.
        mVideoParameter = new VideoPlayParameter()
                .setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelID(channelID)
                .setFileId(filePtr)
                .setStartTime(startPlaytime)
                .setEndTime(endPlaytime)
                .setOffsetTime(seconds);
        mContext = generateContext();
        mPlayWin.showPlayRander();
        RunnableRest.addTask(new PlayBackRunnable(token, deviceID, channelID, encryptKey, filePtr, startPlaytime, endPlaytime, seconds),
                mPlayWin.getHandle() + "PlayWindow", 1, 0);
    }

    /* 按UTC时间段播放录像回放 */
    public void playRtspPlaybackByUtcTime(String token, String deviceID, int channelID, long startUTC, long endUTC){
        // Passes deviceID as the encryption key.
        playRtspPlaybackByUtcTime(token, deviceID, deviceID, channelID, startUTC, endUTC);
    }

    public void playRtspPlaybackByUtcTime(String token, String deviceID, String encryptKey, int channelID, long startUTC, long endUTC){
        Logger.d(TAG, "playRtspPlaybackByUtcTime deviceID:" + deviceID
                + ", channelID:" + channelID
                + ", startTime:" + startUTC + ", endTime:" + endUTC);
        // Play type 3 marks the UTC-range request.
        mVideoParameter = new VideoPlayParameter()
                .setPlayType(3)
                .setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelID(channelID)
                .setStartTime(startUTC)
                .setEndTime(endUTC);
        mContext = generateContext();
        mPlayWin.showPlayRander();
        RunnableRest.addTask(new PlayBackByTimeRunnable(token, deviceID, encryptKey, channelID, startUTC, endUTC),
                mPlayWin.getHandle() + "PlayWindow", 1, 0);
    }

    /* 按文件名播放录像回放 */
    public void playRtspPlaybackByFileName(String token, String deviceID, String fileName, double lastTime) {
        // Passes deviceID as the encryption key.
        playRtspPlaybackByFileName(token, deviceID, deviceID, fileName, lastTime);
    }

    public void playRtspPlaybackByFileName(String token, String deviceID, String encryptKey, String fileName, double lastTime) {
        Logger.d(TAG, "playRtspPlaybackByFileName deviceID:" + deviceID
                + ", fileId:" + fileName + ", startTime:" + lastTime);
        // The saved parameter keeps only the whole seconds of lastTime (12.9 becomes 12), while
        // the runnable receives the full double.
        mVideoParameter = new VideoPlayParameter()
                .setPlayType(2)
                .setToken(token)
                .setDeviceID(deviceID)
                .setFileId(fileName)
                .setStartTime((long) lastTime)
                .setEncryptKey(encryptKey);
        mContext = generateContext();
        mPlayWin.showPlayRander();
        RunnableRest.addTask(new PlayBackByFileRunnable(token, deviceID, encryptKey, fileName, lastTime), mPlayWin.getHandle() + "PlayWindow", 1, 0);
    }

    /* 结束对设备的录像回放 */
    public void stopRtspPlayback() {
        Logger.i(TAG, "stopRtspPlayback...");
        // Same sequence as stopRtspReal: new context, drop the observer, queue the stop, hide the
        // render area now.
        mContext = generateContext();
        if (loginObserver != null) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long id) {
                mPlayWin.stop();
            }
        }, mPlayWin.getHandle() + "PlayWindow", 2, 0);
        mPlayWin.hidePlayRander();
    }

    /* 同步播放下一帧录像 */
    public void playNextFrame() {
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.playNextFrame();
    }

    /* 同步连续播放录像 */
    public void playContinuousFrame() {
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.playContinuousFrame();
    }

    /* 当前窗口是否已播放出码流 */
    public boolean isStreamPlayed() {
        if (mPlayWin != null) {
            return mPlayWin.isStreamPlayed();
        }
        Logger.e(TAG, "PlayWindow is null");
        return false;
    }

    /* 显示当前窗口的渲染区域 */
    public void showPlayRander() {
        if (mPlayWin != null) {
            mPlayWin.showPlayRander();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }


    public void hidePlayRander() {
        if (mPlayWin != null) {
            mPlayWin.hidePlayRander();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /* 播放音频 */
    public int playAudio() {
        Logger.i(TAG, "playAudio...");
        // No null check: requires initPlayWindow, like the other unguarded calls below.
        return mPlayWin.playAudio();
    }

    /* 控制当前窗口暂停播放 */
    public void pause() {
        Logger.i(TAG, "pause...");
        mPlayWin.pause();
    }

    /* 控制当前窗口继续播放 */
    public void resume() {
        Logger.i(TAG, "resume...");
        mPlayWin.resume();
    }

    /* 控制当前窗口异步暂停播放 */
    public void pauseAsync() {
        Logger.i(TAG, "pauseAsync...");
        mPlayWin.pauseAsync();
    }

    /* 控制当前窗口异步继续播放 */
    public void resumeAsync() {
        Logger.i(TAG, "resumeAsync...");
        mPlayWin.resumeAsync();
    }

    /* 根据当前时间点的向前后偏移播放 */
    public void seek(long seekScends) {
        Logger.d(TAG, "seek seekScends:" + seekScends);
        mPlayWin.seek(seekScends);
    }

    /* 根据当前时间点的向前后偏移播放 */
    public void seekAsync(long seekScends) {
        Logger.d(TAG, "seekAsync seekScends:" + seekScends);
        mPlayWin.seekAsync(seekScends);
    }

    /* 停止窗口的播放 */
    public void stopPlay() {
        Logger.i(TAG, "stopPlay...");
        // Bumps the tag so queued playWithJsonString or playCloud results are dropped by the
        // handler.
        mPlayReqTag++;
        mContext = generateContext();
        if (loginObserver != null) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // Stops asynchronously on the window directly, not through a queued RunnableRest task like
        // the other stop methods.
        mPlayWin.stopAsync();
        hidePlayRander();
    }

    /* 对广播对象结束播放直播 */
    public void stopBrotherPlay() {
        Logger.i(TAG, "stopBroPlay...");
        // Moves the brother tag down, the direction brother requests use, so pending brother
        // results no longer match.
        mPlayBroReqTag--;
        mBroContext = generateBroContext();
        if (loginObserver != null) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // Unlike stopPlay, this leaves the render area visible.
        mPlayWin.stopBroAsync();
    }

    /* 停止播放音频 */
    public int stopAudio() {
        Logger.i(TAG, "stopAudio...");
        return mPlayWin.stopAudio();
    }

    /* 截图 */
    public int snapShot(String filePath) {
        Logger.i(TAG, "snapPic...");
        return mPlayWin.snapPic(filePath);
    }

    /* 开始录像 */
    public int startRecord(String filePath, int recordType, long recordSeconds) {
        Logger.d(TAG, "startRecord filePath:" + filePath + ", recordType:" + ", spaceRemain:" +  recordSeconds);
        return mPlayWin.startRecord(filePath, recordType, recordSeconds);
    }

    /* 停止录像 */
    public int stopRecord() {
        Logger.i(TAG, "stopRecord...");
        return mPlayWin.stopRecord();
    }

    /* 是否正在录像 */
    public boolean isRecording() {
        if (mPlayWin != null) {
            return mPlayWin.isRecording();
        }
        Logger.e(TAG, "PlayWindow is null");
        return false;
    }


    public boolean enableFishEye() {
        Logger.i(TAG, "enableFishEye...");
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.enableFishEye();
    }

    public void disableFishEye() {
        Logger.i(TAG, "disableFishEye...");
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.disableFishEye();
    }

    public boolean startFishEye(float x, float y) {
        Logger.i(TAG, "startFishEye...");
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.startFishEye(x, y);
    }

    public void doingFishEye(float x, float y) {
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.doingFishEye(x, y);
    }

    public boolean endFisEye() {
        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.endFisEye();
    }

    public void doEZoomBegin() {
        if (mPlayWin != null) {
            mPlayWin.onEZoomBegin();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }


    public void doEZooming(float ratio) {
        if (mPlayWin != null) {
            mPlayWin.onEZooming(ratio);
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void doEZoomEnd() {
        if (mPlayWin != null) {
            mPlayWin.onEZoomEnd();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public boolean doTranslateBegin() {
        if (mPlayWin != null) {
            return mPlayWin.onTranslateBegin();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
        return false;
    }

    public void doTranslating(float xDis, float yDis) {
        if (mPlayWin != null) {
            mPlayWin.onTranslating(xDis, yDis);
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }


    public boolean doTranslateEnd() {
        if (mPlayWin != null) {
            return mPlayWin.onTranslateEnd();
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
        return false;
    }

    public boolean fishEyeSetOptInfo(int para1, int para2) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeSetOptInfo(para1, para2);
    }

    public boolean fishEyeGetOptInfo(int para1, int para2, int para3, int para4, int[][] para5, int[][] para6) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeGetOptInfo(para1, para2, para3, para4, para5, para6);
    }

    public boolean fishEyeCheckPointPosition(int para1, int para2, int para6) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeCheckPointPosition(para1, para2, para6);
    }

    public boolean fishEyeMove(int para1, int para2, int para3, int[][] para4) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeMove(para1, para2, para3, para4);
    }

    public boolean fishEyeDragPic(int para1, int para2, int para3, int para4, int[][] para5) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeDragPic(para1, para2, para3, para4, para5);
    }

    public boolean fishEyeExtend(int para1, int para2, int para3, int[][] para5) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeExtend(para1, para2, para3, para5);
    }

    public boolean fishEyeRotate(int para1, int para2, int[][] para5) {

        if (mPlayWin == null) {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeRotate(para1, para2, para5);
    }

    public int getCurrentStreamMode() {
        // Returns 0 before any play succeeds, then 1 for P2P or 2 for non-P2P, as set by
        // playInside and playBroInside from mVideoParameter.
        return mCurPlayProtocolType;
    }

    public String getCustomContext() {
        // Returns the context of the latest normal play or stop, the same string inserted into the
        // play JSON.
        return mContext;
    }

    public String getCustomBroContext() {
        return mBroContext;
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and playInside and playBroInside run there for messages.
     */
    private Handler mBusinessHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Example: playWithJsonString sends tag 1001, then stopPlay makes mPlayReqTag 1002;
            // 1001 matches neither 1002 nor the brother tag, so the result is discarded.
            if (mPlayReqTag == msg.arg1 || mPlayBroReqTag == msg.arg1) {
                String result = (String) msg.obj;
                if (msg.what == PLAYER_TYPE_PLAYER) {
                    playInside(result);
                } else if (msg.what == PLAYER_TYPE_BROPLAYER) {
                    playBroInside(result);
                }
            } else {
                Logger.d(TAG, "process has been stoped, so ignore this callback");
            }
        }
    };

    private void onPlayerResult(String result, int type) {
        // Reports with mContext even on the brother path; nothing is sent if initPlayWindow has
        // not run.
        if (mListenerAdapter != null) {
            mListenerAdapter.onPlayerResult(mContext, result, type);
        }
    }

    /* 根据业务层返回的参数开始播放 */
    private void playInside(String result) {
        try {
            // result is the JSON returned by prepare. A "code" of "0" means success; any other
            // code is passed with "type" to the listener.
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                // Tags the play with the current context so player callbacks can be matched to
                // this request.
                jsonObject.put("context", mContext);
                jsonObject.put("useMiniMemory", false);
                jsonObject.put("isEnableLargePicAdjustment", false);
                jsonObject.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());
                // This is a substring test over the whole serialised object. When it matches, the
                // flag is read from the object named by "className"; if it is not there, the
                // JSONException below ends the play.
                if (jsonObject.toString().contains("isP2pUrl")) {
                    JSONObject stream = jsonObject.getJSONObject(jsonObject.getString("className"));
                    boolean isP2p = stream.getBoolean("isP2pUrl");
                    mVideoParameter.setIsP2pUrl(isP2p);
                }
                // mVideoParameter must be non-null here. If no P2P key was found, its previous
                // flag decides the mode.
                if (mVideoParameter.getIsP2pUrl()) {
                    mCurPlayProtocolType = 1;
                } else {
                    mCurPlayProtocolType = 2;
                }
                Logger.d(TAG, "playParam: " + jsonObject.toString());
                // The window receives the enriched JSON and starts playback asynchronously; the
                // outcome arrives through the listener adapter.
                mPlayWin.playAsync(jsonObject.toString());
            } else {
                onPlayerResult(jsonObject.getString("code"), jsonObject.getInt("type"));
            }
        } catch (JSONException e) {
            // A parse failure is only printed: playback does not start and no result reaches the
            // listener.
            e.printStackTrace();
        }
    }

    private void playBroInside(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                // Same steps as playInside, but with the brother context and the window's brother
                // player.
                jsonObject.put("context", mBroContext);
                jsonObject.put("useMiniMemory", false);
                jsonObject.put("isEnableLargePicAdjustment", false);
                jsonObject.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());
                if (jsonObject.toString().contains("isP2pUrl")) {
                    JSONObject stream = jsonObject.getJSONObject(jsonObject.getString("className"));
                    boolean isP2p = stream.getBoolean("isP2pUrl");
                    mVideoParameter.setIsP2pUrl(isP2p);
                }
                if (mVideoParameter.getIsP2pUrl()) {
                    mCurPlayProtocolType = 1;
                } else {
                    mCurPlayProtocolType = 2;
                }
                Logger.d(TAG, "playParam: " + jsonObject.toString());
                mPlayWin.playBroAsync(jsonObject.toString());
            } else {
                onPlayerResult(jsonObject.getString("code"), jsonObject.getInt("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean switcherPlayer(boolean sound, boolean normal) {
        Logger.d(TAG, "switchPlayer: " + sound + "," + normal);
        // The window's result is passed straight through; there is no null check.
        return mPlayWin.switchPlayer(sound, normal);
    }

    /**
     * Plays from a raw request JSON string, with the same REST setup and prepare steps as the
     * other runnables.
     */
    class PlayRunnable extends RunnableRest {
        final String params;

        public PlayRunnable(String params) {
            this.params = params;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            String param = mBusiness.prepare(params);
            playInside(param);
        }
    }

    class PlayRealRunnable extends RunnableRest {

        final String token;
        final String deviceID;
        String encryptKey;
        final int channelID;
        final int bateMode;

        public PlayRealRunnable(String token, String deviceID, String encryptKey, int channelID, int bateMode) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.channelID = channelID;
            this.bateMode = bateMode;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            // The PlayerParam arguments are positional. The request is serialised with
            // toJsonString, whereas the other runnables pass toString() to prepare.
            PlayerParam param = new PlayerParam(token, "", "", "", false, encryptKey, 0.0, deviceID, channelID, bateMode, false);
            String jsonString = param.toJsonString();
            String jsonPlayParam = mBusiness.prepare(jsonString);
            playInside(jsonPlayParam);
        }
    }

    class PlayCloudRunnable extends RunnableRest {

        final String token;
        final String deviceID;
        final int channelID;
        String encryptKey;
        final String recordID;
        final int recordType;
        final int timeoutSeconds;
        int startTime;
        /**
         * Playback speed is fixed at 1 for cloud requests.
         */
        int speed = 1;
        // The play tag that playCloud took when it made this runnable.
        final int reqTag = mPlayReqTag;

        public PlayCloudRunnable(String token, String deviceID, int channelID, String encryptKey, String recordID, int recordType, int startTime, int timeoutSeconds) {
            this.token = token;
            this.deviceID = deviceID;
            this.channelID = channelID;
            this.encryptKey = encryptKey;
            this.recordID = recordID;
            this.recordType = recordType;
            this.timeoutSeconds = timeoutSeconds;
            this.startTime = startTime;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            // startTime, timeoutSeconds and recordType are passed through unchanged from
            // playCloud.
            PlayerParam param = new PlayerParam(token, "", "", true, encryptKey, startTime, timeoutSeconds, 0, speed, deviceID, channelID, recordID, recordType);
            String jsonPlayParam = mBusiness.prepare(param.toString());
            // Unlike the other runnables, the cloud path goes through the handler. It carries the
            // tag of its request, so a play or stop after playCloud drops it.
            mBusinessHandler.obtainMessage(PLAYER_TYPE_PLAYER, reqTag, 0, jsonPlayParam).sendToTarget();
        }
    }

    /**
     * Runs the file playback request and passes the prepared result straight to playInside, with
     * no tag check.
     */
    class PlayBackRunnable extends RunnableRest {
        final String token;
        final String deviceID;
        String encryptKey;
        final int channelID;
        final String fileId;
        final long startTime;
        final long endTime;
        final int offsetTime;

        public PlayBackRunnable(String token, String deviceID, int channelID, String encryptKey, String fileId, long startTime, long endTime, int offsetTime) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.fileId = fileId;
            this.channelID = channelID;
            this.startTime = startTime;
            this.endTime = endTime;
            this.offsetTime = offsetTime;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            // Speed 1 fills both speed positions of the PlayerParam constructor; offsetTime is the
            // offset passed to playRtspPlayback.
            int speed = 1;
            PlayerParam param = new PlayerParam(token, "", "", "", false, encryptKey,
                    offsetTime, false, speed, deviceID, channelID, speed, false, startTime, endTime, fileId);
            String prameter = mBusiness.prepare(param.toString());
            playInside(prameter);
        }
    }

    /**
     * Time-range playback: no file id (empty string) and a zero offset, with the start and end
     * values as given.
     */
    class PlayBackByTimeRunnable extends RunnableRest {

        final String token;
        final String deviceID;
        String encryptKey;
        final int channelID;
        final long startTime;
        final long endTime;

        public PlayBackByTimeRunnable(String token, String deviceID, String encryptKey, int channelID, long startTime, long endTime) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.channelID = channelID;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            int speed = 1;
            PlayerParam param = new PlayerParam(token, "", "", "", false, encryptKey,
                    0.0, false, speed, deviceID, channelID, speed, false, startTime, endTime, "");
            String prameter = mBusiness.prepare(param.toString());
            playInside(prameter);
        }
    }

    class PlayBackByFileRunnable extends RunnableRest {

        final String token;
        final String deviceID;
        String encryptKey;
        final String fileId;
        double startTime;

        public PlayBackByFileRunnable(String token, String deviceID, String encryptKey, String fileId, double startTime) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.fileId = fileId;
            this.startTime = startTime;
        }

        @Override
        public void run(long id) {
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            // Channel is fixed at 1 and the time range at 0L/0L; only the file and the lastTime
            // offset select the position.
            int channelId = 1;
            int speed = 1;
            PlayerParam param = new PlayerParam(token, "", "", "", false, encryptKey,
                    startTime, false, speed, deviceID, channelId, speed, false, 0L, 0L, fileId);
            String prameter = mBusiness.prepare(param.toString());
            playInside(prameter);
        }
    }

    /**
     * Queued by the listener proxy after a P2P failure. It rebuilds the saved request with
     * isForceMts set, then plays it once.
     */
    class RePlayWithMtsRunnable extends RunnableRest {

        public RePlayWithMtsRunnable() {
        }

        @Override
        public void run(long id) {
            String jsonPlayParam = "";
            // The parameter can be cleared by onPlayBegan between the failure and this task; code
            // "4" with type 99 is then reported instead of replaying.
            if (mVideoParameter == null) {
                Logger.e(TAG, "RePlayWithMtsRunnable failed:[The videoParameter is null]");
                onPlayerResult("4", 99);
                return;
            }
            Logger.d(TAG, "RePlayWithMtsRunnable...");
            RestApiConfig cfg = LCOpenSDK_RestApiParameter.getConfig();
            mBusiness.initRestApi(cfg);
            // Reuses the JSON kept in the saved parameter, so the retry asks for the same device,
            // channel and times as the failed play.
            String jsonString = mVideoParameter.getJsonString();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String className = jsonObject.getString("className");
                String extName = "";
                // Only these four class names map to an ext info key. For any other name the
                // lookup with an empty key throws, and the failure is reported as above.
                if (className.equals("RTSPRTCamera") || className.equals("RTSPPBCamera")) {
                    extName = "rtspExtInfo";
                } else if (className.equals("HttpRTCamera") || className.equals("HttpPBCamera")) {
                    extName = "httpExtInfo";
                }
                JSONObject stream = jsonObject.getJSONObject(className);
                JSONObject extInfo = stream.getJSONObject(extName);
                // Setting the flag on the nested ext-info object changes the jsonObject that is
                // serialised for prepare.
                extInfo.put("isForceMts", true);
                jsonPlayParam = mBusiness.prepare(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                onPlayerResult("4", 99);
                // Clearing the parameter makes any later failure skip isReplayWithMts.
                mVideoParameter = null;
                return;
            }
            // playInside still needs mVideoParameter, so it is cleared only afterwards. Clearing
            // it stops the forced-MTS play from triggering another retry if it fails.
            playInside(jsonPlayParam);
            mVideoParameter = null;
        }
    }
}
