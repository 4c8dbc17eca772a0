/*
 * Shows a page in a bridge web view, loading the URL from the launching intent's "url" extra.
 * onCreate binds the views, loads the page, then registers the JavaScript bridge handlers and a
 * key listener, each built around this activity.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

public class ArticleActivity extends BaseActivity {

    BridgeWebView wv_content;

    String url;

    String TAG = "evrarix_api_req_rep";

    private void setupWebHandlers() {
        wv_content.setDefaultHandler(new DefaultBridgeHandler(this));
        wv_content.registerHandler("share", new SpecifiedBridgeHandler(this));
        wv_content.registerHandler("webviewBack", new ArticleBackBridgeHandler(this));
    }

    private void setupKeyListener() {
        wv_content.setOnKeyListener(new ArticleKeyListener(this));
    }

    /**
     * Steps the web view back one history entry and returns true, or returns false when there is
     * nothing to go back to.
     */
    final boolean goBackIfPossible() {
        if (wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_article_web);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        wv_content.loadUrl(url);

        setupWebHandlers();
        setupKeyListener();
    }

}
