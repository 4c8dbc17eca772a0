/*
 * Consumes the back key on its release when JZVideoPlayer.backPress() returns true, so the video
 * player handles back first.
 */
package com.ixrivel.ui.activity.event;

import android.view.KeyEvent;
import android.view.View;

class EventDetailKeyListener implements View.OnKeyListener {
    final EventDetailActivity activity;

    EventDetailKeyListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-down events and other keys return false without calling backPress, because the &&
        // chain stops at the first false test.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && cn.jzvd.JZVideoPlayer.backPress()) {
            return true;
        }
        return false;
    }
}
