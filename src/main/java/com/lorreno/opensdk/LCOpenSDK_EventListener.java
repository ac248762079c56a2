package com.lorreno.opensdk;

import com.lorreno.opensdk.media.IPlayerListener;

/**
 * The window's event listener: apps subclass it and override what they need. Play events come
 * through IPlayerListener (LCOpenSDK_PlayWindow wraps them in a proxy of the interfaces declared
 * here); gestures come from GestureListener.
 */
public class LCOpenSDK_EventListener implements IPlayerListener {

    /**
     * Every method here is empty by default, so a subclass overrides only the events it uses.
     * index is the window's index.
     */
    @Override
    public void onPlayerResult(int index, String code, int type) {
    }

    @Override
    public void onPlayBegan(int index) {
    }

    /* 单击窗口 */
    public void onWindowSelected(int index) {
    }

    /* 双击窗口 */
    public void onWindowDBClick(int index, float x, float y) {
    }

    /* 双指缩放, dScale 为本次缩放的比例 */
    public void onZooming(int index, float dScale) {
    }

    /* 单指拖动, x 和 y 为触点在窗口中的位置 */
    public void onTranslate(int index, float x, float y) {
    }
}
