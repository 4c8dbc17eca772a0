/*
 * An RxJava consumer that takes a list of media info results. It appends each item's URL to the
 * activity's image path list in order, then refreshes the photo grid once after the loop.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.model.api.MultimediaInfo;

import java.util.List;

class FeedBackUploadConsumer implements io.reactivex.functions.Consumer<List<MultimediaInfo>> {
    final FeedBackActivity activity;

    FeedBackUploadConsumer(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<MultimediaInfo> multimediaInfos) {
        for (int i = 0; i < multimediaInfos.size(); i++) {
            activity.imagePaths.add(multimediaInfos.get(i).getUrl());
        }
        activity.imageAdapter.setPhotos(activity.imagePaths);
    }
}
