package com.ixrivel.listener;

import android.view.View;

/**
 * Handles adapter item clicks
 */
public interface OnItemClickListener {
    /**
     * Handles adapter item clicks
     * @param position the clicked position
     * @param view the itemView
     */
    void onItemClick(int position, View view);
}
