package com.talvitro.readbook.ui.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;

public class PlayingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets margin_30 on the left and the last on the right. Items in between
        // get margin_small on both sides; the inner side of the first and last gets margin_medium.
        final int pos = parent.getChildLayoutPosition(view);
        // Needs the adapter set. A single item only takes the pos 0 branch.
        final int count = parent.getAdapter().getItemCount();
        final int margin_medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);

        final int margin_small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        final int margin_maxsmall = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_30);
        if (pos == 0) {
            outRect.left = margin_maxsmall;
            outRect.right = margin_medium;
        } else if (pos == (count - 1)) {
            outRect.right = margin_maxsmall;
            outRect.left = margin_medium;

        } else {
            outRect.right = margin_small;
            outRect.left = margin_small;
        }
    }
}
