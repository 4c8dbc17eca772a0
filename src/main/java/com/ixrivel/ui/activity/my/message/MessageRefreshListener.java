/*
 * Item click listener that shows the loading state, then asks the presenter to register the stored
 * user with the activity's current nickname, picture URL and push setting.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import com.ixrivel.listener.OnItemClickListener;
import com.ixrivel.session.AppPreferences;

class MessageRefreshListener implements OnItemClickListener {
  private final MessageActivity activity;

  MessageRefreshListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position, View view) {
    this.activity.showLoading();
    activity.presenter.onRegisterFull(AppPreferences.getAppUser(),activity.nickname,activity.profilePicUrl,AppPreferences.getAppUser().isPush_notification(),true);
  }
}
