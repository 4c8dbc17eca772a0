package com.ixrivel.helper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixrivel.R;
import com.ixrivel.utils.DialogUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The events shell's name for utils.DialogUtils: styling shown dialogs with the app font, the
 * loading dialog, messages and the share sheet.
 */
public class DialogUtil {

    /** Told when a message dialog closes. */
    public interface DialogDismissListener {
        void onDismiss();
    }

    /**
     * A share from the share sheet: the platforms report through PlatformActionListener, the
     * sheet's "more" item calls onSystemShare and onShare (callers override one of them).
     */
    public abstract static class ShareCallback implements PlatformActionListener, DialogUtils.ShareCallback {

        public void onSystemShare() {
        }

        public void onShare() {
        }

        @Override
        public void onShareAction() {
            onSystemShare();
            onShare();
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    }

    // --- styling a shown dialog (after show(), once its views exist)

    /** App font on the title, message and buttons; an alert's buttons not in capitals. */
    public static void applyStyle(Dialog dialog) {
        DialogUtils.applyFonts(dialog);
        if (dialog instanceof AlertDialog || dialog instanceof android.support.v7.app.AlertDialog) {
            DialogUtils.disableAllCaps(dialog);
        }
    }

    public static void styleDialog(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void adjustDialog(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void applyDialogStyle(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void fitDialog(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void setDialogStyle(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void showDialog(Dialog dialog) {
        applyStyle(dialog);
    }

    public static void applyTextStyle(Dialog dialog) {
        DialogUtils.applyFonts(dialog);
    }

    public static void applyButtonStyle(Dialog dialog) {
        DialogUtils.applyFonts(dialog);
    }

    // --- dialogs

    /** Resets the shared loading dialog, so the next one is built for the new screen. */
    public static void init() {
        DialogUtils.dismissLoading();
    }

    public static void showLoading(Context context) {
        DialogUtils.showLoading(context);
    }

    public static void showLoading(Context context, String hintText, boolean cancelable) {
        DialogUtils.showLoading(context, hintText, cancelable);
    }

    /** A message with an OK button; the listener runs once it closes. */
    public static void showDialog(Activity activity, String message, boolean cancelable, final DialogDismissListener listener) {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.show();
        applyStyle(dialog);
    }

    public static void showComingSoonDialog(Activity activity) {
        DialogUtils.showSimpleDialog(activity, activity.getString(R.string.dialog_coming_soon));
    }

    // --- sharing: the share sheet with every platform

    public static void showShareDialog(Activity activity, int state, String title, String content, String url,
                                       String imageUrl, ShareCallback callback) {
        DialogUtils.showShareSheet(activity, state, title, content, url, imageUrl, callback, callback);
    }

    public static void showShareBoard(Activity activity, int state, String title, String content, String url,
                                      String imageUrl, ShareCallback callback) {
        showShareDialog(activity, state, title, content, url, imageUrl, callback);
    }

    /** calendar: the event detail's form, with its own listener for the platform share's outcome. */
    public static void showShareBoard(Activity activity, int state, String title, String content, String url,
                                      String imageUrl, ShareCallback callback, cn.sharesdk.framework.PlatformActionListener listener) {
        DialogUtils.showShareSheet(activity, state, title, content, url, imageUrl, callback, listener);
    }

    public static void showShare(Activity activity, int state, String title, String content, String url,
                                 String imageUrl, ShareCallback callback) {
        showShareDialog(activity, state, title, content, url, imageUrl, callback);
    }

    public static void shareToPlatform(Activity activity, int state, String title, String content, String url,
                                       String imageUrl, ShareCallback callback) {
        showShareDialog(activity, state, title, content, url, imageUrl, callback);
    }

    // explore-activity: GameWebViewFragment hands the platforms' results to a listener of its own
    public static void showShare(Activity activity, int state, String title, String content, String url,
                                 String imageUrl, ShareCallback callback, PlatformActionListener listener) {
        DialogUtils.showShareSheet(activity, state, title, content, url, imageUrl, callback, listener);
    }

    // more: the poll detail and the More hub hand the platforms' results to a listener of their own
    public static void shareToPlatform(Activity activity, int state, String title, String content, String url,
                                       String imageUrl, ShareCallback callback, PlatformActionListener listener) {
        DialogUtils.showShareSheet(activity, state, title, content, url, imageUrl, callback, listener);
    }

    // business: the event detail's share sheet hands the platforms' results to a listener of its own
    public static void showShareDialog(Activity activity, int state, String title, String content, String url,
                                       String imageUrl, ShareCallback callback, PlatformActionListener listener) {
        showShare(activity, state, title, content, url, imageUrl, callback, listener);
    }
}
