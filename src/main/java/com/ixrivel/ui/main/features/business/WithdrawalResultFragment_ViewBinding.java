/*
 * Binds the top bar, price and card-message fields of WithdrawalResultFragment to views in its
 * layout, and nulls them on unbind; a missing or wrongly typed view throws at bind time.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class WithdrawalResultFragment_ViewBinding implements Unbinder {
  private WithdrawalResultFragment target;

  @UiThread
  public WithdrawalResultFragment_ViewBinding(WithdrawalResultFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_message = Utils.findRequiredViewAsType(source, R.id.tv_card_message, "field 'tv_card_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalResultFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_price = null;
    target.tv_card_message = null;
  }
}
