package com.ixrivel.ui.activity;

import android.util.Log;

/**
 * Logs incoming web data at error level.
 */
class DefaultBridgeHandler implements com.github.lzyzsd.jsbridge.a_2 {

    final ArticleActivity activity;

    DefaultBridgeHandler(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String data, com.github.lzyzsd.jsbridge.g_2 callback) {
        Log.e(this.activity.TAG, "DefaultHandler接收全部来自web的数据：" + data);
        // The reply text is fixed and does not depend on data.
        callback.a("DefaultHandler收到Web发来的数据，回传数据给你");
    }
}
