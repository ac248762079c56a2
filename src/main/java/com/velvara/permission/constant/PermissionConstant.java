package com.velvara.permission.constant;

import android.Manifest;

/** Permission groups, as the permissions they are made of. */
public class PermissionConstant {
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    /**
     * Both storage permissions are asked for together, as one group.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
