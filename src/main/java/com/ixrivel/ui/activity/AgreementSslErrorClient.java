/*
 * Lets a WebView continue past a TLS certificate error only when the server's certificate checks
 * out against a certificate the activity supplies as a stream. On each error it parses that X.509
 * certificate and converts the WebView's SslCertificate through the activity's getX509Certificate.
 * It then checks the error flags; every other outcome goes to the default WebViewClient handling.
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

class AgreementSslErrorClient extends WebViewClient {

    /**
     * Owning activity, the source of both the bundled certificate stream and the SslCertificate
     * conversion.
     */
    final AgreementWebActivity activity;

    AgreementSslErrorClient(AgreementWebActivity activity) {
        this.activity = activity;
    }

    // Proceeds only when the sole error is an untrusted issuer and the server certificate is
    // signed by the bundled certificate's key
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Certificate localCertificate = null;

        try {
            // If reading or parsing throws, localCertificate stays null and the check below falls
            // to the default handling.
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            InputStream stream = this.activity.getCertificateInputStream();
            localCertificate = factory.generateCertificate(stream);
            if (stream != null) {
                stream.close();
            }
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SslCertificate sslCertificate = error.getCertificate();
        Certificate serverCertificate = this.activity.getX509Certificate(sslCertificate);
        // A certificate that is expired, not yet valid or issued for another host is refused here
        // even when it was signed by the bundled key.
        if (serverCertificate != null && localCertificate != null && error.getPrimaryError() == SslError.SSL_UNTRUSTED
                && !error.hasError(SslError.SSL_IDMISMATCH) && !error.hasError(SslError.SSL_EXPIRED)
                && !error.hasError(SslError.SSL_NOTYETVALID)) {
            try {
                // verify throws unless the server certificate's signature checks out with the
                // bundled public key, so proceed is reached only on success.
                serverCertificate.verify(localCertificate.getPublicKey());
                handler.proceed();
            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                // A failed signature check ends in the same default handling as any other error.
                super.onReceivedSslError(view, handler, error);
                e.printStackTrace();
            }
        } else {
            super.onReceivedSslError(view, handler, error);
        }

    }
}
