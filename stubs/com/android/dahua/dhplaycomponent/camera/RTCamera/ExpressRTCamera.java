// Stand-in for the native video player, which is not served; a live camera reached by address.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class ExpressRTCamera extends Camera {
    public ExpressRTCamera(Object cameraParam) {
        super(cameraParam);
    }
}
