package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 版本选择分割线
public class SelectDecoration extends RecyclerView.ItemDecoration {
    /**
     * Grid of small cells: every cell gets 5dp on each side, so neighbouring cells stand 10dp
     * apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        int margin_small = (int) (5 * density);
        outRect.left = margin_small;
        outRect.right = margin_small;
        outRect.top = margin_small;
        outRect.bottom = margin_small;
    }
}
