/*
 * Maps clicks on the top bar's controls to item indexes for the app's OnItemClickListener: 0 for
 * the right icon, 1 for the second icon, 2 for the friend request area and 3 for the right text.
 * Clicks with any other id are ignored.
 */
package com.ixrivel.ui.view;

import android.view.View;
import android.view.ViewConfiguration;

import com.ixrivel.R;
import com.ixrivel.listener.OnItemClickListener;

class TopBarIconClickListener implements View.OnClickListener {

    final BusinessTopBarView topBar;

    final OnItemClickListener listener;

    TopBarIconClickListener(BusinessTopBarView topBar, OnItemClickListener listener) {
        this.topBar = topBar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                //点击ICON
                listener.onItemClick(0, v);
                break;
            case R.id.iv_second_right_icon:
                //点击ICON
                listener.onItemClick(1, v);
                break;
            case R.id.fl_friend_request:
                listener.onItemClick(2, v);
                break;
            case R.id.tv_right_text:
                //防联击
                boolean isWithin = topBar.lastClickTime != 0 && (System.currentTimeMillis() - topBar.lastClickTime) <= ViewConfiguration.getDoubleTapTimeout();
                // A text click that comes within the double-tap timeout of the last accepted one
                // is dropped. lastClickTime is 0 until the first accepted click. For example, with
                // a 300 ms timeout, a second tap 200 ms later is ignored.
                if (!isWithin) {
                    if (listener != null)
                        listener.onItemClick(3, v);

                    // The time is recorded even when listener is null, so the window still
                    // applies.
                    topBar.lastClickTime = System.currentTimeMillis();
                }
                break;
        }
    }
}
