/*
 * upload builds a cold Observable whose subscription calls next with index 0 and an empty list.
 * next uploads one path, adds its URL and calls itself for the following index from the success
 * callback, so uploads run strictly one after another.
 */
package com.ixrivel.utils;

import android.content.Context;

import com.ixrivel.model.api.MultimediaInfo;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Uploads picked photos one after another through the API's file upload and emits the uploaded
 * files once all are done (a failed upload ends the stream with its error).
 */
public class ImageUploadHelper {

    /** The uploaded files, in the order of the paths. */
    public static Observable<List<MultimediaInfo>> upload(final Context context, final ArrayList<String> paths) {
        return Observable.create(new ObservableOnSubscribe<List<MultimediaInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MultimediaInfo>> emitter) {
                // Each subscription starts from index 0 with a fresh list, so subscribing twice
                // uploads every path again.
                next(context, paths, 0, new ArrayList<MultimediaInfo>(), emitter);
            }
        });
    }

    public static Observable<List<MultimediaInfo>> uploadImages(Context context, ArrayList<String> paths) {
        return upload(context, paths);
    }

    private static void next(final Context context, final ArrayList<String> paths, final int index,
                             final ArrayList<MultimediaInfo> done, final ObservableEmitter<List<MultimediaInfo>> emitter) {
        // Past the last path the list is emitted once; an empty list of paths emits an empty list
        // at once, with no upload.
        if (index >= paths.size()) {
            emitter.onNext(done);
            emitter.onComplete();
            return;
        }
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(context) {
            @Override
            public void onAPISuccess(UploadFileResponse response) {
                // Stops the chain when the subscriber has gone, so no more files are uploaded.
                if (emitter.isDisposed()) {
                    return;
                }
                MultimediaInfo file = new MultimediaInfo();
                file.setUrl(response.getUrl());
                done.add(file);
                next(context, paths, index + 1, done, emitter);
            }

            @Override
            public void onAPIFailure(Throwable t) {
                if (!emitter.isDisposed()) {
                    // The chain ends here, and later paths are never uploaded.
                    emitter.onError(t);
                }
            }
        }, paths.get(index));
    }
}
