/*
 * A web view client for the game screen. It records the last finished URL and shows the top bar
 * only on two known pages. It sends share links to the activity instead of loading them. On an SSL
 * error it loads a bundled X.509 certificate from the activity, converts the server certificate,
 * and proceeds only when the server certificate verifies against the bundled public key. Every
 * other outcome goes to the default error handling.
 */
package com.ixrivel.ui.activity.my;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

class GameWebViewClient extends WebViewClient {
    final GameWebActivity activity;

    GameWebViewClient(GameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The back-key listener reads this value to tell which page is showing.
        activity.extraText = url;
        if (url.contains("https://game-api.portal.example/game/#/home") || url.contains("https://game-api.portal.example/game/#/mypage")){
            // The null checks skip the bar update when view_topbar is not set.
            if (activity.view_topbar!=null)
                activity.view_topbar.setVisibility(View.VISIBLE);
        } else{
            if (activity.view_topbar!=null)
                activity.view_topbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Both URL forms, with and without a slash before the query, go to shareAppDownload.
        // Returning true stops the web view from loading them, while false lets every other URL
        // load normally.
        if (url.contains("http://game-api.portal.example?fromuid=")||url.contains("http://game-api.portal.example/?fromuid=")){
            activity.shareAppDownload(url);
            return true;
        }
        return false;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        CertificateFactory cf;
        // This stays null if the bundled certificate cannot be opened or parsed, and a null here
        // later sends the error to the default handling.
        Certificate ourCert = null;
        InputStream caInput;
        try {
            cf = CertificateFactory.getInstance("X.509");
            caInput = activity.openCertificateStream();

            ourCert = cf.generateCertificate(caInput);
            if (caInput != null)
                caInput.close();
        } catch (CertificateException | IOException e) {
            e.printStackTrace();
        }
        SslCertificate sslCert = error.getCertificate();
        // A null result from this conversion also routes the error to the default handling.
        Certificate x509Certificate = activity.toX509Certificate(sslCert);
        // Proceed only when the sole error is an untrusted issuer and the server certificate is
        // signed by the bundled certificate
        if (x509Certificate != null && ourCert != null && error.getPrimaryError() == SslError.SSL_UNTRUSTED
                && !error.hasError(SslError.SSL_IDMISMATCH) && !error.hasError(SslError.SSL_EXPIRED)
                && !error.hasError(SslError.SSL_NOTYETVALID)) {
            try {
                // proceed is reached only if verify returns without throwing.
                x509Certificate.verify(ourCert.getPublicKey());
                handler.proceed();
            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                // Any failure to verify falls back to the default error handling, and the page is
                // not allowed through here.
                super.onReceivedSslError(view, handler, error);
                e.printStackTrace();
            }
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
