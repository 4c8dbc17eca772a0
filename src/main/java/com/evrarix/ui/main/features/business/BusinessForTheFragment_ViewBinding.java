/*
 * Connects BusinessForTheFragment's six view fields to views in the layout root by id and type,
 * failing on any view that is missing or of the wrong type, and nulls all six on unbind. No click
 * listeners are attached here, because the fragment sets its own in onCreateView. A second unbind
 * throws IllegalStateException because target was cleared by the first.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BusinessForTheFragment_ViewBinding implements Unbinder {
    private BusinessForTheFragment target;

    /**
     * This must run on the inflated layout before any field is used; onCreateView does this
     * through ButterKnife.bind before it touches tv_noincome.
     */
    @UiThread
    public BusinessForTheFragment_ViewBinding(BusinessForTheFragment target, View source) {
        this.target = target;

        target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
        target.ll_withdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
        target.tv_wallet_detail_list = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_list, "field 'tv_wallet_detail_list'", CustomTextView.class);
        target.tv_noincome = Utils.findRequiredViewAsType(source, R.id.tv_noincome, "field 'tv_noincome'", CustomTextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessForTheFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.rev_type = null;
        target.ll_withdrawal = null;
        target.tv_wallet_detail_list = null;
        target.tv_noincome = null;
        target.iv_back = null;
        target.refreshLayout = null;
    }
}
