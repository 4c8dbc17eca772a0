/*
 * Looks up the required WebView and TextView in the inflated layout and assigns them to
 * BusinessDetailMoreFragment's fields; a missing view or one of the wrong type fails at bind time.
 * unbind clears the target and both fields, and a second call throws.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessDetailMoreFragment_ViewBinding implements Unbinder {
    private BusinessDetailMoreFragment target;

    @UiThread
    public BusinessDetailMoreFragment_ViewBinding(BusinessDetailMoreFragment target, View source) {
        this.target = target;

        target.webview_content = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webview_content'", WebView.class);
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview_content = null;
        target.tv_contact = null;
    }
}
