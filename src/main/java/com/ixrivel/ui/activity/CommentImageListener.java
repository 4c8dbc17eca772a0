/*
 * Handles taps in the comment screen's photo grid. The add cell starts the storage-permission
 * check that leads to image picking, and tapping a photo removes that entry from the activity's
 * selected list and redraws the grid.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.PhotoGridAdapter;

class CommentImageListener implements PhotoGridAdapter.PhotoActionListener {

    final CommentActivity activity;

    CommentImageListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPhotoClick(int pos) {
        // 检查权限
        StoragePermissionHelper.requestStoragePermission(activity);
    }

    @Override
    public void onClick(int pos) {
        activity.selectedImages.remove(pos);
        activity.imageAdapter.setPhotos(activity.selectedImages);
    }
}
