/*
 * Hostname verifier installed on HttpClient's OkHttp client; it hands each check to the platform's
 * default HTTPS verifier, so it accepts exactly the hostnames HttpsURLConnection would.
 */
package com.ixrivel.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class HostnameChecker implements HostnameVerifier {
  final HttpClient owner;

  HostnameChecker(HttpClient httpClient) {
    this.owner = httpClient;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
