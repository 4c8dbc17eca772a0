package com.ixrivel.helper;

/**
 * Handles a click on a list row, given its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
