package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 班级圈列表分割线
public class BjDecoration extends RecyclerView.ItemDecoration {
    /**
     * One card per row: 10dp at both sides, 10dp above the first row and under every row.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (10 * view.getContext().getResources().getDisplayMetrics().density);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
