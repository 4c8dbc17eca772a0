package com.ixrivel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * A tap on the share sheet's grid (ShareGridAdapter's order: WeChat, Moments, QQ, QZone, copy
 * link, more). The four platforms share through ShareSDK, "copy link" puts the url on the
 * clipboard, and "more" hands over to the caller's ShareCallback. The sheet then closes.
 */
final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone"};

    private final Activity activity;
    private final String title;
    private final String content;
    private final String url;
    private final String imageUrl;
    private final PlatformActionListener paListener;
    private final Dialog dialog;

    ShareItemClickListener(Activity activity, String title, String content, String url, String imageUrl,
                           PlatformActionListener paListener, Dialog dialog) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.paListener = paListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < PLATFORMS.length) {
            DialogUtils.share(activity, PLATFORMS[position], title, content, url, imageUrl, paListener);
        } else if (position == PLATFORMS.length) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
            }
        } else if (DialogUtils.shareCallback != null) {
            DialogUtils.shareCallback.onShareAction();
        }
        dialog.dismiss();
    }
}
