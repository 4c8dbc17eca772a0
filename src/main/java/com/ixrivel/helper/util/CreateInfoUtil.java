package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.Album;
import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.api.User;

/**
 * The "created by" line of albums and to-dos, an album's photo and video counts, and closing the
 * loading indicator once an album screen is done.
 */
public class CreateInfoUtil {

    /** e.g. "Created by Amy, 3 May 2024". */
    public static String formatCreateInfo(Context context, String createdAt, User createdBy) {
        String name = createdBy == null ? "" : createdBy.getDisplayNameOrNickName();
        return context.getString(R.string.create_info, name, DateUtil.formatDate(createdAt));
    }

    public static String getCreateInfo(Context context, String createdAt, User createdBy) {
        return formatCreateInfo(context, createdAt, createdBy);
    }

    /** e.g. "4 photos, 1 video" (file type 1 is a photo, 2 a video). */
    public static String formatTypeCount(Context context, Album album) {
        int photos = 0;
        int videos = 0;
        if (album.getFiles() != null) {
            for (AlbumFile file : album.getFiles()) {
                if (file.getFile_type() == 1) {
                    photos++;
                } else if (file.getFile_type() == 2) {
                    videos++;
                }
            }
        }
        return context.getString(R.string.album_type_count, photos, videos);
    }

    public static void hideLoading(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    public static void refreshCreateInfo(Activity activity) {
        hideLoading(activity);
    }
}
