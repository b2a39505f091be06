// Stand-in for Pager2Banner's ScaleInTransformer (com.to.aboomy.pager2banner), which no registry here serves.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the pages beside the current one to 85 %, pivoting on the edge that faces the current
 * page so the gap between them stays the same.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() * (0.5f - 0.5f * clamped));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(clamped));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
