package com.ixrivel.utils;

import java.io.IOException;

/**
 * Passes both outcomes straight to the ResponseCallback. An IOException thrown by onSuccess
 * propagates out unchanged.
 */
class CallbackForwarder implements e.g_2 {
  final HttpClient owner;

  final HttpClient.ResponseCallback callback;

  CallbackForwarder(HttpClient httpClient, HttpClient.ResponseCallback httpClientCallback) {
    this.owner = httpClient;
    this.callback = httpClientCallback;
  }

  @Override
  public void a(e.f_2 call, IOException e) {
    callback.onFailure(call, e);
  }

  @Override
  public void a(e.f_2 call, e.K response) throws IOException {
    callback.onSuccess(call, response);
  }
}
