/*
 * Shows a web page inside the app under a titled top bar, taking the title and address from the
 * fragment arguments that newInstance writes. onCreateView binds the views, reads both arguments
 * and calls loadContent, which sets the title, starts the load and installs a WebViewClient. That
 * client lets the page go on after an SSL error in one case only: the sole problem is an untrusted
 * issuer, and the server certificate verifies against the public key of a certificate bundled as
 * an app asset. Every other SSL error is passed to the default WebViewClient handling, which
 * cancels the load.
 */
package com.ixrivel.ui.main.common;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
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

public class InAppWebViewFragment extends BaseFragment implements ScreenView {

    String title;
    String url;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.wv_content)
    WebView wv_content;

    Unbinder unbinder;


    /**
     * The keys "title" and "url" must match the ones onCreateView reads. Renaming one side leaves
     * that field null.
     */
    public static Fragment newInstance(String title, String url) {
        Fragment frag = new InAppWebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);

        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_in_app_webview, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() returns null if the fragment was not built through newInstance, so this
        // line would then throw.
        title = getArguments().getString("title");
        url = getArguments().getString("url");

        // Runs after binding and after reading the arguments, because loadContent uses both the
        // bound views and the two fields.
        loadContent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null. The binding throws IllegalStateException if unbind
        // is called a second time.
        unbinder.unbind();
    }

    private void loadContent() {
        view_topbar.setTitle(title);
        wv_content.loadUrl(url);
        wv_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                //load godaddy cert;
                InputStream inputStream = null;
                Certificate godaddyCert = null;
                CertificateFactory cf = null;
                try {
                    cf = CertificateFactory.getInstance("X.509");
                    // openCertificateStream returns null when the asset cannot be opened. Any
                    // exception in this block leaves the asset certificate null, and the check
                    // below then takes the default path.
                    inputStream = openCertificateStream();

                    godaddyCert = cf.generateCertificate(inputStream);

                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (CertificateException | IOException e) {
                    e.printStackTrace();
                }

                //parse current cert;
                SslCertificate sslCert = error.getCertificate();
                // parseCertificate returns null when the SslCertificate carries no encoded bytes
                // or those bytes fail to parse.
                Certificate currentCert = parseCertificate(sslCert);

                // The default handling runs if either certificate is missing, or if the error is
                // anything other than an untrusted issuer alone.
                if (currentCert == null || godaddyCert == null || !isUntrustedIssuerOnly(error)) {

                    super.onReceivedSslError(view, handler, error);

                } else {
                    try {

                        // verify succeeds only if the error's certificate was signed with the
                        // asset certificate's key. A certificate signed by any other key throws
                        // here and falls into the catch.
                        currentCert.verify(godaddyCert.getPublicKey());
                        //wow it match.
                        handler.proceed();
                    } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                        // A failed or impossible verification is treated like any other SSL error,
                        // and the load is cancelled.
                        super.onReceivedSslError(view, handler, error);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * getPrimaryError reports the most severe flag that is set, while hasError tests single flags.
     * For example, an error carrying both SSL_UNTRUSTED and SSL_EXPIRED has the primary value
     * SSL_UNTRUSTED, but hasError(SSL_EXPIRED) is true, so this returns false. An error flagged
     * SSL_INVALID has a more severe primary value than SSL_UNTRUSTED and also returns false.
     */
    private boolean isUntrustedIssuerOnly(SslError error) {
        return error.getPrimaryError() == SslError.SSL_UNTRUSTED
                && !error.hasError(SslError.SSL_IDMISMATCH)
                && !error.hasError(SslError.SSL_EXPIRED)
                && !error.hasError(SslError.SSL_NOTYETVALID);
    }

    /**
     * Uses the application's AssetManager, so it does not depend on the fragment still being
     * attached. Returns null on IOException, and the caller owns and closes the returned stream.
     */
    private InputStream openCertificateStream() {
        final AssetManager assetManager = BaseApplication.getInstance().getAssets();

        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("godaddy.pem");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private Certificate parseCertificate(SslCertificate sslCertificate) {
        // saveState stores the DER encoding under "x509-certificate". The bytes are rebuilt into a
        // java.security Certificate because that type offers verify(PublicKey).
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return null;
        } else {
            Certificate certificate;
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                certificate = cert;
            } catch (CertificateException e) {
                certificate = null;
            }
            return certificate;
        }
    }
}
