/*
 * Receives the avatar upload result for ImagePickedCallback. Through parent.parent it reaches
 * ProfileEditPresenter and passes the file URL to the view's showToken while the view is active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.network.BaseCallback;

class UploadAvatarCallback extends BaseCallback<UploadFileResponse> {
    final ImagePickedCallback parent;

    UploadAvatarCallback(ImagePickedCallback parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(UploadFileResponse response) {
        if (parent.parent.view.isActive()) {
            parent.parent.view.showToken(response.getUrl());
        }
    }
}
