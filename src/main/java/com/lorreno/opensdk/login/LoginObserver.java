/*
 * Turns each device disconnect into a Handler message with what 0 and the device serial number as
 * obj; login results are ignored.
 */
package com.lorreno.opensdk.login;

import android.os.Handler;

public class LoginObserver implements LoginListener.ILoginObserver{
    private Handler mHandler;

    public LoginObserver(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onLoginResult(int type, String deviceSn, int errCode, int channelNum) {
    }

    @Override
    public void onNetSDKDisconnect(String deviceSn, int devType) {
        mHandler.obtainMessage(0, deviceSn).sendToTarget();
    }
}
