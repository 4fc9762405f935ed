package com.peldaro.android.gesture;

import android.view.MotionEvent;

/**
 * Receives swipe, double-tap and single-tap callbacks; the meaning of the swipe direction value is
 * set by the caller that detects the swipe.
 */
public interface SimpleGestureListener {

    /**
     * 스와이프가 수행되었을 때 호출
     *
     * @param direction
     */
    public abstract void onSwipe(int direction);

    /**
     * 더블탭이 수행되었을 때 호출
     */
    public abstract void onDoubleTap();

    /**
     * 싱글탭이 수행되었을 때 호출
     *
     * @param event (MotionEvent)
     */
    public abstract void onSingleTap(MotionEvent event);
}
