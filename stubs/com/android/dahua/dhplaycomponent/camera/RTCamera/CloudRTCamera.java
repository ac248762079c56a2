// Stand-in for the native video player, which is not served; a cloud live camera.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class CloudRTCamera extends CloudBaseRTCamera {
    public CloudRTCamera(Object cameraParam) {
        super(cameraParam);
    }
}
