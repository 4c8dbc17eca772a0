package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.ixrivel.R;
import com.ixrivel.session.AppConstants;
import com.ixrivel.utils.MediaFileUtils;

import java.io.File;
import java.util.Locale;

/**
 * Files of the events shell: the app's folders (MediaFileUtils does the work), what kind a file
 * is by its extension, and opening a document in an app that shows it.
 */
public class DocumentOpenUtil {

    // --- the app's folders

    /** Makes the app's folders. */
    public static void prepare() {
        MediaFileUtils.ensureDirectories();
    }

    /** Empties the folder of compressed copies left from earlier uploads. */
    public static void openDocument() {
        MediaFileUtils.clearCompressedDir();
    }

    public static void reset() {
        MediaFileUtils.clearCompressedDir();
    }

    public static Uri createImageUri(Context context) {
        return MediaFileUtils.createImageUri(context);
    }

    public static Uri createImageFile(Context context) {
        return MediaFileUtils.createImageUri(context);
    }

    public static File createVideoFile(String name, boolean temp) {
        return MediaFileUtils.createFile(".mp4", temp);
    }

    public static File saveImageFile(byte[] bytes, boolean temp) {
        return MediaFileUtils.saveBytesToFile(bytes, temp);
    }

    // --- kinds of files

    /** The extension in lower case, without the dot; "" when there is none. */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static String getFileExtension(String path) {
        return getExtension(path);
    }

    /** The label shown on a document, e.g. "PDF". */
    public static String getDocumentType(String path) {
        return getExtension(path).toUpperCase(Locale.US);
    }

    public static String getFileType(String path) {
        return getDocumentType(path);
    }

    public static boolean isImage(String path) {
        return MediaFileUtils.IMAGE_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isVideo(String path) {
        return MediaFileUtils.VIDEO_EXTENSIONS.contains(getExtension(path));
    }

    /** A file of one of the document kinds the app sends (AppConstants.documentExtensions). */
    public static boolean isDocument(Context context, Uri uri, String path) {
        String extension = getExtension(path);
        if (extension.isEmpty() && uri != null && context != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        return extension != null && AppConstants.documentExtensions.contains(extension);
    }

    public static boolean isValidDocument(Context context, Uri uri, String path) {
        return isDocument(context, uri, path);
    }

    public static boolean canOpenLocally(Context context, Uri uri, String path) {
        return isDocument(context, uri, path);
    }

    // --- opening

    /** Opens the document at the address in an app for its kind, or says that none is there. */
    public static void openDocument(Activity activity, String url, String name) {
        open(activity, Uri.parse(url), getExtension(TextUtils.isEmpty(name) ? url : name));
    }

    public static void openDocument(Activity activity, Uri uri) {
        open(activity, uri, getExtension(uri.toString()));
    }

    public static void openDocument(Activity activity, String url) {
        openDocument(activity, url, null);
    }

    public static void openFile(Activity activity, String path) {
        open(activity, Uri.fromFile(new File(path)), getExtension(path));
    }

    public static void openUrl(Activity activity, String url, String extension) {
        open(activity, Uri.parse(url), extension);
    }

    private static void open(Activity activity, Uri uri, String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.document_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
