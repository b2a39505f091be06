/*
 * Draws its drawable as a fixed 22dp square, centred vertically on the font's middle. getSize
 * stretches the line metrics around that middle so the line is tall enough. draw then moves the
 * canvas to the same middle before painting.
 */
package com.talvitro.readbook.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.common.util.Utils;

public class VerticalImageSpan extends ImageSpan
{
    private Drawable mDrawable;
    private int mDrawableSize;

    public VerticalImageSpan(Drawable drawable)
    {
        super(drawable);
        mDrawable = drawable;
        mDrawableSize = Utils.dp2px(22.0F);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null)
        {
            // center the drawable vertically on the text line
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The width given to layout is the right bound, which getDrawable has just set to the 22dp
        // size, because bounds start at 0.
        return rect.right;
    }

    @Override
    public Drawable getDrawable()
    {
        mDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize);
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // y is the baseline, and baseline plus descent minus half the font height gives the text's
        // middle. For example, with ascent -30, descent 10 and y 100, the height is 40 and the
        // centre is 90, so a 60px image starts at 60.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
