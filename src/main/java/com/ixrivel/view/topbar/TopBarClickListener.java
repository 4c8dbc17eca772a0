package com.ixrivel.view.topbar;

import android.view.View;

/**
 * Clicks on a top bar's actions: 0 = right icon, 1 = second right icon, 2 = friend request count,
 * 3 = right text.
 */
public interface TopBarClickListener {
    void onTopBarClick(int action, View view);
}
