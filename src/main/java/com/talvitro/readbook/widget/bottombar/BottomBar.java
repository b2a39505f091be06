/*
 * Builds its tabs in code from a list of entities and keeps the selected index in
 * mCurrentPosition. updateTabs then repaints every tab from that index, swapping the icon and
 * title colour and setting each tab's selected state. Taps go through onTabClick, which changes
 * the index before it tells the listener, while setCurrentItem changes it without calling anyone.
 * The bar shows nothing until setTabEntities has run, and a rebuild keeps the current index when
 * it still fits.
 */
package com.talvitro.readbook.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation strip: one tab per entity, icon above title, sharing the width equally. A tap
 * on another tab selects it and reports it with the tab it replaced; a tap on the selected tab
 * reports a reselect. setCurrentItem only changes which tab looks selected, so a caller that
 * switches pages itself is not called back.
 */
public class BottomBar extends LinearLayout {
    private static final int UNSELECTED_TEXT_COLOR = Color.parseColor("#999999");

    /**
     * Each entry is a tab layout whose child 0 is the icon and child 1 the title; updateTabs casts
     * by that order.
     */
    private final List<LinearLayout> mTabs = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition;
    private final int mSelectedTextColor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        // The selected title takes the theme's colorPrimary when the theme defines it, and a fixed
        // colour otherwise.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            mSelectedTextColor = value.data;
        } else {
            mSelectedTextColor = Color.parseColor("#222222");
        }
    }

    public void setTabEntities(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        mTabs.clear();
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (22 * density);
        int padding = (int) (4 * density);
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));

            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = padding / 2;
            tab.addView(title, titleParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mTabs.add(tab);
            // Width 0 with weight 1 shares the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // An index set earlier through setCurrentItem survives the rebuild if it still fits. For
        // example, setCurrentItem(2) followed by four tabs selects tab 2, but with only two tabs
        // the index falls back to 0.
        if (mCurrentPosition >= mTabs.size()) {
            mCurrentPosition = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * There is no range check here: an index outside the tabs leaves every tab drawn unselected,
     * and the listener is not called.
     */
    public void setCurrentItem(int position) {
        mCurrentPosition = position;
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        // The new tab is drawn as selected before the listener runs, and onTabSelected is called
        // before onTabUnselected for the old tab.
        updateTabs();
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mCurrentPosition;
            CustomTabEntity entity = mTabEntities.get(i);
            LinearLayout tab = mTabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? mSelectedTextColor : UNSELECTED_TEXT_COLOR);
            tab.setSelected(selected);
        }
    }

    public interface OnTabSelectedListener {

        /**
         * position is the tapped tab and prePosition is the one that was selected before it.
         */
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
