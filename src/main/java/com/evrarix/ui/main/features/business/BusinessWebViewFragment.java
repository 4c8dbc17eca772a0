/*
 * Shows a web page in a WebView under a top bar, with a retry panel for when there is no
 * connection. The URL comes from the newInstance arguments and is loaded with session headers in
 * onActivityCreated, after onCreateView has bound the views. The pendingLoad flag is set when a
 * load starts and cleared when a page finishes or cannot start; the visibility callbacks read it
 * to decide whether to show the loading indicator. Back presses, from the key or the top-bar icon,
 * first walk back through the web history, and the top bar and the host's back setting follow
 * whether history remains. A file request from the page opens a system content picker, and the
 * picked URIs go to whichever WebView callback is waiting.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.helper.SessionManager;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.HashMap;
import java.util.Map;

public class BusinessWebViewFragment extends BaseFragment implements ScreenCallback {

    Unbinder unbinder;
    private String url;
    /**
     * Log tag used by the WebViewClient callbacks.
     */
    private String tag = "BusinessWebViewFragment";

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    @BindView(R.id.wv_business)
    WebView wv_business;
    @BindView(R.id.rl_retry)
    RelativeLayout rl_retry;
    @BindView(R.id.tv_btn_retry)
    TextView tv_btn_retry;

    /**
     * These callbacks are held from the picker's launch until its result. Only the one that was
     * set is answered, and each is nulled after delivery so it is never answered twice.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbackLollipop;

    public static BusinessWebViewFragment newInstance(String url) {
        BusinessWebViewFragment fragment = new BusinessWebViewFragment();
        Bundle values = new Bundle();
        values.putString("url", url);
        fragment.setArguments(values);
        return fragment;
    }

    /**
     * pendingLoad is true from the start of a load until onPageFinished, a navigation blocked by
     * no network, or onDestroyView.
     */
    private boolean pendingLoad = false;
    /**
     * retryDisabled is true while a retry reload is running, which blocks repeat taps until
     * setRetryVisible or setRetryButtonState(true) clears it.
     */
    private boolean retryDisabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_webview, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Requires the arguments that newInstance sets; otherwise getArguments() is null and this
        // call throws.
        url = getArguments().getString("url");
        view_topBar.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackIfPossible();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading happens here because loadPage needs both the views bound in onCreateView and the
        // host activity's business id.
        loadPage(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag with the view keeps a later visibility callback from showing the
        // loading indicator for a view that no longer exists.
        pendingLoad = false;
        unbinder.unbind();
    }

    /**
     * load url
     */
    private void loadPage(String url) {
        final WebSettings settings = wv_business.getSettings();
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // JavaScript and DOM storage are enabled so that page scripts and their local storage work
        // inside the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_business.setWebChromeClient(new WebChromeClient() {
            // Each overload stores the single-Uri callback and opens the same picker;
            // onActivityResult later hands one Uri, or null, to that callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                filePathCallback = uploadMsg;
                startFileChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                filePathCallback = uploadMsg;
                startFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                filePathCallback = uploadMsg;
                startFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                filePathCallbackLollipop = filePathCallback;
                startFileChooser();
                // Returning true tells the WebView that the result will come through
                // filePathCallback; handleFileChooserResult always answers it, with null on
                // cancel.
                return true;
            }
        });
        wv_business.setWebViewClient(new WebViewClient() {
            /**
             * 所有跳转的链接地址都会在此方法中回调
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(tag, "shouldOverrideUrlLoading "+url);
                // When offline, the navigation is not started and the retry panel is shown
                // instead. When online, the fragment loads the URL itself, and returning true
                // keeps the WebView from also loading it.
                if (!isNetworkAvailable()) {
                    // 不能继续加载
                    pendingLoad = false;
                    hideLoading();
                    setRetryVisible(true);
                } else {
                    // 继续加载
                    pendingLoad = true;
                    showLoading();
                    // Passing true shows the back icon without waiting for the new page to enter
                    // the history that canGoBack checks.
                    updateTopBar(true);
                    wv_business.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                Log.d(tag, "onReceivedError ");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                Log.d(tag, "onPageFinished "+url);
                super.onPageFinished(webView, url);
                // Once any page finishes, the load is no longer pending, and the retry panel is
                // shown only if the network is down at that moment.
                pendingLoad = false;
                hideLoading();
                setRetryVisible( !isNetworkAvailable() );
            }
        });

        wv_business.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the ACTION_DOWN of Back is handled, so one press acts once. Returning false
                // when there is no history lets the press go on to the host.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return goBackIfPossible();
                    }
                }
                return false;
            }
        });

        // the API token and business id are sent as request headers
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("apiToken", SessionManager.getApiToken());
        extraHeaders.put("businessId", getMainActivity().getBusinessId());

        // The flag is set before showLoading, so a visibility change during this first load keeps
        // the indicator showing.
        pendingLoad = true;
        showLoading();
        wv_business.loadUrl(url, extraHeaders);

        // 设置标题
        view_topBar.setTitle("EvraRix");
    }

    // 是否可以返回上一页
    private void updateTopBar(boolean hasBackAction) {
        // Acts only when this fragment is the host's current fragment, so an instance in the
        // background does not change the shared top bar or back setting. Exceptions are printed
        // and ignored.
        try {
            if (getActivity() != null) {
                Fragment frag = getMainActivity().getCurrentFragment();
                if (frag != null && frag instanceof BusinessWebViewFragment) {
                    // For example, after goBack reaches the first page, updateTopBar(false) finds
                    // canGoBack false, so the icon is hidden and the host's back is enabled again.
                    if (hasBackAction || wv_business.canGoBack()) {
                        view_topBar.showLeftIcon();
                        getMainActivity().setBackEnabled(false);
                    } else {
                        view_topBar.hideLeftIcon();
                        getMainActivity().setBackEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRetryVisible(boolean visible) {
        // The flag is reset on every call, so both showing and hiding the panel unblock retry
        // taps.
        retryDisabled = false;
        if (rl_retry != null) {
            rl_retry.setVisibility(visible?View.VISIBLE:View.GONE);
            if (visible) {
                setRetryButtonState(true);
            }
        }
    }

    private boolean isNetworkAvailable() {
        try {
            // Any failure, such as having no attached activity, ends in the final return false,
            // which treats the device as offline.
            ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = manager.getActiveNetworkInfo();
            return (net != null && net.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean goBackIfPossible() {
        if (wv_business.canGoBack()) {
            // canGoBack is checked again inside updateTopBar after goBack, so the icon reflects
            // the remaining history. Returning true consumes the key event.
            wv_business.goBack();
            updateTopBar(false);
            return true;
        }
        return false;
    }

    private void setRetryButtonState(boolean enabled) {
        if (tv_btn_retry != null) {
            // When tv_btn_retry is null, after unbind, neither the flag nor the background
            // changes.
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
        // Taps do nothing while a retry is running or the device is offline. reload repeats the
        // current page, and onPageFinished then updates the panel and re-enables the button.
        if (!retryDisabled && isNetworkAvailable()) {
            setRetryButtonState(false);
            pendingLoad = true;
            showLoading();
            wv_business.reload();
        }
    }

    private void startFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The request code 10000 must match the checks in onActivityResult and
        // handleFileChooserResult, or the result never reaches the waiting callback.
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10000) {
            // With no callback waiting, the result is ignored beyond the superclass call.
            if (filePathCallback == null && filePathCallbackLollipop == null)
                return;

            // A cancel or a missing intent gives a null Uri, which still answers the waiting
            // callback so the page's request can end.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // When both callbacks are set, the array callback is served and the single-Uri one is
            // left as is.
            if (filePathCallbackLollipop != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10000 || filePathCallbackLollipop == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();

            // For example, picking three files gives a ClipData with three items and an array of
            // three URIs; if the intent also carries a data string, the array is replaced by that
            // single URI.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        // Answered on every path, with null on cancel, then cleared so a later result cannot reach
        // it again.
        filePathCallbackLollipop.onReceiveValue(results);
        filePathCallbackLollipop = null;
    }

    /**
     * @param hidden false 用户操作为 show(fragment) 时回调; true 用户操作为 hide(fragment) 时回调.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 判断目标显示状态
        if (!hidden && pendingLoad) {
            // 需要显示，并且还未加载成功
            showLoading();
        } else {
            // Any other case hides the indicator but leaves pendingLoad unchanged, so hiding
            // during a load and showing again brings the indicator back.
            hideLoading();
        }
    }

    /**
     * @param isVisibleToUser false 隐藏; true 显示.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断目标显示状态
        if (isVisibleToUser && pendingLoad) {
            // 需要显示，并且还未加载成功
            showLoading();
        } else {
            // The same rule as onHiddenChanged, applied to pager visibility instead of show and
            // hide.
            hideLoading();
        }
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
