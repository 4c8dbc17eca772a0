/*
 * After the feedback upload succeeds, shows a short success toast. It then calls onBackPressed on
 * the base activity, so the user is taken back from the feedback screen.
 */
package com.ixrivel.ui.activity.my;

import android.widget.Toast;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class FeedBackUploadCallback extends BaseCallback {
    final FeedBackActivity activity;

    FeedBackUploadCallback(FeedBackActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Object o) {
        Toast.makeText(activity, activity.getString(R.string.business_upload_successed), Toast.LENGTH_SHORT).show();
        getBaseActivity().onBackPressed();
    }
}
