/*
 * Acts as an RxJava Consumer for a list of media entries. It appends each entry's URL to the
 * comment screen's selected images in list order, then gives the grown list to the photo grid.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.model.api.MultimediaInfo;

import java.util.List;

class MultimediaUrlConsumer implements io.reactivex.functions.Consumer<List<MultimediaInfo>> {

    final CommentActivity activity;

    MultimediaUrlConsumer(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<MultimediaInfo> multimediaInfoList) {
        for (int i = 0; i < multimediaInfoList.size(); i++) {
            String path = multimediaInfoList.get(i).getUrl();
            activity.selectedImages.add(path);
        }
        // The adapter is refreshed once after the loop rather than per item; an empty list still
        // triggers a refresh with the unchanged selection.
        activity.imageAdapter.setPhotos(activity.selectedImages);
    }
}
