package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 列表分割线
public class DeZeroDecoration extends RecyclerView.ItemDecoration {
    /**
     * One item per row: no side insets, and 10dp between one row and the next.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        outRect.bottom = (int) (10 * density);
    }
}
