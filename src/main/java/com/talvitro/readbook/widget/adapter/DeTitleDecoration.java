package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 题号分割线
public class DeTitleDecoration extends RecyclerView.ItemDecoration {
    /**
     * Horizontal row: the first item gets 15dp on its left and the last 15dp on its right, so
     * the row lines up with the page edges. Between two items the gap is 10dp.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildLayoutPosition(view);
        final int count = parent.getAdapter().getItemCount();
        float density = view.getContext().getResources().getDisplayMetrics().density;
        final int margin_edge = (int) (15 * density);
        final int margin_half = (int) (10 * density / 2);
        outRect.left = pos == 0 ? margin_edge : margin_half;
        outRect.right = pos == (count - 1) ? margin_edge : margin_half;
    }
}
