/*
 * Adds spacing under each row except the last, judged by adapter position against the current item
 * count.
 */
package com.ixrivel.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap below every row but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position -1 marks a view being removed; with 4 items, rows 0 to 2 get the gap and row 3
        // none.
        if (position >= 0 && position < state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
