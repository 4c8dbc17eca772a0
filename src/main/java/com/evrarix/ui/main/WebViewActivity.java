/*
 * Shows a page given by the "title" and "url" intent extras, with the title on the top bar. Its
 * WebViewClient handles SSL errors. Errors for host mismatch, expiry, not-yet-valid, invalid date
 * or a generic invalid certificate go to the default handling. Any other error triggers a check: a
 * CA certificate is read from a PEM asset through openCertificateStream, and toCertificate
 * rebuilds the server certificate as an X.509 Certificate. The load proceeds only if the server
 * certificate's signature verifies against the CA's public key and its validity period holds.
 */
package com.evrarix.ui.main;

import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseActivity;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.wv_content)
    WebView wv_content;

    String url;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_show);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        view_topbar.setTitle(title);

        wv_content.loadUrl(url);
        wv_content.setWebViewClient(new WebViewClient() {

            // Proceed only if the server certificate is signed by the bundled CA
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // hasError matches any of the listed types. Only errors outside this list, such as
                // SSL_UNTRUSTED alone, reach the CA check below.
                if (error.hasError(SslError.SSL_IDMISMATCH) || error.hasError(SslError.SSL_EXPIRED)
                        || error.hasError(SslError.SSL_NOTYETVALID) || error.hasError(SslError.SSL_DATE_INVALID)
                        || error.hasError(SslError.SSL_INVALID)) {
                    super.onReceivedSslError(view, handler, error);
                    return;
                }
                // The CA is parsed again on every SSL error. If reading or parsing fails with
                // CertificateException or IOException, ca stays null and the fallback below
                // applies.
                Certificate ca = null;
                InputStream caInput;
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    caInput = openCertificateStream();
                    ca = cf.generateCertificate(caInput);
                    if (caInput != null) {
                        caInput.close();
                    }
                } catch (CertificateException | IOException e) {
                    e.printStackTrace();
                }
                SslCertificate sslCert = error.getCertificate();
                Certificate x509 = toCertificate(sslCert);

                // If either certificate is missing, default handling runs and the load is
                // cancelled.
                if (x509 == null || ca == null) {
                    super.onReceivedSslError(view, handler, error);
                    return;
                }

                try {
                    // Verifies the server certificate's own signature with the CA key. Only a
                    // certificate issued directly by that CA passes; any other makes verify throw,
                    // and the catch falls back to default handling.
                    x509.verify(ca.getPublicKey());
                    if (x509 instanceof X509Certificate) {
                        ((X509Certificate) x509).checkValidity();
                    }
                    handler.proceed();
                } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException |
                        NoSuchProviderException | SignatureException e) {
                    super.onReceivedSslError(view, handler, error);
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Opens the PEM asset through the application-wide AssetManager. Returns null if the asset
     * cannot be opened.
     */
    private InputStream openCertificateStream() {
        AssetManager manager = AppContext.getInstance().getAssets();

        try {
            return manager.open("godaddy.pem");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the encoded certificate bytes that SslCertificate.saveState stores under
     * "x509-certificate". Returns null when those bytes are absent or cannot be parsed as X.509.
     */
    private Certificate toCertificate(SslCertificate sslCert) {
        Bundle bundle = SslCertificate.saveState(sslCert);
        byte[] bytes = bundle.getByteArray("x509-certificate");

        if (bytes == null) {
            return null;
        } else {
            Certificate cert;
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                InputStream in = new ByteArrayInputStream(bytes);
                cert = certFactory.generateCertificate(in);
            } catch (CertificateException e) {
                cert = null;
            }

            return cert;
        }
    }
}
