/*
 * Takes the image chosen through ImageLoader.pickImage for ProfileEditPresenter and uploads it,
 * with UploadAvatarCallback receiving the upload result.
 */
package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.utils.ImageLoader.ImagePickerCallback;

import java.util.ArrayList;

class ImagePickedCallback implements ImagePickerCallback {
    final ProfileEditPresenter parent;

    ImagePickedCallback(ProfileEditPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onImagePicked(ArrayList<String> imagePaths) {
        // Only the first path is uploaded; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        APIManager.getInstance().uploadFile(
                new UploadAvatarCallback(this, parent.view.getBaseActivity2()),
                imagePaths.get(0));
    }
}
