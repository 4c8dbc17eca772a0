/*
 * Adapts OkHttp's asynchronous callback to HttpClient.ResponseCallback, passing each call and its
 * failure or response straight through without reading or closing the body.
 */
package com.ixrivel.utils;

import java.io.IOException;

class CallbackForwarder implements okhttp3.Callback {
  final HttpClient owner;

  final HttpClient.ResponseCallback callback;

  CallbackForwarder(HttpClient httpClient, HttpClient.ResponseCallback httpClientCallback) {
    this.owner = httpClient;
    this.callback = httpClientCallback;
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException e) {
    callback.onFailure(call, e);
  }

  @Override
  public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
    // OkHttp reports every HTTP status here, so onSuccess also receives 4xx and 5xx responses.
    callback.onSuccess(call, response);
  }
}
