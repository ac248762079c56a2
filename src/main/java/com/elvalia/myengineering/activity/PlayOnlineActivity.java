/*
 * Plays live video for a list of channels passed in the launching intent, then switches to
 * landscape full screen. onCreate wires the views, builds one DPSRTCamera per channel, adds them
 * to a PlayManagerProxy bound to the PlayWindow and plays the current page; onResume plays that
 * page again. Player status callbacks become Messages on a main-looper Handler, which updates the
 * play button, audio and stream buttons for the selected window, or stops a failed one.
 * channelInfoMap keys channels by list position, and refreshBtnState reads it with the selected
 * window index. onDestroy drops pending messages before releasing the player.
 */
package com.elvalia.myengineering.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.ChannelInfo;
import com.android.business.exception.BusinessException;
import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.camera.RTCamera.CloudBaseRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.CloudRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DPSRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DPSRTCameraParam;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.camera.inner.RealInfo;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.elvalia.myengineering.R;
import com.elvalia.myengineering.base.PlayBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayOnlineActivity extends PlayBaseActivity implements View.OnClickListener {

    private static final String TAG = "PlayOnlineActivity";
    /**
     * Message codes sent by iMediaPlayListener and switched on in the Handler; each message's obj
     * holds the window index as a boxed int.
     */
    public static final int KEY_Handler_Stream_Played = 1;
    public static final int KEY_Handler_First_Frame = 2;
    public static final int KEY_Handler_Net_Error = 3;
    public static final int KEY_Handler_Play_Failed = 4;
    /**
     * Stream type values compared against RealInfo.getStreamType() in refreshBtnState to pick
     * which stream button shows as selected.
     */
    public static final int Stream_Main_Type = 1;
    public static final int Stream_Assist_Type = 2;
    public static final int Stream_Third_Type = 3;

    private RelativeLayout rlTitle;
    private LinearLayout llControlLayout;
    private PlayWindow mPlayWin;
    private TextView tvPlay;
    private TextView tvStreamMain;
    private TextView tvStreamAssist;
    private TextView tvStreamThird;
    private ImageButton ibBack;

    protected PlayManagerProxy mPlayManager;
    /**
     * Keys run 0, 1, 2 and so on in the order of the intent's list; refreshBtnState looks channels
     * up with the selected window index as the key.
     */
    protected Map<Integer, ChannelInfo> channelInfoMap = new HashMap<>();
    private DataAdapterInterface dataAdapterInterface;
    private List<ChannelInfo> channelInfoList;
    /**
     * False until setAllPage runs; while false, initCommonWindow gives the play window a 4:3
     * height.
     */
    private boolean isFull = false;
    /**
     * Bound to the main looper, so player callbacks touch views only on the UI thread, whatever
     * thread they arrive on. Set to null in onDestroy, which is why the listener checks it before
     * sending.
     */
    protected Handler mPlayOnlineHander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every code, including first frame and unknown ones, so any status ends the
            // loading dialog.
            dissmissProgressDialog();
            switch (msg.what) {
                case KEY_Handler_Stream_Played:
                    int streamPlayedIndex = (int) msg.obj;
                    // Set before the window check, so the button reads stop even when the played
                    // window is not the selected one.
                    tvPlay.setText(R.string.play_stop);
                    if (streamPlayedIndex != mPlayManager.getSelectedWindowIndex()) {
                        return;
                    }
                    // With a single channel, the window fills the play area and digital zoom is
                    // turned on for it.
                    if (channelInfoList != null && channelInfoList.size() == 1) {
                        mPlayManager.maximizeWindow(streamPlayedIndex);
                        mPlayManager.setEZoomEnable(streamPlayedIndex, true);
                    }

                    if (mPlayManager.isNeedOpenAudio(streamPlayedIndex)) {
                        openAudio(streamPlayedIndex);
                    }
                    refreshBtnState();
                    break;
                case KEY_Handler_First_Frame:

                    break;
                case KEY_Handler_Net_Error:
                    toast(R.string.play_net_error);
                    int netErrorIndex =  (int) msg.obj;
                    //设置窗口的状态
                    stopPlay(netErrorIndex);
                    break;
                case KEY_Handler_Play_Failed:
                    //设置窗口的状态
                    int playFailedIndex = (int) msg.obj;
                    stopPlay(playFailedIndex);
                    break;
                // Re-adds cameras built from channelInfoList and plays the current page again: the
                // same steps as the start of playBatch, but without the switch to full screen.
                case 10086:
                    mPlayManager.addCameras(getCameras());
                    mPlayManager.playCurpage();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_onlie);
        
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Status messages still queued, or sent later, would reach the released player.
        mPlayOnlineHander.removeCallbacksAndMessages(null);
        // Cleared after the queue is emptied; the listener's null checks then keep late callbacks
        // from posting anything.
        mPlayOnlineHander = null;
        if (mPlayManager != null) {
            // Releases the player; the field is nulled so nothing later reuses the released proxy.
            mPlayManager.unitPlayManager();
            mPlayManager = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first resume calls playCurpage a second time
        // after playBatch has already started it.
        replay();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        rlTitle = findViewById(R.id.playonline_title);
        llControlLayout = findViewById(R.id.playonline_control_layout);
        mPlayWin = findViewById(R.id.play_window);
        tvPlay = findViewById(R.id.play);
        tvStreamMain = findViewById(R.id.stream_main);
        tvStreamAssist = findViewById(R.id.stream_assist);
        tvStreamThird = findViewById(R.id.stream_third);
        ibBack = findViewById(R.id.back);

        tvPlay.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        rlTitle.setOnClickListener(this);
    }

    private void initData() {
        dataAdapterInterface = DataAdapterImpl.getInstance();

        mPlayManager = new PlayManagerProxy();
        mPlayManager.init(this, 1, 1, mPlayWin);
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener);

        // Sized before the channels are read; playBatch resizes it again after switching to full
        // screen.
        initCommonWindow();
        // A missing extra leaves the list null, so no cameras are added and the map stays empty.
        channelInfoList = (List<ChannelInfo>) getIntent().getSerializableExtra("channel_info_list");
        if (channelInfoList != null) {
            int key = 0;
            for (ChannelInfo channelInfo : channelInfoList) {
                channelInfoMap.put(key++, channelInfo);
            }
        }
        playBatch();
    }

    public void initCommonWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int containerWidth = dm.widthPixels;
        int containerHeigth = dm.heightPixels;

        if (!isFull) {
            // Example: a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels of height; integer
            // division drops any fraction.
            containerHeigth = containerWidth * 3 / 4;
        }

        // The cast holds only while the PlayWindow's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPlayWin.getLayoutParams();
        params.width = containerWidth;
        params.height = containerHeigth;
        mPlayWin.setLayoutParams(params);
        mPlayWin.forceLayout(containerWidth, containerHeigth);
    }

    /**
     * Cameras must be added before playCurpage can play them; setAllPage then turns the screen
     * landscape, hides the controls and resizes the window.
     */
    private void playBatch() {
        mPlayManager.addCameras(getCameras());
        mPlayManager.playCurpage();
        setAllPage();
    }

    private List<Camera> getCameras() {
        List<Camera> cameraList = new ArrayList<>();
        if (channelInfoList != null) {
            for (ChannelInfo channelInfo : channelInfoList) {
                // One camera per channel, in list order, so camera i matches channelInfoMap key i.
                Camera camera = getCamera(channelInfo);
                cameraList.add(camera);
            }
        }
        return cameraList;
    }

    private Camera getCamera(ChannelInfo channelInfo) {
        DPSRTCameraParam cameraParam = new DPSRTCameraParam();
        cameraParam.setCameraID(channelInfo.getChnSncode());
        try {
            // If fetching the handle throws, the stack trace is printed and the camera is still
            // built without a handle.
            cameraParam.setDpHandle(String.valueOf(dataAdapterInterface.getDPSDKEntityHandle()));
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        RealInfo realInfo = new RealInfo();
        int streamType = ChannelInfo.ChannelStreamType.getValue(channelInfo.getStreamType());
        // Stream types above 2 are clamped, so a value of 3 is requested as 2; smaller values pass
        // through unchanged.
        if (streamType > 2) {
            streamType = 2;
        }
        realInfo.setStreamType(streamType);
        // Fixed request settings shared by every channel.
        realInfo.setMediaType(3);
        realInfo.setTrackID("601");
        realInfo.setStartChannelIndex(0);
        realInfo.setSeparateNum("1");
        realInfo.setCheckPermission(true);
        cameraParam.setRealInfo(realInfo);
        return new DPSRTCamera(cameraParam);
    }

    private void startPlay(int index) {
        mPlayManager.playSingle(index);
    }

    private void replay() {
        mPlayManager.playCurpage();
    }

    private void stopPlay(int index) {
        mPlayManager.stopSingle(index);
        tvPlay.setText(R.string.play_play);
    }

    private void stopAll() {
        mPlayManager.stopAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                // Toggles the selected window: stop it if playing, otherwise start it only when a
                // camera is assigned to it.
                int selectedIndex = mPlayManager.getSelectedWindowIndex();
                if (mPlayManager.isPlaying(selectedIndex)) {
                    stopPlay(selectedIndex);
                } else if (mPlayManager.getWindowChannelInfo(selectedIndex) != null) {
                    startPlay(selectedIndex);
                }
                break;

            case R.id.back:
                // Returns result code 202 with the launching intent, the same as onBackPressed.
                setResult(202, getIntent());
                finish();
                break;
            default:
                break;
        }
    }

    private void setAllPage() {
        // Set first so initCommonWindow keeps the full display height instead of the 4:3 height.
        isFull = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        llControlLayout.setVisibility(View.GONE);
        initCommonWindow();
        setFullScreen(this);
    }

    /**
     * 开启音频
     *
     * @param windowIndex
     * @return true-开启成功，false-开启失败
     */
    public boolean openAudio(int windowIndex) {
        // A return code of 0 from the player means success; any other value gives false.
        return mPlayManager.openAudio(windowIndex) == 0;
    }

    /**
     * 播放按钮与码流按钮状态设置
     */
    private void refreshBtnState() {
        int selectedIndex = mPlayManager.getSelectedWindowIndex();
        int resID = mPlayManager.isPlaying(selectedIndex) ? R.string.play_stop : R.string.play_play;
        tvPlay.setText(resID);

        // Enables stream buttons from the channel's stream capability, or disables them all when
        // no channel has this window's index.
        if (channelInfoMap.containsKey(selectedIndex)) {
            int streamType = ChannelInfo.ChannelStreamType.getValue(channelInfoMap.get(selectedIndex).getStreamType());
            setSupportStreamTag(streamType);
        } else {
            setSupportStreamTag(-1);
        }

        // All stream buttons are deselected when the window has no camera, no camera param, or a
        // Cloud, Express or DPS camera whose inner param is null.
        if (mPlayManager.getWindowChannelInfo(selectedIndex) == null ||
                mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam() == null ||
                (mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam() instanceof CloudRTCamera &&
                        ((CloudBaseRTCamera) mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam()).getCameraParam() == null) ||
                (mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam() instanceof ExpressRTCamera &&
                        ((ExpressRTCamera) mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam()).getCameraParam() == null) ||
                (mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam() instanceof DPSRTCamera &&
                        ((DPSRTCamera) mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam()).getCameraParam() == null)) {
            tvStreamMain.setSelected(false);
            tvStreamAssist.setSelected(false);
            tvStreamThird.setSelected(false);
        } else {
            // Reads the requested stream type from the DPS camera; every camera added in this
            // class comes from getCamera as a DPSRTCamera. Types other than 1, 2 or 3 leave the
            // selections as they were.
            int streamType = ((DPSRTCamera) mPlayManager.getWindowChannelInfo(selectedIndex).getCameraParam()).getCameraParam().getRealInfo().getStreamType();
            switch (streamType) {
                case Stream_Main_Type:
                    tvStreamMain.setSelected(true);
                    tvStreamAssist.setSelected(false);
                    tvStreamThird.setSelected(false);
                    break;
                case Stream_Assist_Type:
                    tvStreamMain.setSelected(false);
                    tvStreamAssist.setSelected(true);
                    tvStreamThird.setSelected(false);
                    break;
                case Stream_Third_Type:
                    tvStreamMain.setSelected(false);
                    tvStreamAssist.setSelected(false);
                    tvStreamThird.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Type n enables the first n buttons in the order main, assist, third; for example, 2 enables
     * main and assist. -1 or any other value disables all three.
     */
    public void setSupportStreamTag(int type) {
        switch (type) {
            case 1:
                tvStreamMain.setEnabled(true);
                tvStreamAssist.setEnabled(false);
                tvStreamThird.setEnabled(false);
                break;
            case 2:
                tvStreamMain.setEnabled(true);
                tvStreamAssist.setEnabled(true);
                tvStreamThird.setEnabled(false);
                break;
            case 3:
                tvStreamMain.setEnabled(true);
                tvStreamAssist.setEnabled(true);
                tvStreamThird.setEnabled(true);
                break;
            default:
                tvStreamMain.setEnabled(false);
                tvStreamAssist.setEnabled(false);
                tvStreamThird.setEnabled(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(202, getIntent());
        finish();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int initContentView() {
        // The same layout that onCreate sets directly.
        return R.layout.activity_play_onlie;
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_FORCE_NOT_FULLSCREEN would override the fullscreen flag, so it is cleared.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Turns player status into Handler messages tagged with the window index; statuses other than
     * the four handled ones are only logged, and their message is never sent.
     */
    private IMediaPlayListener iMediaPlayListener = new IMediaPlayListener() {
        @Override
        public void onPlayeStatusCallback(int windowIndex, PlayStatusType mediaPlayState, int intParam) {
            Log.d(TAG, "onPlayeStatusCallback:" + mediaPlayState + " winIndex: " + windowIndex);
            Message message = Message.obtain();
            message.obj = windowIndex;
            if (mediaPlayState == PlayStatusType.eStreamPlayed) {
                message.what = KEY_Handler_Stream_Played;
                // Null after onDestroy; skipping the send keeps callbacks from reaching a
                // destroyed activity.
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (mediaPlayState == PlayStatusType.ePlayFirstFrame) {
                message.what = KEY_Handler_First_Frame;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (mediaPlayState == PlayStatusType.eNetworkaAbort) {
                message.what = KEY_Handler_Net_Error;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (mediaPlayState == PlayStatusType.ePlayFailed) {
                message.what = KEY_Handler_Play_Failed;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            }

        }
    };
}
