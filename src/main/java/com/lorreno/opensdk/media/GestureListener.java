/*
 * The detectors are created on the first touch, from the touched view's context. Each event goes
 * first to the scale detector, and to the tap and scroll detector only while no pinch is under
 * way. Every callback reads the window's index at the moment the gesture fires, so a window whose
 * index changes reports the new one.
 */
package com.lorreno.opensdk.media;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lorreno.opensdk.LCOpenSDK_EventListener;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

/**
 * Turns the window's touches into the event listener's gestures, with the window's index: a tap
 * selects the window, a double tap is a double click, a pinch zooms and a one-finger drag
 * translates.
 */
public class GestureListener implements View.OnTouchListener {
    private final LCOpenSDK_EventListener mListener;
    private final LCOpenSDK_PlayWindow mWindow;
    private GestureDetector mGestures;
    private ScaleGestureDetector mScaleGestures;

    public GestureListener(LCOpenSDK_EventListener listener, LCOpenSDK_PlayWindow window) {
        mListener = listener;
        mWindow = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mListener == null) {
            // With no listener, false leaves the touch to the view.
            return false;
        }
        if (mGestures == null) {
            // Built lazily because GestureDetector needs a Context, which only the touched view
            // supplies here.
            mGestures = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Only confirmed single taps arrive here, so the first tap of a double tap
                    // does not also select the window.
                    mListener.onWindowSelected(mWindow.getIndex());
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    mListener.onWindowDBClick(mWindow.getIndex(), e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // Reports the finger's current position (e2), not the distance moved since the
                    // last scroll event.
                    mListener.onTranslate(mWindow.getIndex(), e2.getX(), e2.getY());
                    return true;
                }
            });
            mScaleGestures = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The scale factor is the change since the previous scale event; for example,
                    // 1.1 means the fingers spread 10% since the last call, not since the pinch
                    // began.
                    mListener.onZooming(mWindow.getIndex(), detector.getScaleFactor());
                    return true;
                }
            });
        }
        mScaleGestures.onTouchEvent(event);
        // While a pinch is under way, the tap and scroll detector gets no events, so a pinch is
        // not also read as a drag.
        if (!mScaleGestures.isInProgress()) {
            mGestures.onTouchEvent(event);
        }
        // Once a listener is set, every touch is consumed, whether or not it completes a gesture.
        return true;
    }
}
