/*
 * Measures and lays out children in rows by one wrapping rule. A child joins the current row
 * unless that row already holds a child and the spacing plus the child's margin-box width would
 * pass the usable width. onMeasure uses the rule to size the group from the widest row and the
 * summed row heights, and onLayout repeats it to place each child. The layout-params overrides
 * give every child MarginLayoutParams, which both passes cast to.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child would not fit
 * the width. Children are a few dp apart, both within a row and between rows.
 */
public class AutoFlowLayout extends ViewGroup {
    private static final int SPACING_DP = 5;

    private final int mSpacing;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rounds to the nearest pixel: at density 2.75, 5dp is 13.75 px, plus 0.5 gives 14.
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, and all children sit in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int widestLine = 0;
        int totalHeight = 0;
        boolean firstInLine = true;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the group's own specs minus padding and its margins;
            // children already placed in the row do not narrow it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row's first child is always placed, even when it is wider than the limit, so no
            // row is empty. With a limit of 300, spacing of 10 and three children 120 wide, the
            // row grows to 120, then 250, and the third child would make it 380, so it starts the
            // second row.
            if (!firstInLine && lineWidth + mSpacing + childWidth > maxLineWidth) {
                widestLine = Math.max(widestLine, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
                firstInLine = true;
            }
            lineWidth += (firstInLine ? 0 : mSpacing) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        // resolveSize keeps the content size under AT_MOST when it fits, and uses the given size
        // under EXACTLY.
        int width = resolveSize(widestLine + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Mirrors onMeasure, with x counting from the left padding instead of from zero, so rows
        // break at the same children when the width given matches the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!firstInLine && x + mSpacing + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
                firstInLine = true;
            }
            if (!firstInLine) {
                x += mSpacing;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins offset the child inside its slot, and x then moves past the whole margin
            // box.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added.
        return p instanceof MarginLayoutParams;
    }
}
