/*
 * Draws a circular progress ring. update clamps a degree value and asks for a redraw. onDraw fits
 * a square oval inside the padding, draws the full track, and then draws the filled arc over it.
 * The constructor sets the stroke width and both paints once; the progress colour comes from the
 * theme's colorPrimary when that attribute resolves.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring: a light full circle with the progress drawn over it as an arc clockwise from the top.
 * The progress is given in degrees, 0 to 360.
 */
public class CircleProgressBar extends View {
    /**
     * Stroke width in dp; the constructor multiplies it by the screen density, so a density of 2.0
     * gives a 16 px stroke.
     */
    private static final int STROKE_DP = 8;

    /**
     * Paint for the full 360-degree track drawn under the progress.
     */
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw, so onDraw allocates nothing.
     */
    private final RectF mOval = new RectF();
    /**
     * Always within 0..360, because update clamps it.
     */
    private int mDegrees;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = STROKE_DP * context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(stroke);
        mBackgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        TypedValue value = new TypedValue();
        // If the theme has no colorPrimary, the fixed fallback colour below is used instead.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            mProgressPaint.setColor(value.data);
        } else {
            mProgressPaint.setColor(Color.parseColor("#FF364F"));
        }
    }

    /**
     * @param degrees how much of the ring is filled, 0 to 360
     */
    public void update(int degrees) {
        // Out-of-range input is clamped rather than rejected: 400 becomes 360 and -5 becomes 0.
        mDegrees = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke width to
        // keep the ring inside the square.
        float half = mProgressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area. For example, a 200x100 view with no padding and a
        // 16 px stroke gives size 100, left 50 and top 0, so the oval is (58, 8, 142, 92).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mBackgroundPaint);
        // At zero progress only the track is drawn.
        if (mDegrees > 0) {
            // A start angle of 0 is at three o'clock, so -90 starts the arc at the top, and a
            // positive sweep runs clockwise.
            canvas.drawArc(mOval, -90, mDegrees, false, mProgressPaint);
        }
    }
}
