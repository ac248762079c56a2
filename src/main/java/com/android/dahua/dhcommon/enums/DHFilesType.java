package com.android.dahua.dhcommon.enums;

/**
 * Marks which kind of media a file holds; only two kinds exist.
 */
public enum DHFilesType {

    DHImage,//图片
    DHVideo//视频
}
