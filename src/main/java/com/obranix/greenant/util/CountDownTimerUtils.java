package com.obranix.greenant.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread: onTick(left) at start and every interval, onFinish when nothing
 * is left. Unlike CountDownTimer it takes Long.MAX_VALUE (a timer that runs until cancelled).
 */
public abstract class CountDownTimerUtils {

    private final long millisInFuture;
    private final long interval;
    private long left;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            long step = Math.min(interval, left);
            left -= step;
            handler.postDelayed(this, step);
        }
    };

    public CountDownTimerUtils(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        handler.removeCallbacks(tick);
        left = millisInFuture;
        handler.post(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
