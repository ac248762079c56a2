package com.velvara.permission.core;

/** The answer to one PermissionChecker.request. */
public interface PermissionResultCallBack {
    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** Some were refused for good (Android shows no rationale for any of them). */
    void onPermissionDenied(String[] allPermissions, String[] deniedPermissions);

    /** Some were refused, and Android would show a rationale, so they may be asked for again. */
    void onRationalShowDenied(String[] deniedPermissions);
}
