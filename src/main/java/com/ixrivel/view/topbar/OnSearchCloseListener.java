package com.ixrivel.view.topbar;

/**
 * Told when a top bar's search view is closed.
 */
public interface OnSearchCloseListener {
    void onSearchClose();
}
