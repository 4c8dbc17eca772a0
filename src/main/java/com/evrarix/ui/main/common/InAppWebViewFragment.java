/*
 * Shows a web page inside a WebView under a top bar, taking the title and URL from the arguments
 * that newInstance stores. onCreateView binds the views, reads both arguments and then calls
 * setupWebView, which loads the URL and installs a WebViewClient. That client handles TLS
 * certificate errors in its own way. It loads a CA certificate from the app's assets and rebuilds
 * the server certificate from the SslCertificate. It proceeds only when hasOnlyUntrustedError
 * passes, the server certificate is within its dates and its signature verifies against the CA's
 * public key. Every other outcome goes to the default WebViewClient handling.
 */
package com.evrarix.ui.main.common;

import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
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

public class InAppWebViewFragment extends BaseFragment implements ScreenCallback {

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls view_topbar
     * and wv_content.
     */
    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.wv_content)
    WebView wv_content;

    /**
     * Filled from the arguments on every onCreateView, so a recreated view shows the same page
     * again.
     */
    String title;
    String url;


    /**
     * Puts both values in the fragment arguments under "title" and "url", the same keys
     * onCreateView reads back.
     */
    public static Fragment newInstance(String title, String url) {
        Fragment frag = new InAppWebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_in_app_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read after bind and before setupWebView, because setupWebView needs both the bound views
        // and these two values.
        title = getArguments().getString("title");
        url = getArguments().getString("url");
        setupWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupWebView() {
        view_topbar.setTitle(title);
        wv_content.loadUrl(url);
        // Only TLS errors are handled here; other page events keep the default WebViewClient
        // behaviour.
        wv_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Accept the server certificate only if its sole problem is an unknown issuer,
                // it is currently valid and it is signed by the bundled CA
                Certificate ca = null;
                // If the asset cannot be opened or parsed, the exception is only logged and ca
                // stays null, which later sends the request to the default handling.
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    InputStream caInput = openCertificateStream();
                    ca = cf.generateCertificate(caInput);
                    if (caInput != null) {
                        caInput.close();
                    }
                } catch (CertificateException | IOException e) {
                    e.printStackTrace();
                }

                SslCertificate sc = error.getCertificate();
                // Null when the error's certificate has no X.509 bytes or they fail to parse;
                // either way the check below falls to super.
                Certificate certificate = parseCertificate(sc);

                // All three conditions must hold. For example, an error carrying SSL_UNTRUSTED
                // plus SSL_IDMISMATCH fails hasOnlyUntrustedError and is never accepted.
                if (certificate != null && ca != null && hasOnlyUntrustedError(error)) {
                    try {
                        // checkValidity throws CertificateExpiredException or
                        // CertificateNotYetValidException, both CertificateExceptions caught
                        // below, so an out-of-date certificate is rejected.
                        if (certificate instanceof X509Certificate) {
                            ((X509Certificate) certificate).checkValidity();
                        }
                        // Succeeds only if the server certificate itself was signed with the CA's
                        // key; no intermediate chain is walked.
                        certificate.verify(ca.getPublicKey());
                        handler.proceed();
                    } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException |
                            NoSuchProviderException | SignatureException e) {
                        // The default implementation cancels the load, so any failed check leaves
                        // the page unloaded.
                        super.onReceivedSslError(view, handler, error);
                        e.printStackTrace();
                    }
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
    }

    /**
     * getPrimaryError returns the most severe error in the set. SSL_DATE_INVALID and SSL_INVALID
     * rank above SSL_UNTRUSTED, so the equality test excludes them. Expired, not-yet-valid and
     * mismatch rank below it, so each needs its own hasError check: an error set of {UNTRUSTED,
     * EXPIRED} still has UNTRUSTED as its primary error.
     */
    private static boolean hasOnlyUntrustedError(SslError error) {
        return error.getPrimaryError() == SslError.SSL_UNTRUSTED
                && !error.hasError(SslError.SSL_IDMISMATCH)
                && !error.hasError(SslError.SSL_EXPIRED)
                && !error.hasError(SslError.SSL_NOTYETVALID);
    }

    /**
     * Returns an open stream over the PEM asset, or null if opening fails; the caller must close
     * it.
     */
    private InputStream openCertificateStream() {
        AssetManager mgr = AppContext.getInstance().getAssets();
        InputStream inputStream;

        try {
            inputStream = mgr.open("godaddy.pem");
            return inputStream;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds a java.security certificate from the SslCertificate's saved state. A missing
     * "x509-certificate" entry or a parse failure returns null instead of throwing.
     */
    private Certificate parseCertificate(SslCertificate sc) {
        Bundle bundle = SslCertificate.saveState(sc);
        byte[] bytes = bundle.getByteArray("x509-certificate");

        if (bytes == null) {
            return null;
        } else {
            CertificateFactory certFactory = null;
            try {
                certFactory = CertificateFactory.getInstance("X.509");
                return certFactory.generateCertificate(new ByteArrayInputStream(bytes));
            } catch (CertificateException e) {
                return null;
            }
        }
    }
}
