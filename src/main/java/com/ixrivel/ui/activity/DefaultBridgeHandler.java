/*
 * Answers any message the web page sends through the JS bridge by logging the data under the
 * activity's tag and sending back a fixed acknowledgement string.
 */
package com.ixrivel.ui.activity;

import android.util.Log;

class DefaultBridgeHandler implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final ArticleActivity activity;

    DefaultBridgeHandler(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        Log.e(this.activity.TAG, "DefaultHandler接收全部来自web的数据：" + data);
        callback.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你");
    }
}
