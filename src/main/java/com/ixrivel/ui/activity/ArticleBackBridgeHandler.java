/*
 * Answers a JavaScript bridge call from the article web page by sending a back press to the
 * activity's base activity. The payload string is not read, and the callback is never answered.
 */
package com.ixrivel.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class ArticleBackBridgeHandler implements BridgeHandler {
    final ArticleActivity activity;

    public void handler(String s, CallBackFunction callback) {
        activity.getBaseActivity2().onBackPressed();
    }

    ArticleBackBridgeHandler(ArticleActivity articleactivity) {
        super();
        activity = articleactivity;
    }
}
