package com.ixrivel.listener;

/**
 * Handles selection callback via position
 */
public interface OnPositionSelectedListener {
    /**
     * Handles selection callback via position
     * @param position the position selected
     */
    void onPositionSelected(int position);
}
