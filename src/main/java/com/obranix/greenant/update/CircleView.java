/*
 * setProgress stores the value and asks for a redraw. onDraw reuses one Paint and one RectF and
 * recomputes the stroke and oval from the current size on every pass.
 */
package com.obranix.greenant.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.obranix.greenant.R;

/**
 * Round progress: a grey ring with a green arc over the share of 0 to 100 reached.
 */
public class CircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Out-of-range input is pinned, so 150 draws as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by half of it so the
        // stroke stays inside the bounds; for example, 200x200 gives a 20 px stroke on an oval
        // from 10 to 190.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.green));
        // The arc starts at -90 (twelve o'clock) and sweeps clockwise 3.6 degrees per unit, so 25
        // gives 90 degrees and ends at three o'clock.
        canvas.drawArc(mOval, -90, mProgress * 3.6f, false, mPaint);
    }
}
