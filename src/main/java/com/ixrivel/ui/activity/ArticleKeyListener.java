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
     * Consumes only the back key's down event (action 0, key code 4), and only when
     * goBackIfPossible returns true. Otherwise the default back handling runs.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return event.getAction() == 0 && keyCode == 4 && activity.goBackIfPossible();
    }
}
