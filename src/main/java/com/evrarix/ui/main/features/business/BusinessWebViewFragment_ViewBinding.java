/*
 * Binds BusinessWebViewFragment's four view fields and sends clicks on the retry button to
 * onRetryClicked. unbind sets the fields to null and removes that click listener.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessWebViewFragment_ViewBinding implements Unbinder {
    private BusinessWebViewFragment target;

    private View retryView;

    @UiThread
    public BusinessWebViewFragment_ViewBinding(final BusinessWebViewFragment target, View source) {
        this.target = target;

        target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
        target.wv_business = Utils.findRequiredViewAsType(source, R.id.wv_business, "field 'wv_business'", WebView.class);
        target.rl_retry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rl_retry'", RelativeLayout.class);
        View view;
        // The retry view is looked up once and kept in retryView, because unbind must detach its
        // listener after the target's field is already cleared. The error text names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.tv_btn_retry, "field 'tv_btn_retry' and method 'onRetryClicked'");
        target.tv_btn_retry = Utils.castView(view, R.id.tv_btn_retry, "field 'tv_btn_retry'", TextView.class);
        retryView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before onRetryClicked
        // runs, and onRetryClicked also guards with retryDisabled.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessWebViewFragment target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topBar = null;
        target.wv_business = null;
        target.rl_retry = null;
        target.tv_btn_retry = null;

        // Removing the listener drops the reference to target that the anonymous listener holds.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
