/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served): called members only. A WebView whose page calls
 * native handlers through the JavaScript object "WebViewJavascriptBridge": callHandler(name, data,
 * callbackId) runs the handler registered under that name (send(data, callbackId) the default
 * one) on the main thread, and the handler's reply goes back to the page's
 * window.onBridgeResponse(callbackId, data), when the page defines it. */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(String name, String data, String callbackId) {
                dispatch(handlers.get(name), data, callbackId);
            }

            @JavascriptInterface
            public void send(String data, String callbackId) {
                dispatch(defaultHandler, data, callbackId);
            }
        }, "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    private void dispatch(BridgeHandler handler, String data, String callbackId) {
        if (handler == null) {
            return;
        }
        main.post(() -> handler.handler(data, reply -> evaluateJavascript("window.onBridgeResponse && window.onBridgeResponse("
                + JSONObject.quote(String.valueOf(callbackId)) + "," + JSONObject.quote(String.valueOf(reply)) + ")", null)));
    }
}
