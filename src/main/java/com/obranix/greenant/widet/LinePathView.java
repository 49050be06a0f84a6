/*
 * Strokes are built into a Path while the finger moves, drawn live over a backing bitmap in
 * onDraw, and written into that bitmap through its Canvas when the finger lifts. The bitmap and
 * its canvas exist only after onSizeChanged reports a non-zero size. Before that, a stroke is
 * shown but never kept, and save throws. clear and setBackColor repaint the bitmap with the
 * background colour. clearBlank uses that same colour to find the ink to crop around before save
 * writes a JPEG.
 */
package com.obranix.greenant.widet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's path on a bitmap of the view's size and saves it as a JPEG.
 */
public class LinePathView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private int mBackColor = Color.WHITE;
    /**
     * Set on the first MOVE and reset by clear and by a resize, so a tap with no movement leaves
     * it false.
     */
    private boolean mTouched;
    private float mX, mY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A resize replaces the bitmap, so strokes drawn before it are lost.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(mBackColor);
            mTouched = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the curve ends midway to the new
                // point, which smooths the line; previous (10,10) and current (20,30) give a curve
                // to (15,20).
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                // Writing into the bitmap keeps the stroke. The path is reset next so onDraw does
                // not draw it a second time on top.
                if (mCanvas != null) mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
        }
        // Every event redraws so the live path follows the finger.
        invalidate();
        // Returning true claims the gesture, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public void clear() {
        mPath.reset();
        // SRC mode overwrites every pixel, alpha included, instead of blending the colour over the
        // old strokes.
        if (mCanvas != null) mCanvas.drawColor(mBackColor, PorterDuff.Mode.SRC);
        mTouched = false;
        invalidate();
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
        // Clearing fills the whole bitmap with the new colour, and clearBlank treats exactly that
        // colour as empty.
        clear();
    }

    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    /** Whether anything has been drawn since the last clear. */
    public boolean getTouched() {
        return mTouched;
    }

    public Bitmap getBitMap() {
        return mBitmap;
    }

    /**
     * Writes the drawing to path as a JPEG. With clearBlank the image is cut to the drawn strokes
     * plus a margin of blank pixels.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // mBitmap is still null if the view never got a non-zero size.
        if (mBitmap == null) throw new IOException("nothing drawn");
        Bitmap bitmap = clearBlank ? clearBlank(mBitmap, blank) : mBitmap;
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth(), h = bp.getHeight(), left = w, top = h, right = -1, bottom = -1;
        int[] pixels = new int[w * h];
        bp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The match is exact, so anti-aliased stroke edges also count as ink.
                if (pixels[y * w + x] != mBackColor) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right stays -1 only when no pixel differs from the background; the uncropped bitmap is
        // then saved.
        if (right < 0) return bp;
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        // Ink spanning x 40..100 with blank 10 on a 300-wide bitmap gives left 30 and right 110,
        // so the crop is 81 pixels wide.
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
