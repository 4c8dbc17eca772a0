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

  private static final byte[] LOCK = new byte[0];
  private static HttpClient instance;
  private e.C client;

  /**
   * Builds {"request":{"lang":…,"data":{…}}}, leaving out "data" when params is null or empty. For
   * example, {"id":5} gives {"request":{"lang":<lang>,"data":{"id":5}}}.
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
        // Every non-null value passes this test, and add replaces by key, so the Gson tree is what
        // remains for each entry. Null values match no test and are dropped.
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
    e.C.a_2 builder = new e.C.a_2();
    builder.b(20L, TimeUnit.SECONDS);
    builder.a(6L, TimeUnit.SECONDS);
    builder.c(60L, TimeUnit.SECONDS);
    builder.a(new TimingInterceptor());
    builder.a(createSslSocketFactory());
    builder.a(new HostnameChecker(this));

    client = builder.a();
  }

  /**
   * Created lazily, once, under LOCK; all callers share one client.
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
    e.J body = e.J.a(e.A.a("application/json; charset=utf-8"), requestJson);
    e.F.a_2 requestBuilder = new e.F.a_2();
    requestBuilder.b(url);
    requestBuilder.a(body);
    e.F request = requestBuilder.a();
    client
            .a(request)
            .a(new CallbackForwarder(this, callback));
  }

  /**
   * Null key and trust managers select the platform defaults. On any exception the error is
   * dropped and null is returned.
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

  public interface ResponseCallback {
    /**
     * May throw IOException, which CallbackForwarder passes on unchanged.
     */
    void onSuccess(e.f_2 call, e.K response) throws IOException;
    void onFailure(e.f_2 call, IOException e);
  }

  public class TimingInterceptor implements e.z {
    @Override
    public e.K intercept(e.z.a_2 chain) throws IOException {
      e.F request = chain.S();
      long t1 = System.nanoTime();
      e.K response = chain.a(request);
      long t2 = System.nanoTime();
      // 0x00100000 is 1,048,576.
      final long maxResult = 0x00100000L;
      response.h(maxResult);
      return response;
    }
  }

}
