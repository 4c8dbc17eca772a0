/*
 * Binds the fragment's annotated view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id in the source view and casts the result to the field's
 * type. unbind sets every field back to null, and the fragment's response handler checks for that
 * null to ignore callbacks that arrive late.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessForTheFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as already cleared.
   */
  private BusinessForTheFragment target;

  @UiThread
  public BusinessForTheFragment_ViewBinding(BusinessForTheFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or if the view is not of
    // the expected class.
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.ll_withdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
    target.tv_wallet_detail_list = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_list, "field 'tv_wallet_detail_list'", SourceSansTextView.class);
    target.tv_noincome = Utils.findRequiredViewAsType(source, R.id.tv_noincome, "field 'tv_noincome'", SourceSansTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessForTheFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views that belong to a destroyed layout.
    target.rev_type = null;
    target.ll_withdrawal = null;
    target.tv_wallet_detail_list = null;
    target.tv_noincome = null;
    target.iv_back = null;
    target.refreshLayout = null;
  }
}
