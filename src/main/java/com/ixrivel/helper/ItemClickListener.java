package com.ixrivel.helper;

/**
 * A (long) click on a list row, given its position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
