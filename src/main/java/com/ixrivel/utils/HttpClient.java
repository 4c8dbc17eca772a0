/*
 * Wraps one shared OkHttp client. buildRequestJson wraps parameters in a JSON envelope, and
 * postJson sends that JSON asynchronously, forwarding the outcome to a ResponseCallback through
 * CallbackForwarder. The private constructor configures the client once with timeouts,
 * TimingInterceptor, a TLS socket factory paired with the platform's default trust manager, and
 * HostnameChecker. getInstance creates the single instance lazily.
 */
package com.ixrivel.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpClient {

  /**
   * An empty array used only as the lock for singleton creation.
   */
  private static final byte[] LOCK = new byte[0];
  /**
   * volatile so that a thread past the unsynchronized null check sees a fully built client.
   */
  private static volatile HttpClient instance;
  private okhttp3.OkHttpClient client;

  /**
   * Produces {"request":{"lang":...,"data":{...}}}. For example, {"id":"7"} yields
   * "data":{"id":"7"}. A null value matches none of the checks, so its key is left out. With null
   * params, or only null values, "data" is omitted.
   */
  public static String buildRequestJson(HashMap<String, Object> params) {
    JsonObject requestObj = new JsonObject();
    JsonObject request = new JsonObject();
    JsonObject data = new JsonObject();
    request.addProperty("lang", LanguageUtil.getLanguage());
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        if (entry.getValue() instanceof String) {
          data.addProperty(entry.getKey(), (String) entry.getValue());
        }
        // Every non-null value passes this check, so its Gson tree replaces whatever the String
        // branch added; a JsonElement is then added again unchanged by the next check.
        if (entry.getValue() instanceof Object || entry.getValue() instanceof Object[]) {
          JsonElement element = new Gson().toJsonTree(entry.getValue());
          data.add(entry.getKey(), element);
        }
        if (entry.getValue() instanceof JsonElement) {
          data.add(entry.getKey(), (JsonElement) entry.getValue());
        }
      }
    }
    if (data.size() > 0) {
      request.add("data", data);
    }
    requestObj.add("request", request);
    return new Gson().toJson(requestObj);
  }

  private HttpClient() {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    // Connecting gives up after 6 s, reads after 20 s and writes after 60 s.
    builder.readTimeout(20L, TimeUnit.SECONDS);
    builder.connectTimeout(6L, TimeUnit.SECONDS);
    builder.writeTimeout(60L, TimeUnit.SECONDS);
    builder.addInterceptor(new TimingInterceptor());
    // The factory comes from a context initialised with default managers, and OkHttp needs the
    // matching trust manager passed alongside it.
    builder.sslSocketFactory(createSslSocketFactory(), defaultTrustManager());
    builder.hostnameVerifier(new HostnameChecker(this));

    client = builder.build();
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two threads that both saw
   * null from each building a client.
   */
  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new HttpClient();
        }
      }
    }
    return instance;
  }

  public void postJson(String url, String requestJson, ResponseCallback callback) {
    okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), requestJson);
    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
    // the host that the code names is reached through the one base-URL setting (api_base_url) when it is set
    String base = System.getProperty("api_base_url");
    requestBuilder.url(base == null ? url : okhttp3.HttpUrl.get(base).newBuilder().encodedPath(okhttp3.HttpUrl.get(url).encodedPath()).build().toString());
    requestBuilder.post(body);
    okhttp3.Request request = requestBuilder.build();
    // enqueue returns at once; the callback runs on an OkHttp worker thread, not the UI thread.
    client
            .newCall(request)
            .enqueue(new CallbackForwarder(this, callback));
  }

  /**
   * Returns null if creating or initialising the TLS context throws.
   */
  public SSLSocketFactory createSslSocketFactory() {
    SSLSocketFactory socketFactory = null;
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, null, new SecureRandom());
      socketFactory = sslContext.getSocketFactory();
    } catch (Exception e) {

    }
    return socketFactory;
  }

  /** The platform's default trust manager, which the factory above relies on. */
  private static javax.net.ssl.X509TrustManager defaultTrustManager() {
    try {
      javax.net.ssl.TrustManagerFactory factory = javax.net.ssl.TrustManagerFactory.getInstance(
              javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
      factory.init((java.security.KeyStore) null);
      // Takes the first manager the factory returns and casts it to X509TrustManager.
      return (javax.net.ssl.X509TrustManager) factory.getTrustManagers()[0];
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public interface ResponseCallback {
    void onSuccess(okhttp3.Call call, okhttp3.Response response) throws IOException;
    void onFailure(okhttp3.Call call, IOException e);
  }

  /**
   * Runs for every request on the shared client.
   */
  public class TimingInterceptor implements okhttp3.Interceptor {
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
      okhttp3.Request request = chain.request();
      long t1 = System.nanoTime();
      okhttp3.Response response = chain.proceed(request);
      long t2 = System.nanoTime();
      final long maxResult = 0x00100000L;
      // peekBody buffers at most 1,048,576 bytes into a separate copy, so the callback can still
      // read the original response body.
      response.peekBody(maxResult);
      return response;
    }
  }

}
