/*
 * Binds BusinessWalletPageFragment's list and refresh layout fields from its inflated view and
 * sets them to null on unbind. The fragment's load callback checks for the nulled recyclerView to
 * drop responses that arrive late.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class BusinessWalletPageFragment_ViewBinding implements Unbinder {
    private BusinessWalletPageFragment target;

    @UiThread
    public BusinessWalletPageFragment_ViewBinding(BusinessWalletPageFragment target, View source) {
        this.target = target;

        // A required lookup: it throws if either id is missing or has another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessWalletPageFragment target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
