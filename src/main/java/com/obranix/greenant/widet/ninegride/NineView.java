/*
 * urlList rebuilds every cell. It trims the list to maxCount, reports any repeated urls, and gives
 * each url a FrameLayout holding an image and an optional close button. The callback loads each
 * image and receives its taps. onMeasure and onLayout both use cellSize: three equal columns
 * separated by spacing, or a single cell two columns wide when only one image is shown. The
 * chained setters return this and apply from the next urlList call.
 */
package com.obranix.greenant.widet.ninegride;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Image grid of three columns (a single image spans two). Each cell is drawn by the callback; with
 * close buttons on, each cell gets one in its top right corner. Taps on an image or its close button
 * go to the callback with the cell's index.
 */
public class NineView extends ViewGroup {
    /**
     * Defaults: up to 9 images, 60 px close buttons, no spacing.
     */
    private int mMaxCount = 9, mCloseSize = 60, mSpacing;
    private boolean mShowClose;
    private NineViewShowCallBack mCallBack;
    private final List<String> mUrls = new ArrayList<>();

    public NineView(Context context) {
        super(context);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineView maxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public NineView CloseSize(int closeSize) {
        mCloseSize = closeSize;
        return this;
    }

    public NineView isShowCloseButton(boolean show) {
        mShowClose = show;
        return this;
    }

    public NineView spacing(int spacing) {
        mSpacing = spacing;
        return this;
    }

    public NineView setNineViewShowCallBack(NineViewShowCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public void setUrlList(List<String> urls) {
        urlList(urls);
    }

    /** Shows urls (at most maxCount of them) in place of the current images. */
    public void urlList(List<String> urls) {
        mUrls.clear();
        // A negative maxCount would make subList throw.
        if (urls != null) mUrls.addAll(urls.subList(0, Math.min(mMaxCount, urls.size())));
        removeAllViews();
        // With no callback the urls are kept but no cells are made, so the callback must be set
        // before urlList.
        if (mCallBack == null) return;
        List<String> sames = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String url : mUrls) {
            // HashSet.add returns false for a url already seen, so a url appearing three times is
            // added to sames twice.
            if (!seen.add(url)) sames.add(url);
        }
        if (!sames.isEmpty()) mCallBack.onSamePhotos(sames);
        for (int i = 0; i < mUrls.size(); i++) {
            final int index = i;
            final String url = mUrls.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            RatioImageView image = new RatioImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list passed is the view's own mUrls, which the next urlList call
                    // rewrites.
                    mCallBack.onClickImage(index, url, mUrls, getContext());
                }
            });
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            RatioImageView close = null;
            // A lone image never gets a close button.
            if (mShowClose && mUrls.size() > 1) {
                close = new RatioImageView(getContext());
                close.setImageResource(android.R.drawable.ic_delete);
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onClickImageClose(index, url, mUrls, getContext());
                    }
                });
                cell.addView(close, new FrameLayout.LayoutParams(mCloseSize, mCloseSize, Gravity.TOP | Gravity.RIGHT));
            }
            addView(cell);
            if (mUrls.size() == 1) {
                // getWidth is 0 until the view has been laid out, so an early call passes a width
                // of 0.
                mCallBack.onDisplayOneImage(image, url, getWidth(), getContext());
            } else {
                // Before layout, cellSize(0) is also 0.
                mCallBack.onDisplayImage(image, close, url, cellSize(getWidth()), getContext());
            }
        }
    }

    private int cellSize(int width) {
        // Width 300 and spacing 15 give cells of 90, and a single image gets 90 * 2 + 15 = 195.
        int cell = Math.max(0, (width - 2 * mSpacing) / 3);
        return mUrls.size() == 1 ? cell * 2 + mSpacing : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), cell = cellSize(width), count = getChildCount();
        // Rounds up, so 7 cells need 3 rows of three and a single cell needs one row.
        int columns = count == 1 ? 1 : 3, rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Three rows of 90 with spacing 15 make the view 300 tall; with no cells it is 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Cell index 4 sits in column 1, row 1, at x = y = 105 for cells of 90 and spacing 15.
            int x = (i % 3) * (cell + mSpacing), y = (i / 3) * (cell + mSpacing);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    public interface NineViewShowCallBack {
        void onDisplayOneImage(RatioImageView imageView, String url, int parentWidth, Context context);

        void onDisplayImage(RatioImageView imageView, RatioImageView closeView, String url, int cellWidth, Context context);

        void onClickImage(int index, String url, List<String> urls, Context context);

        void onClickImageClose(int index, String url, List<String> urls, Context context);

        void onSamePhotos(List<String> sames);
    }
}
