/*
 * Shows a web page whose address and top-bar title come from the "url" and "title" intent extras.
 * Its WebViewClient changes only SSL error handling. A certificate the platform calls untrusted is
 * accepted when its signature verifies against a CA certificate read from a PEM asset and no
 * host-mismatch or validity-date error is reported. Every other case goes to the default handling,
 * which cancels the load. convertToCertificate turns the platform's SslCertificate into a
 * java.security certificate so the two can be compared.
 */
package com.ixrivel.ui.main;

import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.view.topbar.BusinessTopBarView;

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
        wv_content.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Proceed only if the server certificate is signed by the bundled CA certificate
                        Certificate caCert = null;
                        try {
                            CertificateFactory cf = CertificateFactory.getInstance("X.509");
                            // caCert stays null when the asset cannot be read or parsed, and that
                            // sends the error to the default path below.
                            InputStream caInput = openCertificateAsset();
                            caCert = cf.generateCertificate(caInput);
                            if (caInput != null) caInput.close();
                        } catch (CertificateException | IOException  e) {
                            e.printStackTrace();
                        }
                        SslCertificate sslCerf = error.getCertificate();
                        Certificate serverCert = convertToCertificate(sslCerf);
                        // All of these conditions must hold before the signature is checked. For
                        // example, an expired certificate signed by the bundled CA is still
                        // rejected.
                        if(serverCert != null && caCert != null
                                && error.getPrimaryError() == SslError.SSL_UNTRUSTED
                                && !error.hasError(SslError.SSL_IDMISMATCH)
                                && !error.hasError(SslError.SSL_EXPIRED)
                                && !error.hasError(SslError.SSL_NOTYETVALID)){
                            try {
                                // verify checks only that this one certificate was signed with the
                                // CA's key. A server certificate signed by any other key throws
                                // here and falls back to the default handling.
                                serverCert.verify(caCert.getPublicKey());
                                handler.proceed();
                            } catch (CertificateException | NoSuchAlgorithmException |
                                    InvalidKeyException | NoSuchProviderException | SignatureException e) {
                                super.onReceivedSslError(view, handler, error);
                                e.printStackTrace();
                            }
                        }else{
                            super.onReceivedSslError(view, handler, error);
                        }

                    }
                });
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    private InputStream openCertificateAsset(){
        AssetManager am = BaseApplication.getInstance().getAssets();
        try {
            return am.open("godaddy.pem");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Certificate convertToCertificate(SslCertificate cert) {
        // The saved-state Bundle holds the encoded certificate under the "x509-certificate" key.
        // If that key is missing or parsing fails, null is returned.
        Bundle bundle = SslCertificate.saveState(cert);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) return null;
        try {
            return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
        } catch (CertificateException e) {
            return null;
        }
    }

}
