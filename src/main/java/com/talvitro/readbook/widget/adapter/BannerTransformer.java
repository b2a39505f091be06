package com.talvitro.readbook.widget.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card transform for a ViewPager: the current card is full size and the cards beside it are
 * scaled down to 85 % (pivoting on the edge that faces the current card) and slightly faded.
 */
public class BannerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        float fraction = 1f - Math.abs(clamped);
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() * (0.5f - 0.5f * clamped));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * fraction);
    }
}
