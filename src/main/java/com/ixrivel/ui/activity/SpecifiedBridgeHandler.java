package com.ixrivel.ui.activity;

import android.util.Log;

/**
 * Logs incoming web data at error level.
 */
class SpecifiedBridgeHandler implements com.github.lzyzsd.jsbridge.a_2 {

    final ArticleActivity activity;

    SpecifiedBridgeHandler(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String data, com.github.lzyzsd.jsbridge.g_2 callback) {
        Log.e(this.activity.TAG, "指定Handler接收来自web的数据：" + data);
        // The reply text is fixed and does not depend on data.
        callback.a("指定Handler收到Web发来的数据，回传数据给你");
    }
}
