/*
 * Intercepts the back key on the game web view. When history allows, it steps back through web
 * pages instead of leaving the screen. The exception is the two pages that the last finished URL
 * matches.
 */
package com.ixrivel.ui.activity.my;

import android.view.KeyEvent;
import android.view.View;

class GameWebKeyListener implements View.OnKeyListener {
    final GameWebActivity activity;

    GameWebKeyListener(GameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && activity.wv_content.canGoBack()) {
                // extraText holds the URL from the last onPageFinished. On these two pages the
                // empty branch falls through to return false, which lets the activity handle back
                // itself.
                if (activity.extraText.contains("https://game-api.portal.example/game/#/home")
                        || activity.extraText.contains("https://game-api.portal.example/game/#/mypage")) {
                } else {
                    activity.wv_content.goBack();
                    return true;
                }
            }
        }
        return false;
    }
}
