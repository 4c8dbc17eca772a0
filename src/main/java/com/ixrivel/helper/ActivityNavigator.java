package com.ixrivel.helper;

/**
 * Another name for GridSpacingItemDecoration (the media grids use it).
 */
public class ActivityNavigator extends GridSpacingItemDecoration {

    public ActivityNavigator(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
