/*
 * Assigns the eight text and frame views of BusinessWalletDetailFragment from the inflated layout,
 * throwing if any id is missing or of the wrong type; unbind nulls them all, and only once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessWalletDetailFragment_ViewBinding implements Unbinder {
  private BusinessWalletDetailFragment target;

  @UiThread
  public BusinessWalletDetailFragment_ViewBinding(BusinessWalletDetailFragment target,
      View source) {
    this.target = target;

    // The quoted strings only feed the error message thrown when a lookup fails.
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_bank_mes = Utils.findRequiredViewAsType(source, R.id.tv_bank_mes, "field 'tv_bank_mes'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_huilv = Utils.findRequiredViewAsType(source, R.id.tv_huilv, "field 'tv_huilv'", TextView.class);
    target.fl_bank = Utils.findRequiredViewAsType(source, R.id.fl_bank, "field 'fl_bank'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletDetailFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after onDestroyView.
    target.tv_wallet = null;
    target.tv_type = null;
    target.tv_bank_mes = null;
    target.tv_date = null;
    target.tv_order = null;
    target.tv_remark = null;
    target.tv_huilv = null;
    target.fl_bank = null;
  }
}
