/*
 * Decides whether a WebView may continue past a TLS certificate error, using an
 * HtmlContentActivity that supplies a bundled certificate and converts the WebView's certificate.
 * On each error it parses the bundled X.509 certificate and converts the server's one. It proceeds
 * only when neither is missing, the error carries none of the four date or hostname flags, and the
 * server certificate's signature verifies against the bundled certificate's public key. Every
 * other case goes to the default WebViewClient handling, which cancels the load.
 */
package com.ixrivel.ui.activity.my.order;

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

class CertificatePinningWebViewClient extends WebViewClient {

    /**
     * Supplies both the bundled certificate stream and the conversion of the WebView's
     * SslCertificate, so both checks depend on it.
     */
    final HtmlContentActivity activity;

    CertificatePinningWebViewClient(HtmlContentActivity activity) {
        this.activity = activity;
    }

    // Proceeds only if the server certificate was signed by the bundled certificate's key.
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Stays null if opening or parsing the bundled certificate fails, which sends the error to
        // the default handling below.
        Certificate savedSslCertificate = null;
        try {
            // An X.509 factory accepts the bundled certificate in DER or Base64 PEM form.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = activity.openPinnedCertificate();
            savedSslCertificate = cf.generateCertificate(caInput);
            if (caInput != null) {
                caInput.close();
            }
        } catch (CertificateException | IOException e) {
            // The exception is printed and swallowed; the null certificate then routes the error
            // to the default handling.
            e.printStackTrace();
        }

        // The certificate the server presented for the connection that raised this error.
        SslCertificate sslCertificate = error.getCertificate();
        Certificate serverCert = activity.toCertificate(sslCertificate);
        // Either certificate missing, or a validity date or hostname error, falls back to the
        // default handling.
        if (serverCert == null || savedSslCertificate == null
                || error.hasError(SslError.SSL_EXPIRED) || error.hasError(SslError.SSL_NOTYETVALID)
                || error.hasError(SslError.SSL_DATE_INVALID) || error.hasError(SslError.SSL_IDMISMATCH)) {
            super.onReceivedSslError(view, handler, error);
        } else {
            try {
                // verify only checks that the server certificate was signed by the private key
                // matching the bundled public key, not its dates or hostname, which is why those
                // error flags are rejected above.
                serverCert.verify(savedSslCertificate.getPublicKey());
                // Lets the WebView load the page despite the reported error.
                handler.proceed();
            } catch (CertificateException | NoSuchAlgorithmException
                    | InvalidKeyException | NoSuchProviderException
                    | SignatureException e) {
                // A signature that does not verify, or a key or algorithm the provider cannot
                // handle, cancels the load through the default handling.
                super.onReceivedSslError(view, handler, error);
                e.printStackTrace();
            }
        }
    }
}
