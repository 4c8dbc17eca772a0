package com.ixrivel.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class ArticleKeyListener implements android.view.View.OnKeyListener {
    final ArticleActivity activity;

    ArticleKeyListener(ArticleActivity articleactivity) {
        super();
        activity = articleactivity;
    }

    /**
     * Consumes only the back key's down event, and only when
     * goBackIfPossible returns true. Otherwise the default back handling runs.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.goBackIfPossible();
    }
}
