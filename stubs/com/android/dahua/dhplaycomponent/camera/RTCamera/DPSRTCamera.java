// Stand-in for the native video player, which is not served; a live camera on the video platform.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class DPSRTCamera extends Camera {
    public DPSRTCamera(DPSRTCameraParam cameraParam) {
        super(cameraParam);
    }

    @Override
    public DPSRTCameraParam getCameraParam() {
        return (DPSRTCameraParam) super.getCameraParam();
    }
}
