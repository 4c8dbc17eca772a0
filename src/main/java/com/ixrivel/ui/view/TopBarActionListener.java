/*
 * Sends clicks on the top bar's action views to one OnItemClickListener as index codes: 0 for the
 * right icon, 1 for the second right icon, 2 for the friend request view and 3 for the right text.
 * Only the right text is throttled, using a time stored on the TopBarView.
 */
package com.ixrivel.ui.view;

import android.view.View;

import com.ixrivel.R;
import com.ixrivel.listener.OnItemClickListener;

class TopBarActionListener implements View.OnClickListener {
  final TopBarView topBarView;
  final OnItemClickListener actionCallback;

  TopBarActionListener(TopBarView topBarView, OnItemClickListener actionCallback) {
    this.topBarView = topBarView;
    this.actionCallback = actionCallback;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_right_icon:
        actionCallback.onItemClick(0, view);
        break;
      case R.id.iv_second_right_icon:
        actionCallback.onItemClick(1, view);
        break;
      case R.id.fl_friend_request:
        actionCallback.onItemClick(2, view);
        break;
      case R.id.tv_right_text:
        // Ignore repeated taps within five seconds
        boolean click1 = (topBarView.lastEventTime == 0 || (System.currentTimeMillis() - topBarView.lastEventTime) > 5000);
        if (click1) {
          if (actionCallback != null) {
            actionCallback.onItemClick(3, view);
          }
          // The time is updated only for an accepted tap, so dropped taps do not extend the wait.
          // Example: taps at T, T+3000 ms and T+6000 ms send only the first and third.
          topBarView.lastEventTime = System.currentTimeMillis();
        }
        break;
    }
  }
}
