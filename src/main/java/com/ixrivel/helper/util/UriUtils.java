/*
 * Resolves Uris to readable file paths. getPath does the work behind every path alias and the list
 * forms: it returns a file Uri's own path and copies any other content into the cache folder under
 * a time-stamped name. getPaths and getSelectedImagePaths drop Uris that fail, so their lists can
 * be shorter than the input. The capture helpers either add read and write grant flags to an
 * intent or grant those rights to each app that can handle it, so an outside camera can write to a
 * Uri the app owns.
 */
package com.ixrivel.helper.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns picked or captured content Uris into file paths (a file Uri gives its path, any other is
 * copied into the app's temporary folder) and lets the camera app write to the app's files.
 */
public class UriUtils {

    /** The file path for the Uri; null when its content cannot be read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a local file, so its path is returned as is, without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond prefix keeps repeated picks of the same name apart, e.g.
        // "12345_photo.jpg"; each call writes a fresh copy in the cache folder.
        File target = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may give null, and then no path is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // Read or permission failures give null rather than an exception, so callers test for
            // null.
            return null;
        }
    }

    /**
     * The provider's display name for the Uri, falling back to its last path segment and then to
     * "file".
     */
    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no name from this provider
        }
        // Slashes are replaced so the decoded segment stays a single file name inside the cache
        // folder.
        String last = uri.getLastPathSegment();
        return last != null ? last.replace('/', '_') : "file";
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getCameraImagePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getCameraPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromCameraUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromCaptureUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static ArrayList<String> getPaths(Context context, List<Uri> uris) {
        ArrayList<String> paths = new ArrayList<>();
        // A null entry reaches getPath, which returns null for it, so it is skipped here.
        for (Uri uri : uris) {
            String path = getPath(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static ArrayList<String> toPathList(Context context, List<Uri> uris) {
        return getPaths(context, uris);
    }

    /** The picked Uris of a picker's result, as texts. */
    public static ArrayList<String> getResultUris(Context context, Intent data) {
        ArrayList<String> uris = new ArrayList<>();
        // Matisse.obtainResult reads the Uris that the Matisse picker put in its result intent.
        for (Uri uri : Matisse.obtainResult(data)) {
            uris.add(uri.toString());
        }
        return uris;
    }

    public static ArrayList<String> getSelectedImagePaths(Context context, Intent data) {
        return getPaths(context, Matisse.obtainResult(data));
    }

    // --- letting the camera app write the capture

    public static Intent addUriPermissionFlags(Intent intent) {
        // Both flags are set at once, so the receiving app may read and write the Uri the intent
        // carries.
        return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Intent addWriteFlags(Intent intent) {
        return addUriPermissionFlags(intent);
    }

    public static Intent prepareCaptureIntent(Intent intent) {
        return addUriPermissionFlags(intent);
    }

    public static Intent toCaptureIntent(Intent intent) {
        return addUriPermissionFlags(intent);
    }

    /** Grants every app that can handle the intent read and write access to the Uri. */
    public static void grantUriPermission(Context context, Intent intent, Uri uri) {
        // MATCH_DEFAULT_ONLY lists the activities that could answer an implicit start of this
        // intent.
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo handler : handlers) {
            context.grantUriPermission(handler.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        grantUriPermission(context, intent, uri);
    }

    public static void grantCameraPermission(Context context, Intent intent, Uri uri) {
        grantUriPermission(context, intent, uri);
    }
}
