/*
 * Generated binding for BusinessEventPostersFragment: the constructor finds the four bound views
 * in the inflated layout and stores them in the fragment's fields, and unbind nulls them again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEventPostersFragment_ViewBinding implements Unbinder {
    private BusinessEventPostersFragment target;

    @UiThread
    public BusinessEventPostersFragment_ViewBinding(BusinessEventPostersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type, so
        // the layout must contain all four views.
        target.view_topbar_business = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
        target.rev_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rev_tab, "field 'rev_tab'", RecyclerView.class);
        target.rev_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rev_list, "field 'rev_list'", RecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEventPostersFragment target = this.target;
        // Unbinding can happen only once; a second call fails here because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets the fragment's response callbacks detect that its view
        // is gone.
        target.view_topbar_business = null;
        target.rev_tab = null;
        target.rev_list = null;
        target.refreshLayout = null;
    }
}
