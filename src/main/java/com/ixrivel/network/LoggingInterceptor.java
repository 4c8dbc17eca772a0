/*
 * Logs each call's method, URL and status code, and stores the latest JSON request body in the
 * shared APIManager.RequestData.
 */
package com.ixrivel.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Logs each API call and keeps the JSON body of the latest request in APIManager.RequestData. */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Non-JSON requests store an empty string, so no earlier body is left behind.
        String body = "";
        if (request.body() != null && request.body().contentType() != null
                && "json".equals(request.body().contentType().subtype())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        APIManager.RequestData = body;
        // If proceed throws, nothing is logged for that call.
        Response response = chain.proceed(request);
        Log.d("API", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
