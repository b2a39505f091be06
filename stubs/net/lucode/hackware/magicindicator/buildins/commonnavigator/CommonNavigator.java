// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry here serves: a scrollable row of titles with an indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's title views out in one horizontally scrollable row and draws the adapter's
 * indicator behind them. A tap on a title is handled by the listener the caller put on that
 * title; the page events that follow (through MagicIndicator) move the selection and the line.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Where in the visible width the selected title is scrolled to, 0 = left edge, 1 = right edge.
     */
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex;
    private float mLastScrollSum;
    private boolean mScrollPending = true;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    /**
     * Titles always wrap their content here; the library's navigator also has an adjust mode that
     * spreads the titles evenly over the width.
     */
    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            // Added first so the titles draw over it and receive the taps.
            mContent.addView((View) mIndicator, 0,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        selectTitles(mCurrentIndex);
        updateTitles(mCurrentIndex, 0f);
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        mScrollPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositionDataList.clear();
        for (int i = 0, count = mTitleContainer.getChildCount(); i < count; i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollPending && !mPositionDataList.isEmpty()) {
            mScrollPending = false;
            scrollToIndex(mCurrentIndex, false);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateTitles(position, positionOffset);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        selectTitles(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // The row scrolls only on selection here. With the library's defaults it follows the page
        // offset in onPageScrolled, moving the pivot between the current and next title as the
        // pager moves.
        scrollToIndex(position, true);
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void selectTitles(int position) {
        for (int i = 0, count = mTitleContainer.getChildCount(); i < count; i++) {
            IPagerTitleView titleView = titleAt(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    /**
     * The title at position leaves and the next one enters by offset; every other title is left.
     */
    private void updateTitles(int position, float offset) {
        int count = mTitleContainer.getChildCount();
        if (position + 1 >= count) {
            offset = 0f;
        }
        float scrollSum = position + offset;
        boolean leftToRight = scrollSum >= mLastScrollSum;
        mLastScrollSum = scrollSum;
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleAt(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                if (offset == 0f) {
                    titleView.onEnter(i, count, 1f, leftToRight);
                } else {
                    titleView.onLeave(i, count, offset, leftToRight);
                }
            } else if (i == position + 1 && offset != 0f) {
                titleView.onEnter(i, count, offset, leftToRight);
            } else {
                titleView.onLeave(i, count, 1f, leftToRight);
            }
        }
    }

    private IPagerTitleView titleAt(int index) {
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void scrollToIndex(int index, boolean smooth) {
        if (index < 0 || index >= mPositionDataList.size()) {
            return;
        }
        int scrollX = (int) (mPositionDataList.get(index).horizontalCenter() - mScrollView.getWidth() * mScrollPivotX);
        if (smooth) {
            mScrollView.smoothScrollTo(scrollX, 0);
        } else {
            mScrollView.scrollTo(scrollX, 0);
        }
    }
}
