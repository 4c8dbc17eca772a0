package com.ixrivel.ui.main.features.explore.category_regions;

/**
 * Row taps of the category and region list.
 */
public interface AdapterCallback {
    void onBackRequested();

    void onItemClicked(int position);
}
