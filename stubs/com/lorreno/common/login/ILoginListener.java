// Stand-in for the SDK's native login callback interface, which is not served.
package com.lorreno.common.login;

public interface ILoginListener {
    void onLoginResult(int type, String sn, int errCode, int devType);

    void onNetSDKDisconnect(String deviceSn, int devType);
}
