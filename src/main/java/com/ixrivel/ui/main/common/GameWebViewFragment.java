/*
 * Hosts a web game in a WebView under a top bar. onCreateView reads the title and URL from the
 * arguments, then setupWebView configures the WebView, loads the URL and installs a client and a
 * back-key listener that share currentPageUrl. The client records each finished page and shows the
 * bar only on the game's home and my-page routes. It turns invite links carrying a fromuid
 * parameter into a share dialog, and on certificate errors it checks the server certificate
 * against one bundled in the app's assets. The WebView is destroyed in onDestroyView, or in
 * onDestroy if still present.
 */
package com.ixrivel.ui.main.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.ui.view.BusinessTopBarView;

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
import java.util.HashMap;

public class GameWebViewFragment extends BaseFragment implements ScreenView{
	Unbinder unbinder;
	@BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
	@BindView(R.id.wv_content) WebView wv_content;
	String title, url;
	/**
	 * URL of the last page that finished loading; it stays null until the first onPageFinished and
	 * is read by the back-key listener.
	 */
	private String currentPageUrl;

	public static Fragment newInstance(String title, String url) {
		GameWebViewFragment fragment = new GameWebViewFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_game_webview, container, false);
		DialogUtil.init();
		unbinder = ButterKnife.bind(this, v);
		title = getArguments().getString("title");
		url = getArguments().getString("url");
		setupWebView();
		return v;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// destroy() must run before unbind, because unbind sets wv_content to null and leaves
		// nothing to destroy.
		if (wv_content != null) {
			wv_content.destroy();
		}
		unbinder.unbind();
	}

	/*
	 Private Methods
	  */
	private void setupWebView() {
		WebSettings webSettings = wv_content.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		// LOAD_NO_CACHE makes each load go to the network even though the app cache is enabled
		// above.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		view_topbar.setTitle(title);

		// 加载URL链接
		wv_content.loadUrl(url);

		// 增加应用内跳转地址
		wv_content.setWebViewClient(new WebViewClient() {

			// 跳转地址
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView from opening the invite link and offers it for
				// sharing instead; any other URL loads in place.
				if(url.contains("http://game-api.example?fromuid=") || url.contains("http://game-api.example/?fromuid=")) {
					showShareDialog(url);
					return true;
				} else {
					return false;
				}
			}

			@Override public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Stored before the visibility check so the back key always tests the page now on
				// screen.
				currentPageUrl = url;
				// The null checks cover callbacks that arrive after unbind has cleared
				// view_topbar.
				if(url.contains("http://game-api.example/game/#/home") || url.contains("http://game-api.example/game/#/mypage")) {
					if(view_topbar != null) {
						view_topbar.setVisibility(View.VISIBLE);
					}
				} else {
					if(view_topbar != null) {
						view_topbar.setVisibility(View.GONE);
					}
				}
			} // End of onPageFinished

			// Proceed only when the server certificate is signed by the bundled CA certificate
			@Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any error with a flag besides an untrusted issuer, or without that flag, goes to
				// the default handling, which cancels the load.
				if (!isOnlyUntrustedIssuer(error)) {
					super.onReceivedSslError(view, handler, error);
					return;
				}
				CertificateFactory cf;
				Certificate ca = null;
				try {
					cf = CertificateFactory.getInstance("X.509");
					// The reference certificate is read from the assets on each SSL error; a read
					// or parse failure leaves ca null, which falls through to default handling
					// below.
					InputStream inputStream = openCertificateStream();
					ca = cf.generateCertificate(inputStream);
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (CertificateException | IOException e) {
					e.printStackTrace();
				}
				SslCertificate sslCertificate = error.getCertificate();
				// A null result means the WebView's certificate could not be turned into a Java
				// Certificate.
				Certificate cert = toCertificate(sslCertificate);

				if (cert != null && ca != null) {
					try {
						// verify checks the server certificate's signature against the bundled
						// certificate's public key, and checkValidity checks its date range; an
						// exception from either falls back to default handling instead of
						// proceeding.
						cert.verify(ca.getPublicKey());
						if (cert instanceof X509Certificate) {
							((X509Certificate) cert).checkValidity();
						}
						handler.proceed();
					} catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
						super.onReceivedSslError(view, handler, error);
						e.printStackTrace();
					}
				} else {
					super.onReceivedSslError(view, handler, error);
				}
			}
		});
		wv_content.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						// Back steps through WebView history except on the home and my-page
						// routes; returning false there lets the key reach the hosting activity.
						if(wv_content.canGoBack() && !currentPageUrl.contains("http://game-api.example/game/#/home") && !currentPageUrl.contains("http://game-api.example/game/#/mypage")) {
							wv_content.goBack();
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * Returns null when the asset cannot be opened; the caller owns and closes the returned
	 * stream.
	 */
	private InputStream openCertificateStream() {
		InputStream inputStream;
		Context context = BaseApplication.getInstance();
		AssetManager assetManager = context.getAssets();

		try {
			inputStream = assetManager.open("godaddy.pem");

			return inputStream;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	private boolean isOnlyUntrustedIssuer(SslError error) {
		// True only when the untrusted issuer is the sole complaint: SSL_UNTRUSTED is set and none
		// of the host-mismatch, date or generic invalid flags are.
		return error.hasError(SslError.SSL_UNTRUSTED)
				&& !error.hasError(SslError.SSL_IDMISMATCH)
				&& !error.hasError(SslError.SSL_EXPIRED)
				&& !error.hasError(SslError.SSL_NOTYETVALID)
				&& !error.hasError(SslError.SSL_DATE_INVALID)
				&& !error.hasError(SslError.SSL_INVALID);
	}

	private Certificate toCertificate(SslCertificate sslCertificate) {
		// saveState stores the encoded certificate in a Bundle under x509-certificate; missing
		// bytes or a parse failure give null.
		Bundle bundle = SslCertificate.saveState(sslCertificate);
		byte[] bytes = bundle.getByteArray("x509-certificate");
		if (bytes == null) {
			return null;
		} else {
			try {
				CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
				return certFactory.generateCertificate(new ByteArrayInputStream(bytes));
			} catch (CertificateException e) {
				return null;
			}
		}
	}

	private void showShareDialog(final String shareUrl) {
		// The dialog's own callback falls back to a plain-text share of the title, description and
		// link; the platform listener's callbacks do nothing.
		DialogUtil.showShare(getActivity(), 6, getString(R.string.share_down_app), getString(R.string.share_down_app_desc), shareUrl, "down", new DialogUtil.ShareCallback() {
			@Override public void onShare() {
				shareText(getString(R.string.share_down_app) + "\n" + getString(R.string.share_down_app_desc) + "：\n" + shareUrl);
			}
		}, new PlatformActionListener() {
			@Override public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

			}

			@Override public void onError(Platform platform, int i, Throwable throwable) {

			}

			@Override public void onCancel(Platform platform, int i) {

			}
		});
	}

	private void shareText(String shareText) {
		// A system chooser lets the user pick the app that receives the text.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, getResources().getText(R.string.event_detail_share_event)));
	}

	@Override public void onDestroy() {
		// When onDestroyView has run, its unbind has already set wv_content to null, so this
		// destroys the WebView only if that step did not happen.
		if (wv_content != null) {
			wv_content.destroy();
			wv_content = null;
		}
		super.onDestroy();
	}
}
