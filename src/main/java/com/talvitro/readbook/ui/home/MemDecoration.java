/*
 * Sets the spacing around each item of a RecyclerView whose adapter is a MemInfoAdapter, choosing
 * the insets from the item's type. Types 25, 20 and 21 are grid cells, and their insets depend on
 * the column given by the grid's span lookup, so outer columns get a wider outer margin than the
 * gaps between columns. Types 24, 26 and 16 get fixed insets, and other types get none.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.member.adapter.MemInfoAdapter;

//我的会员分割线
public class MemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the adapter is a MemInfoAdapter, and that the position found for the view is a
        // valid index into its data.
        int position = parent.getChildLayoutPosition(view);
        MemInfoAdapter adapter = (MemInfoAdapter) parent.getAdapter();
        int margin_normal = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int margin_small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int margin_zero = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_zero);
        int margin_medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int viewType = adapter.getData().get(position).getItemType();
        switch (viewType) {
            // 三列网格
            case 25 :
                // Assumes a GridLayoutManager whenever type 25 items are shown.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
                // The column is counted against a fixed span count of 3. For example, three
                // one-span items at positions 0, 1 and 2 get indices 0, 1 and 2. The left column
                // gets a normal left and small right inset, the middle column medium on both
                // sides, and the right column small left and normal right.
                int spanIndex = lookup.getSpanIndex(position, 3);
                switch (spanIndex) {
                    case 0:
                        outRect.left = margin_normal;
                        outRect.right = margin_small;
                        outRect.bottom = margin_normal;
                        outRect.top = margin_small;
                        break;
                    case 1:
                        outRect.left = margin_medium;
                        outRect.right = margin_medium;
                        outRect.bottom = margin_normal;
                        outRect.top = margin_small;
                        break;
                    case 2:
                        outRect.left = margin_small;
                        outRect.right = margin_normal;
                        outRect.bottom = margin_normal;
                        outRect.top = margin_small;
                        break;
                }
                break;
            case 24:
            case 26:
                // Types 24 and 26 get a medium gap above and normal side margins, with no bottom
                // inset.
                outRect.top = margin_medium;
                outRect.left = margin_normal;
                outRect.right = margin_normal;
                break;
            case 16:
                outRect.top = margin_medium;
                break;
            // 两列网格
            case 21:
            case 20:
                GridLayoutManager gridLayoutManager_new = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.SpanSizeLookup lookup_new = gridLayoutManager_new.getSpanSizeLookup();
                // The column is counted against a fixed span count of 2. Column 0 gets a normal
                // left and small right inset, column 1 the mirror of that, and both get small gaps
                // above and below.
                int spanIndex_new = lookup_new.getSpanIndex(position, 2);
                switch (spanIndex_new) {
                    case 0:
                        outRect.left = margin_normal;
                        outRect.right = margin_small;
                        outRect.bottom = margin_small;
                        outRect.top = margin_small;
                        break;
                    case 1:
                        outRect.left = margin_small;
                        outRect.right = margin_normal;
                        outRect.bottom = margin_small;
                        outRect.top = margin_small;
                        break;
                }
                break;
        }
    }
}
