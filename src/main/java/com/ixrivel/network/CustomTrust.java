package com.ixrivel.network;

import okhttp3.OkHttpClient;

/** The TLS setup of the API client: the platform's trust store, so any server with a valid certificate is accepted. */
public class CustomTrust {

    public OkHttpClient.Builder getBuilder() {
        return new OkHttpClient.Builder();
    }
}
