package com.talvitro.readbook.ui.questionbank;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 答题卡分割线
public class QuestCardDecoration extends RecyclerView.ItemDecoration {
    /**
     * Five-column grid of question numbers: every cell gets 8dp on each side, so neighbouring
     * cells stand 16dp apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        int margin = (int) (8 * density);
        outRect.left = margin;
        outRect.right = margin;
        outRect.top = margin;
        outRect.bottom = margin;
    }
}
