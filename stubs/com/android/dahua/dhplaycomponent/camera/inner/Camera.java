// Stand-in for the native video player, which is not served; a source that a window plays.
package com.android.dahua.dhplaycomponent.camera.inner;

public abstract class Camera {
    private final Object cameraParam;

    protected Camera(Object cameraParam) {
        this.cameraParam = cameraParam;
    }

    public Object getCameraParam() {
        return cameraParam;
    }
}
