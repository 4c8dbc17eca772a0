/*
 * Binds WithdrawalFragment's annotated view fields to views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id in the source view. unbind nulls the same
 * fields, so the fragment stops holding references into a destroyed view hierarchy.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the layout or the view has
   * another type, so frag_withdrawal must contain all eleven views.
   */
  @UiThread
  public WithdrawalFragment_ViewBinding(WithdrawalFragment target, View source) {
    this.target = target;

    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_use_amount = Utils.findRequiredViewAsType(source, R.id.tv_use_amount, "field 'tv_use_amount'", TextView.class);
    target.tv_get_all = Utils.findRequiredViewAsType(source, R.id.tv_get_all, "field 'tv_get_all'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_symbols = Utils.findRequiredViewAsType(source, R.id.tv_symbols, "field 'tv_symbols'", TextView.class);
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    target.ll_select_bank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'll_select_bank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_next = null;
    target.edt_amount = null;
    target.tv_bank_name = null;
    target.iv_bank_logo = null;
    target.tv_card = null;
    target.tv_use_amount = null;
    target.tv_get_all = null;
    target.tv_remark = null;
    target.tv_symbols = null;
    target.tv_service_charge = null;
    target.ll_select_bank = null;
  }
}
