/*
 * Handles photo grid actions on the feedback screen. Tapping a photo removes its path and
 * refreshes the grid, and the add cell starts the storage permission flow.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.ui.adapter.PhotoGridAdapter;

class FeedBackImageListener implements PhotoGridAdapter.PhotoActionListener {
    final FeedBackActivity activity;

    FeedBackImageListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        // This calls remove(int), so an index outside the list throws.
        activity.imagePaths.remove(index);
        activity.imageAdapter.setPhotos(activity.imagePaths);
    }

    @Override
    public void onAddPhotoClick(int index) {
        FeedBackPermissions.requestStoragePermission(activity);
    }
}
