// Stand-in for the native video player, which is not served; base of the cloud live cameras.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class CloudBaseRTCamera extends Camera {
    public CloudBaseRTCamera(Object cameraParam) {
        super(cameraParam);
    }
}
