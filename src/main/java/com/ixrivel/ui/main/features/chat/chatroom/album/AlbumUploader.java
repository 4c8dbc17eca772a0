/*
 * Uploads local files one at a time and hands the returned URLs, in upload order, to done once the
 * last upload succeeds. Both entry points reach next, which takes the head of a private copy of
 * the list, uploads it and recurses from the success callback.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.content.Context;
import android.net.Uri;

import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.List;

/** Uploads photos one after the other, then hands on the uploaded files' URLs in the same order. */
public final class AlbumUploader {
    public interface Done {
        void onUploaded(ArrayList<String> urls);
    }

    private AlbumUploader() {
    }

    public static void uploadUris(Context context, List<Uri> uris, Done done) {
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(UriUtils.getPathFromUri(context, uri));
        }
        uploadPaths(context, paths, done);
    }

    public static void uploadPaths(Context context, List<String> paths, Done done) {
        next(context, new ArrayList<>(paths), new ArrayList<String>(), done);
    }

    private static void next(final Context context, final ArrayList<String> paths, final ArrayList<String> urls, final Done done) {
        // An empty list calls done at once, synchronously, with no URLs.
        if (paths.isEmpty()) {
            done.onUploaded(urls);
            return;
        }
        String path = paths.remove(0);
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(context) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                // A null response adds no URL, so [a, b, c] with a null reply for b yields only
                // the URLs of a and c.
                if (data != null) {
                    urls.add(data.getUrl());
                }
                // Only a success continues the chain; this code calls done from no other path.
                next(context, paths, urls, done);
            }
        }, path);
    }
}
