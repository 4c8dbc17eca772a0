/*
 * Manages media files under the SampleApp folder in external storage, which has Compressed and
 * Temp subfolders. createFile and saveBytesToFile name new files from the current time.
 * createImageUri exposes such a file through a FileProvider. Type checks compare the lowercased
 * extension from getExtension against the lists or fixed names. clearCompressedDir empties the
 * Compressed folder but keeps the folder itself.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class MediaFileUtils {

    /**
     * Entries are lowercase without a dot, matching what getExtension returns.
     */
    public static final ArrayList<String> IMAGE_EXTENSIONS =
            new ArrayList<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
    public static final ArrayList<String> VIDEO_EXTENSIONS =
            new ArrayList<>(Arrays.asList("mov", "mp4", "avi", "mpeg", "mpg"));

    /**
     * The path is only reserved; no file is written. The authority must match a FileProvider
     * declared for the app, or getUriForFile throws.
     */
    public static Uri createImageUri(Context context) {
        return FileProvider
                .getUriForFile(
                        context,
                        "com.ixrivel.FileProvider",
                        createFile(".jpg", false));
    }

    /**
     * mkdir creates one level only, so the root must be created before Compressed and Temp, whose
     * parent it is.
     */
    public static void ensureDirectories() {
        File whensirDir = new File(Environment
                .getExternalStorageDirectory(), File.separator + "SampleApp");
        if (!whensirDir.exists()) {
            whensirDir.mkdir();
        }
        File whensirCompressedDir = new File(Environment
                .getExternalStorageDirectory(), File.separator + "SampleApp/Compressed/");
        if (!whensirCompressedDir.exists()) {
            whensirCompressedDir.mkdir();
        }
        if (!getTempDir().exists()) {
            getTempDir().mkdir();
        }
    }

    /**
     * Case-insensitive: "photo.GIF" gives "gif" and returns true.
     */
    public static boolean isGif(String fileName) {
        final String extension = getExtension(fileName);
        return extension.equals("gif");
    }

    public static File getTempDir() {
        return new File(
                Environment.getExternalStorageDirectory(),
                File.separator + "SampleApp/Temp/");
    }

    public static boolean isVideo(String fileName) {
        final String extension = getExtension(fileName);
        return VIDEO_EXTENSIONS.contains(extension);

    }

    /**
     * Deletes everything inside Compressed but leaves the directory in place.
     */
    public static void clearCompressedDir() {
        File compressedDir = new File(
                Environment.getExternalStorageDirectory(),
                "/SampleApp/Compressed/");
        deleteRecursively(compressedDir);
    }

    public static File getCompressedDir() {
        return new File(
                Environment.getExternalStorageDirectory(),
                "/SampleApp/Compressed/");
    }

    public static boolean isImage(String fileName) {
        final String extension = getExtension(fileName);
        return IMAGE_EXTENSIONS.contains(extension);
    }

    // Deletes the tree but keeps the compressed directory itself
    private static void deleteRecursively(File dir) {
        // listFiles returns null for an unreadable directory, and such a directory's contents are
        // skipped.
        if (dir.isDirectory() && dir.listFiles() != null) {
            for (File childFile : dir.listFiles()) {
                deleteRecursively(childFile);
            }
        }
        // Children are deleted first so each directory is empty when its own delete runs; only the
        // Compressed directory, matched by absolute path, is kept.
        if (!dir.getAbsolutePath().equals(getCompressedDir().getAbsolutePath())) {
            dir.delete();
        }
    }

    /**
     * Always uses .jpg. If the write fails the exception is printed and the File is still
     * returned, possibly partial or missing on disk.
     */
    public static File saveBytesToFile(byte[] bytes, boolean temp) {
        String extension = ".jpg";
        File file = createFile(extension, temp);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean isBmp(String fileName) {
        final String extension = getExtension(fileName);
        return extension.equals("bmp");
    }

    /**
     * The root is created first so Temp's parent exists when Temp is made. The extension must
     * include its dot.
     */
    public static File createFile(String extension, boolean temp) {
        File rootDir = new File(
                Environment.getExternalStorageDirectory(),
                "SampleApp");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        if (temp) {
            rootDir = getTempDir();
            if (!getTempDir().exists()) {
                getTempDir().mkdir();
            }
        }
        String dateStr = new SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss",
                Locale.getDefault())
                .format(new Date());
        // The name is the second-precision timestamp, a dash, the epoch milliseconds, then the
        // extension; the milliseconds separate files created within the same second.
        String fileName = dateStr + "-" + System.currentTimeMillis() + extension;
        return new File(rootDir, fileName);
    }

    /**
     * Takes the text after the last dot, lowercased: "a.tar.GZ" gives "gz", and a name without a
     * dot gives "". A null name throws NullPointerException.
     */
    public static String getExtension(final String fileName) {
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            return fileName.substring(index + 1, fileName.length()).toLowerCase();
        }
        return "";
    }

}
