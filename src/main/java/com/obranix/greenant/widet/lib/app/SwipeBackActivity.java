package com.obranix.greenant.widet.lib.app;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * Screen that closes when the finger drags from the left edge across a third of the width, while
 * swipe back is enabled.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private boolean mSwipeBackEnable = true;
    private float mDownX = -1;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnable) {
            int width = getWindow().getDecorView().getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a drag that starts within the left 5% of the screen counts.
                    mDownX = ev.getX() <= width / 20f ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDownX >= 0 && ev.getX() - mDownX > width / 3f) {
                        // The views under the finger get a cancel instead of the release.
                        mDownX = -1;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        finish();
                        return true;
                    }
                    mDownX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDownX = -1;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
