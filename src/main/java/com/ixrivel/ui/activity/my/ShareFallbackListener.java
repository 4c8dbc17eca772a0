package com.ixrivel.ui.activity.my;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixrivel.R;

/**
 * Result of sharing the app download link through a share platform: when the platform fails, the
 * same text goes to the system share sheet instead.
 */
class ShareFallbackListener implements PlatformActionListener {
    final GameWebActivity activity;

    ShareFallbackListener(GameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.shareText(activity.getString(R.string.share_down_app) + "\n" + activity.getString(R.string.share_down_app_desc));
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
