/*
 * Static helpers that load images into an ImageView through the project's Glide requests, and
 * compress picked images before handing back their paths. The load methods differ in source (URL
 * string, resource id, File) and transform (circle crop, rounded corners, placeholder thumbnail);
 * several public names only forward to another. Compression runs in two stages. BMP files are
 * first re-encoded as JPEG on the calling thread, then each non-GIF file goes to Luban, whose
 * listeners fill one shared result list until it matches the input count.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixrivel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

public class ImageLoader {
    public static void loadImage(ImageView imageView, String path) {
        GlideUtils.getGlideRequests(imageView.getContext()).load(path).into(imageView);
    }

    public static void loadImageFromContext(ImageView imageView, String path) {
        GlideUtils.getGlideRequests(imageView.getContext()).load(path).into(imageView);
    }

    public static void loadCommentUserIcon(ImageView imageView, final String path) {
        loadImageWithPlaceholder(imageView, path, R.drawable.comment_user_icon);
    }

    public static void loadProfilePlaceholder(ImageView imageView, final String path) {
        loadImageWithPlaceholder(imageView, path, R.drawable.general_profile_empty1);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, final String path, int placeholderId) {
        // Boxing placeholderId into an Integer selects the resource-id load overload; this request
        // is centre-cropped on its own, apart from the main one.
        final GlideRequestBuilder<Drawable> hintRequest = GlideUtils.getGlideRequests(imageView).load(Integer.valueOf(placeholderId)).apply(new RequestOptions().centerCrop());

        // the placeholder drawable is shown as a thumbnail until the image is loaded
        final GlideRequestBuilder<Drawable> r = GlideUtils.getGlideRequests(imageView).load(path);
        r.applyDefaultOptions();
        r.thumbnail(hintRequest).into(imageView);
    }

    public static void loadImageFromContextWithHint(ImageView imageView, final String path, int hintId) {
        GlideUtils.getGlideRequests(imageView.getContext()).load(path).into(imageView);
    }


    public interface ImagePickerCallback {
        void onImagePicked(ArrayList<String> paths);

        /**
         * By default a finished compression is reported through onImagePicked, so implementers
         * need only that one method.
         */
        default void onCompressed(ArrayList<String> paths) {
            onImagePicked(paths);
        }
    }

    /**
     * The callback runs only once resultPaths holds as many entries as there are inputs, so an
     * empty sourcePaths never reaches it. Paths are appended as each image finishes, so their
     * order can differ from the input order.
     */
    public static void compressImages(Context context, ArrayList<String> sourcePaths, final ImagePickerCallback callback) {
        final ArrayList<String> resultPaths = new ArrayList<>();
        final File rootDir = new File(Environment.getExternalStorageDirectory(), "/TravelApp/Compressed/");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        //first convert bmp into jpeg
        ArrayList<String> convertedPaths = new ArrayList<>();
        for (String path : sourcePaths) {
            // BMP files are re-encoded as JPEG synchronously and every other path is kept, so the
            // converted list has the input's length.
            if (MediaFileUtils.isBmp(path)) {
                convertedPaths.add(compressBitmapToFile(path));
            } else {
                convertedPaths.add(path);
            }
        }

        sourcePaths = convertedPaths;

        for (String path : sourcePaths) {
            // gifs are passed through without compression
            if (MediaFileUtils.isGif(path)) {
                resultPaths.add(path);
                // Checked here too because a batch whose last entry to finish is a GIF has no
                // listener left to fire the callback; a batch of only GIFs completes inside this
                // loop.
                if (resultPaths.size() == sourcePaths.size()) {
                    callback.onCompressed(resultPaths);
                }
                continue;
            }

            Luban.Builder m = Luban.with(context);
            m.load(path);
            // A zero-kilobyte threshold means no file is skipped for being small.
            m.ignoreBy(0);
            m.setTargetDir(rootDir.getAbsolutePath());
            m.setCompressListener(new ImageCompressListener(resultPaths, sourcePaths, callback, path));
            m.launch();
        }
    }

    /**
     * Decodes a BMP downscaled by a whole-number factor toward 1920x1080, writes it as JPEG bytes
     * through MediaFileUtils and returns the saved file's absolute path.
     */
    private static String compressBitmapToFile(String path) {
        final int maxWidth = 1920;
        final int maxHeight = 1080;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;

        final int horizontal = srcWidth / maxWidth;
        final int vertical = srcHeight / maxHeight;
        // The smaller ratio is used so neither side drops below the target. Example: 3840x2160
        // gives 2 and 2, sampling to 1920x1080; 5000x800 gives 2 and 0, and BitmapFactory treats 0
        // as 1, decoding at full size.
        final int inSampleSize = Math.min(horizontal, vertical);

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;

        Bitmap targetBitmap = BitmapFactory.decodeFile(path, options);
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at the highest quality value, 100, matching the saved file's extension.
        targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        final byte[] data = stream.toByteArray();

        File file = MediaFileUtils.saveBytesToFile(data, true);
        String result = file.getAbsolutePath();
        // The bitmap is freed only after its pixels were copied into data.
        targetBitmap.recycle();

        return result;
    }

    // Callers' names: round avatars, rounded corners, local files and picking.

    public static void loadAvatar(ImageView imageView, String url) {
        GlideUtils.getGlideRequests(imageView).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.general_profile_empty1))
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        loadAvatar(imageView, url);
    }

    /** Corners rounded by the given number of dp. */
    public static void loadRoundedImage(ImageView imageView, String url, int radiusDp) {
        // dp is converted to pixels by screen density and kept at least 1; for example, 8 dp at
        // density 2.0 gives 16 px, and 0 dp gives 1 px.
        int radius = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
        GlideUtils.getGlideRequests(imageView).load(url)
                .apply(new RequestOptions().transform(new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int radiusDp) {
        loadRoundedImage(imageView, url, radiusDp);
    }

    public static void loadImageWithMode(ImageView imageView, String url, int radiusDp) {
        loadRoundedImage(imageView, url, radiusDp);
    }

    public static void loadFile(ImageView imageView, String path) {
        // Loads a local file rather than a URL, circle-cropped and with no placeholder.
        GlideUtils.getGlideRequests(imageView).load(new File(path))
                .apply(new RequestOptions().circleCrop())
                .into(imageView);
    }

    public static void loadUrl(ImageView imageView, String url) {
        loadAvatar(imageView, url);
    }

    public static void loadIcon(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /** Compresses the picked images, then hands their paths to the callback. */
    public static void pickImage(Context context, ArrayList<String> paths, ImagePickerCallback callback) {
        compressImages(context, paths, callback);
    }
}
