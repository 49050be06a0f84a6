/*
 * The row opens and closes by scrolling its own content sideways, with scrollX kept between 0
 * (closed) and the menu width (open). onInterceptTouchEvent takes over a gesture once the finger
 * has moved sideways past the touch slop and further than it moved vertically. onTouchEvent then
 * makes the row follow the finger and, on release, snaps it open or closed with an animation.
 * isExpand holds the target state; onLayout applies it again, and detaching resets it.
 */
package com.obranix.greenant.widet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row with a hidden menu: the first child fills the width, the other children sit to its right.
 * Swiping left (or smoothExpand) slides the menu in; swiping right (or smoothClose) hides it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Set before the animation runs, so it holds where the row is heading, not where it is now.
     */
    public boolean isExpand;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sums the measured widths of every child after the first, so it is only valid after a measure
     * pass.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child is forced to exactly the row width, which places every menu child
            // beyond the right edge until the row scrolls.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize fits the tallest child's height to what the parent allows.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu items take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A second pass is needed because the row height is known only after every child has
            // been measured once.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Applying the scroll again after each layout keeps an open row fully open if the menu
        // width changed.
        scrollTo(isExpand ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // With a slop of 8, a move of dx 10, dy 4 starts a drag, while dx 10, dy 12 is
                // left to the parent for scrolling.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Stops the parent, such as a list, from taking the gesture while the row
                    // drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the child that
        // had it gets a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll: scrollX 20, last x 100, new x 90
                // gives 30.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The snap threshold is half the menu width: with a 200-wide menu, 101 expands and
                // 100 closes.
                if (getScrollX() > menuWidth() / 2) smoothExpand(); else smoothClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        if (mAnimator != null) mAnimator.cancel();
        isExpand = false;
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    public void smoothExpand() {
        isExpand = true;
        animateTo(menuWidth());
    }

    public void smoothClose() {
        isExpand = false;
        animateTo(0);
    }

    private void animateTo(int target) {
        if (mAnimator != null) mAnimator.cancel();
        // Starts from the current scroll, so an interrupted animation carries on from where it
        // stopped over 200 ms.
        mAnimator = ValueAnimator.ofInt(getScrollX(), target).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }
}
