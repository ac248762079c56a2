package com.lorreno.opensdk.listener;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.IPlayerListener;

/**
 * Hands the native window's callbacks to the event listener with the window's index. Each callback
 * carries the context its play was started with: the window's current context reports with the
 * window's index, its brother context with the brother's base index, and any other context belongs
 * to a session the window has stopped or replaced, so it is dropped.
 */
public class PlayerListenerAdapter implements PlayWindow.Listener {
    private final LCOpenSDK_PlayWindow mWindow;
    /**
     * These are volatile so that callbacks on another thread see the latest values from the
     * setters.
     */
    private volatile IPlayerListener mEventListener;
    private volatile int mIndex;
    private volatile int mBaseIndex;

    public PlayerListenerAdapter(LCOpenSDK_PlayWindow window) {
        mWindow = window;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setBaseIndex(int index) {
        mBaseIndex = index;
    }

    public void setEventListener(IPlayerListener listener) {
        mEventListener = listener;
    }

    @Override
    public void onPlayerResult(String context, String code, int type) {
        // The listener is read once into a local, so setEventListener(null) running at the same
        // time cannot make the check and the call see different listeners.
        IPlayerListener listener = mEventListener;
        int index = indexOf(context);
        // A negative index marks a stale or null context, and nothing is reported for it.
        if (listener != null && index >= 0) {
            listener.onPlayerResult(index, code, type);
        }
    }

    @Override
    public void onPlayBegan(String context) {
        IPlayerListener listener = mEventListener;
        int index = indexOf(context);
        if (listener != null && index >= 0) {
            listener.onPlayBegan(index);
        }
    }

    private int indexOf(String context) {
        if (context == null) {
            return -1;
        }
        // The current context is checked first, so if it equals the brother context, the window's
        // own index wins.
        if (context.equals(mWindow.getCustomContext())) {
            return mIndex;
        }
        if (context.equals(mWindow.getCustomBroContext())) {
            return mBaseIndex;
        }
        return -1;
    }
}
