/*
 * When the share dialog's action fires, builds a message from two string resources followed by the
 * given share text, each part on its own line. It passes that message to the activity's shareText.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.R;
import com.ixrivel.utils.DialogUtils;

class GameWebShareCallback implements DialogUtils.ShareCallback {
    final GameWebActivity activity;
    final String shareText;

    GameWebShareCallback(GameWebActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public void onShareAction() {
        activity.shareText(activity.getString(R.string.share_down_app) + "\n" + activity.getString(R.string.share_down_app_desc) + "：\n" + shareText);
    }
}
