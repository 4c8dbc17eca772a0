/*
 * When the attached view is clicked, copies the sign-in activity's thirdPartyInfo string to the
 * system clipboard as plain text.
 */
package com.ixrivel.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyClipListener implements View.OnClickListener {
    
    final SignInActivity activity;
    
    CopyClipListener(SignInActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description. The copied content is thirdPartyInfo.
        ClipData clip = ClipData.newPlainText("Label", activity.thirdPartyInfo);
        clipboard.setPrimaryClip(clip);
    }
}
