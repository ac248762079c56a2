/*
 * Callback interface with one method taking two float values, time and total.
 */
package com.android.business.entity.archive;

public interface ArchiveUpLoadCallBack {
    void progressListener(float time, float total);
}
