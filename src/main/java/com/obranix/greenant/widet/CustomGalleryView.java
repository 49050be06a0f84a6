/*
 * start rebuilds everything from scratch. It stops the old auto-turn task, creates an ImageView
 * and a matching dot for each image, installs an adapter over that fixed page list, rewires dot
 * highlighting, and for two or more pages schedules a self-reposting task on the main-thread
 * Handler. That task and the listener are view state that stopTimer and the next start reset;
 * until then the task keeps reposting.
 */
package com.obranix.greenant.widet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one page per image, a dot per page in the given dot bar, and with more than one
 * page it turns to the next one every interval. A tap on a page reports its index.
 */
public class CustomGalleryView extends ViewPager {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask;
    private CustomGalleryOnItemClickListener mListener;

    public CustomGalleryView(Context context) {
        super(context);
    }

    public CustomGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows imageUrls, or the drawables imageResIds when no urls are given. */
    public void start(Context context, String[] imageUrls, int[] imageResIds, final int interval,
                      final LinearLayout dots, final int focusedDot, final int normalDot) {
        // Stopping first keeps a repeated start from running two turning tasks at once.
        stopTimer();
        // Urls win over resource ids when both are given. With neither, count is 0: no pages, no
        // dots, an empty adapter and no timer.
        final int count = imageUrls != null ? imageUrls.length : imageResIds != null ? imageResIds.length : 0;
        final List<ImageView> pages = new ArrayList<>();
        // Dots are 8 dp square with half that as a margin on each side; at density 2.0 that gives
        // 16 px dots with 8 px margins.
        int dotSize = (int) (8 * getResources().getDisplayMetrics().density);
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView page = new ImageView(context);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageUrls != null) {
                Glide.with(context).load(imageUrls[i]).into(page);
            } else {
                page.setImageResource(imageResIds[i]);
            }
            // The index is copied into a final local so each page reports its own position.
            final int index = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onItemClick(index);
                }
            });
            pages.add(page);
            View dot = new View(context);
            dot.setBackgroundResource(i == 0 ? focusedDot : normalDot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            dots.addView(dot, lp);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, so identity is the right test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built once and reused. destroyItem detaches them again, so a page can
                // be re-added later without already having a parent.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This removes every page-change listener on this pager, including any added elsewhere, so
        // repeated starts do not stack dot updaters.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    // Only the selected page's dot gets focusedDot; all others are reset to
                    // normalDot.
                    dots.getChildAt(i).setBackgroundResource(i == position ? focusedDot : normalDot);
                }
            }
        });
        if (count > 1) {
            mTask = new Runnable() {
                @Override
                public void run() {
                    // Turns to the next page and wraps to the first, so with 3 pages it goes 0, 1,
                    // 2, 0. A swipe does not reset the timing, and the next turn starts from
                    // whatever page is current.
                    setCurrentItem((getCurrentItem() + 1) % count);
                    mHandler.postDelayed(this, interval);
                }
            };
            mHandler.postDelayed(mTask, interval);
        }
    }

    public void setCustomGalleryOnItemClickListener(CustomGalleryOnItemClickListener listener) {
        mListener = listener;
    }

    public void stopTimer() {
        if (mTask != null) {
            // Removing the callback before clearing mTask ensures no queued turn still runs.
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }
    }

    public interface CustomGalleryOnItemClickListener {
        void onItemClick(int position);
    }
}
