/*
 * Fans out the login manager's login results and device disconnects to every observer subscribed
 * at that moment, holding them in one map guarded by its own lock. Login.initLoginMgr() registers
 * the current instance with the login manager.
 */
package com.lorreno.opensdk.login;

import com.lorreno.common.log.Logger;
import com.lorreno.common.login.ILoginListener;

import java.util.HashMap;
import java.util.Map;

public class LoginListener implements ILoginListener {
    private final String TAG = "LoginListener";
    /**
     * Keyed by observer, so subscribing the same observer twice only replaces its key and it is
     * still called once per event; the key is never read here.
     */
    private final Map<ILoginObserver, String> mObserverMap = new HashMap<ILoginObserver, String>();

    private static class SingletonHolder {
        private static LoginListener sInstance = new LoginListener();
    }

    private LoginListener() {
    }

    /**
     * Replaces the instance with a fresh one that has no observers.
     */
    public static void clearInstance() {
        // Observers of the old instance stay with it and only hear events while the login manager
        // still holds it.
        SingletonHolder.sInstance = new LoginListener();
    }

    public static LoginListener getInstance() {
        return SingletonHolder.sInstance;
    }

    public void subscribe(ILoginObserver observer, String key) {
        synchronized (mObserverMap) {
            mObserverMap.put(observer, key);
        }
    }

    public void unSubscribe(ILoginObserver observer) {
        synchronized (mObserverMap) {
            mObserverMap.remove(observer);
        }
    }

    @Override
    public void onLoginResult(int type, String sn, int errCode, int channelNum) {
        Logger.d(TAG, "onLoginResult type:" + type + ",deviceSn:" + sn + ",code:" + errCode + ",devType:" + channelNum);

        synchronized (mObserverMap) {
            // Called in HashMap order, not subscription order, under the map lock, so a slow
            // observer delays the rest and blocks subscribe calls.
            for (Map.Entry<ILoginObserver, String> entry : mObserverMap.entrySet()) {
                entry.getKey().onLoginResult(type, sn, errCode, channelNum);
            }
        }
    }

    @Override
    public void onNetSDKDisconnect(String deviceSn, int devType) {
        Logger.d(TAG, "onNetSDKDisconnect deviceSn:" + deviceSn + ",devType:" + devType);

        synchronized (mObserverMap) {
            for (Map.Entry<ILoginObserver, String> entry : mObserverMap.entrySet()) {
                entry.getKey().onNetSDKDisconnect(deviceSn, devType);
            }
        }
    }

    public interface ILoginObserver {
        void onLoginResult(int type, String deviceSn, int errCode, int devType);
        void onNetSDKDisconnect(String deviceSn, int devType);
    }
}
