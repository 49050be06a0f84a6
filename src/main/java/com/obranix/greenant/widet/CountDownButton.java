/*
 * Runs one CountDownTimer at a time: start replaces any running one, ticks record the time left
 * and pass it to the callback, and finishing or cancel clears the timer. A null mTimer means idle;
 * performClick and getmCurrentmillis both read that state, so a tap tells the callback whether a
 * new run may begin.
 */
package com.obranix.greenant.widet;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that counts down once per second. While it counts, or when the screen set no click
 * listener of its own, a tap goes to onClickFromUser with whether a new countdown can start.
 */
public class CountDownButton extends Button {
    /**
     * Length of the next run in ms, 60000 by default, which gives about 60 one-second ticks;
     * changing it does not affect a run already going.
     */
    private long mMillisInFuture = 60000;
    private long mCurrentmillis;
    private CountDownTimer mTimer;
    private CountDownButtonOperationCallBack mCallBack;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOperationCallBack(CountDownButtonOperationCallBack callBack) {
        mCallBack = callBack;
    }

    public void millisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    /** Milliseconds left, 0 when no countdown runs. */
    public long getmCurrentmillis() {
        return mCurrentmillis;
    }

    public void start() {
        cancel();
        // Set before the first tick, so getmCurrentmillis reads the full length right after start.
        mCurrentmillis = mMillisInFuture;
        mTimer = new CountDownTimer(mMillisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCurrentmillis = millisUntilFinished;
                if (mCallBack != null) mCallBack.onTick(millisUntilFinished, CountDownButton.this);
            }

            @Override
            public void onFinish() {
                // Clearing mTimer makes the next tap report canStart as true.
                mTimer = null;
                mCurrentmillis = 0;
                if (mCallBack != null) mCallBack.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // cancel does not call onFinish, so the callback hears nothing of it.
        mCurrentmillis = 0;
    }

    public void destroy() {
        cancel();
        // After this, no tap reaches a callback until a new one is set.
        mCallBack = null;
    }

    @Override
    public boolean performClick() {
        // When no callback is set either, a swallowed tap does nothing but still counts as
        // handled.
        if (mTimer == null && hasOnClickListeners()) {
            return super.performClick();
        }
        if (mCallBack != null) mCallBack.onClickFromUser(mTimer == null, mCurrentmillis, this);
        return true;
    }

    public interface CountDownButtonOperationCallBack {
        void onFinish();

        void onTick(long millisUntilFinished, CountDownButton countDownButton);

        void onClickFromUser(boolean canStart, long millisUntilFinished, CountDownButton countDownButton);
    }
}
