/*
 * Dialog button listener that starts the thirdReplaceInfo API request with a ReplaceInfoCallback
 * tied to this listener's fragment, and then dismisses the dialog.
 */
package com.ixrivel.ui.fragment;

import android.content.DialogInterface;

import com.ixrivel.network.APIManager;

class ThirdReplaceInfoClickListener implements DialogInterface.OnClickListener {
    final MoreMainFragment fragment;

    ThirdReplaceInfoClickListener(MoreMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        APIManager.getInstance().thirdReplaceInfo(new ReplaceInfoCallback(this, fragment.getBaseActivity2()));
        dialog.dismiss();
    }
}
