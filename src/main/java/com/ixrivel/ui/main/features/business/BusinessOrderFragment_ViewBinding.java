/*
 * ButterKnife binder for BusinessOrderFragment. The constructor looks up the two views in the
 * inflated layout and assigns them to the fragment's fields. unbind clears those fields and its
 * own target reference, so it can only be called once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;

public class BusinessOrderFragment_ViewBinding implements Unbinder {

    private BusinessOrderFragment target;

    @UiThread
    public BusinessOrderFragment_ViewBinding(BusinessOrderFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView, and the error names the field.
        target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessOrderFragment target = this.target;
        // A second unbind call fails, because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields lets the fragment's callbacks detect a destroyed view by seeing
        // null.
        target.rev_type = null;
        target.refreshLayout = null;
    }
}
