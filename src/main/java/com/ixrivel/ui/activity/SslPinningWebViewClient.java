/*
 * Decides WebView SSL errors for WebViewActivity. It reads an X.509 certificate from the
 * activity's stream and converts the page's certificate through the activity. It then either
 * proceeds or passes the error to the default WebViewClient handling, which cancels the load.
 */
package com.ixrivel.ui.activity;

import android.net.http.SslCertificate;
import android.net.http.SslError;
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

class SslPinningWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    SslPinningWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    // Proceeds only when the issuer is the sole error and the server certificate is signed by the bundled certificate's key.
    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        CertificateFactory certificateFactory;
        InputStream inputStream = null;
        // ca stays null when the stream cannot be read or parsed, and a null ca sends every error
        // to default handling.
        Certificate ca = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            inputStream = activity.openCertificateStream();
            ca = certificateFactory.generateCertificate(inputStream);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (CertificateException | IOException e) {
            e.printStackTrace();
        }
        SslCertificate sslCertificate = error.getCertificate();
        Certificate pinnedCa = activity.toCertificate(sslCertificate);
        // All three tests must pass. An untrusted certificate that is also expired fails
        // hasOnlyUntrustedIssuer and is not proceeded.
        if (pinnedCa != null && ca != null && hasOnlyUntrustedIssuer(error)) {
            try {
                // verify throws when pinnedCa's signature does not check against the bundled
                // certificate's public key. The catch then hands the error to the default
                // handling.
                pinnedCa.verify(ca.getPublicKey());
                handler.proceed();
            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                super.onReceivedSslError(view, handler, error);
                e.printStackTrace();
            }
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * An SslError can carry several flags at once. The result is true only with SSL_UNTRUSTED set
     * and the five others clear; UNTRUSTED plus IDMISMATCH gives false.
     */
    private static boolean hasOnlyUntrustedIssuer(SslError error) {
        return error.hasError(SslError.SSL_UNTRUSTED)
                && !error.hasError(SslError.SSL_NOTYETVALID)
                && !error.hasError(SslError.SSL_EXPIRED)
                && !error.hasError(SslError.SSL_IDMISMATCH)
                && !error.hasError(SslError.SSL_DATE_INVALID)
                && !error.hasError(SslError.SSL_INVALID);
    }
}
