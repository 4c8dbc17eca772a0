/*
 * Almost every method is a one-line forward to utils.ImageLoader, grouped by the loader it picks:
 * plain image, local file, icon, circular avatar, or a placeholder load for group pictures. Only
 * the text-view icon, the QR code and the snapshots do their own work, using Glide directly, ZXing
 * and a Canvas. The Context parameters of load, loadImage, display and loadTextViewIcon are never
 * read; the view alone decides the request.
 */
package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrivel.R;
import com.ixrivel.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The events shell's image helper. Loading is utils.ImageLoader's (Glide); this class adds the
 * events shell's names, QR codes and view snapshots.
 */
public class ImageLoader {

    public interface ImageSelectListener {
        /**
         * prepareImages calls this with the list compressImages produced, not with the paths it
         * was given.
         */
        void onImagesReady(ArrayList<String> images);
    }

    // --- loading

    public static void load(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void displayImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadRemoteImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadLocalImage(ImageView imageView, String path) {
        com.ixrivel.utils.ImageLoader.loadFile(imageView, path);
    }

    public static void loadBanner(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadBannerImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadWideImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
    }

    public static void loadIcon(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadIcon(imageView, url);
    }

    public static void loadReactionIcon(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadIcon(imageView, url);
    }

    public static void loadProfilePic(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadProfileImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadGroupIcon(ImageView imageView, String url) {
        // This goes through loadGroupAvatar, so a group icon gets the empty-group placeholder
        // rather than the icon loader.
        loadGroupAvatar(imageView, url);
    }

    public static void loadUserAvatar(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadUserIcon(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadGroupAvatar(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadImageWithPlaceholder(imageView, url, R.drawable.general_group_profile_empty);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderId) {
        com.ixrivel.utils.ImageLoader.loadImageWithPlaceholder(imageView, url, placeholderId);
    }

    /** With round set, the image is cropped to a circle. */
    public static void load(Context context, ImageView imageView, String url, boolean round) {
        // round picks the avatar loader, which crops to a circle; otherwise the plain image loader
        // is used.
        if (round) {
            com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
        } else {
            com.ixrivel.utils.ImageLoader.loadImage(imageView, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, boolean round) {
        load(context, imageView, url, round);
    }

    public static void display(Context context, ImageView imageView, String url, boolean round) {
        load(context, imageView, url, round);
    }

    /** Puts the image at the start of the text view, at the text's height. */
    public static void loadTextViewIcon(Context context, final TextView textView, String url) {
        // getTextSize is in pixels, so at 14sp on a density-3 screen this is 42, and Glide is
        // asked for a 42x42 drawable.
        final int size = Math.round(textView.getTextSize());
        // The target is a TextView, not an ImageView, so Glide cannot size the request from the
        // view; the SimpleTarget constructor passes the size explicitly.
        GlideUtils.getGlideRequests(textView).load(url).into(new SimpleTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
                // bounds already set, so without this line the drawable would not show.
                resource.setBounds(0, 0, size, size);
                // All four compound drawables are replaced, which clears any top, end or bottom
                // drawable already on the view.
                textView.setCompoundDrawables(resource, null, null, null);
            }
        });
    }

    /** Compresses the chosen images, then hands their paths on. */
    public static void prepareImages(Activity activity, ArrayList<String> paths, final ImageSelectListener listener) {
        // listener is called without a null check, once compressImages reports its result.
        com.ixrivel.utils.ImageLoader.compressImages(activity, paths, new com.ixrivel.utils.ImageLoader.ImagePickerCallback() {
            @Override
            public void onImagePicked(ArrayList<String> compressed) {
                listener.onImagesReady(compressed);
            }
        });
    }

    // --- QR codes

    /** A black-on-white QR code of the text, size pixels square. */
    public static Bitmap createQrCodeBitmap(int size, String text) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint lets the text carry characters outside Latin-1, such as CJK, in the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is counted in QR modules: one module of white border instead of ZXing's
        // default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        // A WriterException from encoding goes to the caller; empty text makes QRCodeWriter throw
        // IllegalArgumentException.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The pixels are row-major, so pixel (x, y) is at index y * size + x; with size
                // 200, the pixel (3, 2) lands at index 403.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // At 4 bytes per ARGB_8888 pixel, a 200-pixel code takes 160,000 bytes.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap createBitmap(int size, String text) throws WriterException {
        return createQrCodeBitmap(size, text);
    }

    // --- snapshots (the background behind the reaction pickers)

    public static Bitmap captureView(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 and such a view gives a 1x1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws into the off-screen bitmap at its current state; parts the view leaves
        // transparent stay transparent.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap snapshot(View view) {
        return captureView(view);
    }

    /** The view's snapshot, blurred by shrinking it eight times and stretching it back. */
    public static Bitmap captureBlurBitmap(View view) {
        Bitmap sharp = captureView(view);
        // Integer division is floored at 1: a 1080x1920 snapshot shrinks to 135x240, and a view
        // narrower than 8 pixels keeps a width of 1.
        Bitmap small = Bitmap.createScaledBitmap(sharp, Math.max(1, sharp.getWidth() / 8), Math.max(1, sharp.getHeight() / 8), true);
        // Scaling back up with filtering on smooths the enlarged blocks into a blur, and the
        // result matches the original snapshot's size.
        return Bitmap.createScaledBitmap(small, sharp.getWidth(), sharp.getHeight(), true);
    }

}
