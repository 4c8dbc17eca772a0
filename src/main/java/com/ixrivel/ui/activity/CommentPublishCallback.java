/*
 * Reacts to a successful comment publish by showing a short success toast and then leaving the
 * screen through the base activity's back handling.
 */
package com.ixrivel.ui.activity;

import android.widget.Toast;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class CommentPublishCallback extends BaseCallback {

    final CommentActivity activity;

    CommentPublishCallback(CommentActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Object status) {
        Toast.makeText(activity, activity.getString(R.string.business_publsh_success), Toast.LENGTH_SHORT).show();
        // The back press goes to the BaseActivity passed to super rather than calling finish, so
        // any back handling that activity overrides still runs.
        getBaseActivity().onBackPressed();
    }
}
