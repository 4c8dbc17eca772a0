/*
 * Hosts a web page inside the business section. The URL comes from the arguments, and the first
 * load sends the session token and business id as headers. Followed links are loaded in the same
 * WebView while online. The loading flag is set when a load starts, cleared when a page finishes
 * or the view goes, and decides whether the spinner is shown again when visibility changes. With
 * no network, a retry panel appears; its button is guarded by retryDisabled. The back key and the
 * top-bar icon both step back through WebView history. File inputs on the page open a system
 * content picker, whose result goes back through whichever stored callback is set.
 */
package com.ixrivel.ui.main.features.business;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.HashMap;
import java.util.Map;

public class BusinessWebViewFragment extends BaseFragment implements ScreenView {

    private String TAG = "BusinessWebViewFragment";
    private String url;

    /**
     * Set by the single-Uri openFileChooser variants, and used and cleared in onActivityResult.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Set by onShowFileChooser. When set, it takes precedence in onActivityResult.
     */
    private ValueCallback<Uri[]> fileCallbackArray;

    /**
     * While true, retry clicks are ignored. It is set when a retry reload starts and cleared by
     * every showRetryView call.
     */
    private boolean retryDisabled = false;
    /**
     * Read by onHiddenChanged and setUserVisibleHint to decide whether to show the spinner again.
     */
    private boolean loading = false;

    Unbinder unbinder;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    @BindView(R.id.wv_business)
    WebView wv_business;

    @BindView(R.id.rl_retry)
    RelativeLayout rl_retry;

    @BindView(R.id.tv_btn_retry)
    TextView tv_btn_retry;

    public static BusinessWebViewFragment newInstance(String url) {
        BusinessWebViewFragment fragment = new BusinessWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showsTopBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_business_webview, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Kept in a field because the load itself starts in onActivityCreated.
        url = getArguments().getString("url");
        view_topBar.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackIfPossible();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWebView(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later visibility callbacks do not show the spinner again for a view that no
        // longer exists.
        loading = false;
        unbinder.unbind();
    }

    private void setupWebView(String url) {
        // JavaScript and DOM storage are on, zoom is off, and LOAD_NO_CACHE makes each load go to
        // the network.
        WebSettings webSettings = wv_business.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_business.setWebChromeClient(new WebChromeClient() {

            // Older WebView versions call these openFileChooser methods by name. They are not
            // overrides, so their signatures must stay as they are.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {

                fileCallback = valueCallback;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType){

                fileCallback = valueCallback;
                launchFileChooser();

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                fileCallback = uploadMsg;
                launchFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                fileCallbackArray = filePathCallback;
                launchFileChooser();
                // Returning true tells the WebView that filePathCallback will be invoked later,
                // which happens in handleFileChooserResult.
                return true;
            }

        });
        wv_business.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the app loads the URL itself, here through loadUrl(url)
                // without the headers, which only the first load sends.
                Log.d(TAG, "shouldOverrideUrlLoading " + url);
                //加载网络不可用界面
                if (!isNetworkAvailable()) {
                    loading = false;
                    hideLoading();
                    showRetryView(true);
                    // With no network, returning false leaves the load to the WebView while the
                    // retry panel is shown.
                    return false;
                }
                loading = true;
                showLoading();
                // Passing true shows the back icon and the tab bar for the whole load, even before
                // any history exists.
                updateTopBar(true);
                wv_business.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(TAG, "onReceivedError ");
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished " + url);
                // Also runs after failed loads. The retry panel follows the network state at this
                // moment, so it is hidden once the network is back.
                super.onPageFinished(view, url);
                loading = false;
                hideLoading();
                showRetryView(!isNetworkAvailable());
            }
        });
        wv_business.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // BACK is consumed only when there was history to go back to. Otherwise
                        // the key passes on to the host.
                        return goBackIfPossible();
                    }
                }
                return false;
            }
        });
        // Only this first load carries the headers.
        Map<String, String> header = new HashMap<>();
        header.put("apiToken", UserSession.getToken());
        header.put("businessId", getBusinessNavigator().getBusinessId());
        loading = true;
        showLoading();
        wv_business.loadUrl(url,header);

        view_topBar.setTitle("SampleApp");
    }

    /**
     * The parameter shadows the loading field, and only the argument is read. It does nothing
     * unless the navigator's current fragment is a BusinessWebViewFragment. Any exception is
     * printed and swallowed.
     */
    private void updateTopBar(boolean loading) {

        //加载完毕后，回来检测，没有历史记录的话，隐藏返回按钮
        try {
            if (getActivity() != null) {
                final Fragment currentFragment = getBusinessNavigator().getCurrentFragment();
                if (currentFragment == null || !(currentFragment instanceof BusinessWebViewFragment)) {
                    return;
                }
                // For example, goBackIfPossible passes false. If the new page has no further
                // history, the left icon is hidden and the tab bar is hidden too.
                if (loading || wv_business.canGoBack()) {
                    view_topBar.showLeftIcon();
                    getBusinessNavigator().setTabBarHidden(false);
                } else {
                    view_topBar.hideLeftIcon();
                    getBusinessNavigator().setTabBarHidden(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showRetryView(boolean show) {
        // Reset on every call, so showing or hiding the panel always leaves retry clicks allowed.
        retryDisabled = false;
        if (rl_retry != null) {
            rl_retry.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                setRetryButtonEnabled(true);
            }
        }
    }

    /**
     * Returns false on any exception, such as when getActivity() is null after detaching.
     */
    private boolean isNetworkAvailable() {
        try {
            final ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();

            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The result tells the key listener whether to consume BACK.
     */
    private boolean goBackIfPossible() {
        if (wv_business.canGoBack()) {
            wv_business.goBack();
            updateTopBar(false);
            return true;
        }
        return false;
    }

    private void setRetryButtonEnabled(boolean enabled) {
        if (tv_btn_retry != null) {
            // Only updated while the button is bound, so calls made after unbinding change
            // nothing.
            retryDisabled = !enabled;
            if (enabled) {
                tv_btn_retry.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
            } else {
                tv_btn_retry.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));
            }
        }
    }

    @OnClick(R.id.tv_btn_retry)
    public void onRetryClicked() {
        if (!retryDisabled) {
            // With no network, the click does nothing and the button stays enabled.
            if (isNetworkAvailable()) {
                setRetryButtonEnabled(false);
                loading = true;
                showLoading();
                wv_business.reload();
            }
        }
    }

    private void launchFileChooser() {
        // Must equal the constant checked in onActivityResult and handleFileChooserResult.
        final int FILECHOOSER_RESULTCODE = 10000;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        final int FILECHOOSER_RESULTCODE = 10000;

        // Skips other request codes, and results with no pending callback.
        if (requestCode != FILECHOOSER_RESULTCODE || (fileCallback == null && fileCallbackArray == null)) {
            return;
        }

        // A cancelled pick or a missing intent gives null, and null is passed to the single-Uri
        // callback.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

        if (fileCallbackArray != null)
            handleFileChooserResult(requestCode, resultCode, intent);
        else if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        final int FILECHOOSER_RESULTCODE = 10000;
        if (requestCode != FILECHOOSER_RESULTCODE || fileCallbackArray == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {

            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // Called even with null, for instance when cancelled, and then cleared so the next chooser
        // request starts fresh.
        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The spinner shows again only when the fragment becomes visible mid-load. Every other
        // change hides it.
        if (!hidden && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same rule, applied to the visibility hint a pager sets.
        if (isVisibleToUser && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

}
