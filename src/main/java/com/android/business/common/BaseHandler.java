package com.android.business.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that delivers nothing more once cancle() has been called, so a finished screen gets
 * no late results.
 */
public class BaseHandler extends Handler {
    /**
     * Volatile because cancle() may be called from a thread other than the one whose looper
     * dispatches the messages.
     */
    private volatile boolean mCancelled;

    /**
     * With no looper given, messages are handled on the main thread.
     */
    public BaseHandler() {
        super(Looper.getMainLooper());
    }

    public BaseHandler(Looper looper) {
        super(looper);
    }

    /**
     * Removing the queued messages is not enough on its own, because messages posted after this
     * call still arrive. The flag blocks those, and since it is never cleared, a cancelled handler
     * stays silent for good.
     */
    public void cancle() {
        mCancelled = true;
        removeCallbacksAndMessages(null);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!mCancelled) {
            super.dispatchMessage(msg);
        }
    }
}
