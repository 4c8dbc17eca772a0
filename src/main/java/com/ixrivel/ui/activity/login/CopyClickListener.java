/*
 * Click handler that copies the activity's thirdLoginInfo string to the system clipboard as a
 * plain-text clip.
 */
package com.ixrivel.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyClickListener implements View.OnClickListener {
    final SeleteSignInActivity activity;

    CopyClickListener(SeleteSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The value is read at tap time, so the clip holds whatever thirdLoginInfo is at that
        // moment.
        ClipData clip = ClipData.newPlainText("Label", activity.thirdLoginInfo);
        clipboard.setPrimaryClip(clip);
    }
}
