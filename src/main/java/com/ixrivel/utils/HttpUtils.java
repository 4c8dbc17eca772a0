package com.ixrivel.utils;

import java.io.IOException;

/**
 * The answer of a plain HTTP call (outside the app's API).
 */
public class HttpUtils {

    public interface ResponseCallback extends HttpClient.ResponseCallback {

        void onSuccess(okhttp3.Call call, okhttp3.Response response);

        void onFailure(okhttp3.Call call, IOException e);
    }
}
