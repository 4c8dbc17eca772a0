/*
 * Binds the poster fragment's four views by id and later clears them. The constructor looks up
 * each required view in source and assigns it to the matching target field. unbind nulls those
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

import butterknife.internal.Utils;

public class BusinessEventPostersFragment_ViewBinding implements Unbinder {
    private BusinessEventPostersFragment target;

    @UiThread
    public BusinessEventPostersFragment_ViewBinding(BusinessEventPostersFragment target, View source) {
        this.target = target;

        target.view_topbar_business = Utils.b(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
        target.rev_tab = Utils.b(source, R.id.rev_tab, "field 'rev_tab'", RecyclerView.class);
        target.rev_list = Utils.b(source, R.id.rev_list, "field 'rev_list'", RecyclerView.class);
        target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEventPostersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that a repeated call fails the check above
        // rather than touching the fragment again.
        this.target = null;

        target.view_topbar_business = null;
        target.rev_tab = null;
        target.rev_list = null;
        target.refreshLayout = null;
    }
}
