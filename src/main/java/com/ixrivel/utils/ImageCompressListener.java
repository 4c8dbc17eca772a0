/*
 * Luban listener for one image of an ImageLoader.compressImages batch. Every listener in a batch
 * shares the same resultPaths and sourcePaths lists, and each success or failure appends one path.
 * The append that makes the two sizes equal passes resultPaths to the callback. Example: with
 * three sources, the third path appended, from whichever image finishes last, triggers
 * onCompressed.
 */
package com.ixrivel.utils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.OnCompressListener;

final class ImageCompressListener implements OnCompressListener {
    final ArrayList resultPaths;
    final ArrayList sourcePaths;
    final ImageLoader.ImagePickerCallback callback;
    final String originalPath;

    ImageCompressListener(ArrayList resultPaths, ArrayList sourcePaths, ImageLoader.ImagePickerCallback callback, String originalPath) {
        this.resultPaths = resultPaths;
        this.sourcePaths = sourcePaths;
        this.callback = callback;
        this.originalPath = originalPath;
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public void onSuccess(File file) {
        String path = file.getAbsolutePath();
        resultPaths.add(path);
        if (resultPaths.size() == sourcePaths.size()) {
            callback.onCompressed(resultPaths);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // fall back to the uncompressed file
        resultPaths.add(originalPath);
        if (resultPaths.size() == sourcePaths.size()) {
            callback.onCompressed(resultPaths);
        }
    }
}
