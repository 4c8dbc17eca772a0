package com.ixrivel.ui.activity.search;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the live search for a delayed "text changed" message (what 1) only when its text is still
 * what the search box holds, so a search starts once the typing has paused.
 */
class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.edt_seatch.getText().toString().equals(msg.obj)) {
            activity.search();
        }
    }
}
