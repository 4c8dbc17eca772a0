package com.ixrivel.helper.util;

import java.io.IOException;
import java.util.HashMap;

/**
 * The events shell's name for utils.HttpClient: JSON posts outside the app's API.
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    /** The answer of a post. */
    public interface Callback extends okhttp3.Callback {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The {"request":{"lang","data"}} body of the parameters. */
    public static String buildParams(HashMap<String, Object> params) {
        return com.ixrivel.utils.HttpClient.buildRequestJson(params);
    }

    public void post(String url, String json, final Callback callback) {
        com.ixrivel.utils.HttpClient.getInstance().postJson(url, json, new com.ixrivel.utils.HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(okhttp3.Call call, okhttp3.Response response) throws IOException {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(call, e);
            }
        });
    }
}
