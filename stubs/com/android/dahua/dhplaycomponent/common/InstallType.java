// Stand-in for the native video player, which is not served; how a fisheye camera is mounted.
package com.android.dahua.dhplaycomponent.common;

public enum InstallType {
    FISHEYEMOUNT_MODE_WALL(1);

    private final int value;

    InstallType(int value) {
        this.value = value;
    }

    public static int getValue(InstallType type) {
        return type.value;
    }
}
