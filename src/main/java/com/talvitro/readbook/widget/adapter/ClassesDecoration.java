package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 课程列表分割线
public class ClassesDecoration extends RecyclerView.ItemDecoration {
    /**
     * Two-column grid: an item one column wide gets 15dp on its outer edge and 5dp on its inner
     * edge, so the gap between the columns is 10dp, and 10dp below it. Items spanning the whole
     * row get no offsets. Needs a GridLayoutManager.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        float density = view.getContext().getResources().getDisplayMetrics().density;
        int margin_normal = (int) (15 * density);
        int margin_small = (int) (5 * density);
        int margin_medium = (int) (10 * density);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) != 1) {
            return;
        }
        int spanIndex = lookup.getSpanIndex(position, 2);
        switch (spanIndex) {
            case 0:
                outRect.left = margin_normal;
                outRect.right = margin_small;
                outRect.bottom = margin_medium;
                break;
            case 1:
                outRect.left = margin_small;
                outRect.right = margin_normal;
                outRect.bottom = margin_medium;
                break;
        }
    }
}
