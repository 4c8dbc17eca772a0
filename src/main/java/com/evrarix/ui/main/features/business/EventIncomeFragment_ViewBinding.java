/*
 * Connects an EventIncomeFragment to its two clickable rows and three amount texts, found by id
 * under the fragment's root view. The constructor stores them in the fragment's fields after
 * checking each view's class, and unbind nulls them.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class EventIncomeFragment_ViewBinding implements Unbinder {
  private EventIncomeFragment target;

  /**
   * Any id missing from source, or a view that is not the LinearLayout or TextView listed, makes
   * construction throw.
   */
  @UiThread
  public EventIncomeFragment_ViewBinding(EventIncomeFragment target, View source) {
    this.target = target;

    target.ll_amount_noincome = Utils.findRequiredViewAsType(source, R.id.ll_amount_noincome, "field 'll_amount_noincome'", LinearLayout.class);
    target.ll_refund_amount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'll_refund_amount'", LinearLayout.class);
    target.tv_income_currency = Utils.findRequiredViewAsType(source, R.id.tv_income_currency, "field 'tv_income_currency'", TextView.class);
    target.tv_out_account_amount = Utils.findRequiredViewAsType(source, R.id.tv_out_account_amount, "field 'tv_out_account_amount'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIncomeFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_amount_noincome = null;
    target.ll_refund_amount = null;
    target.tv_income_currency = null;
    target.tv_out_account_amount = null;
    target.tv_refund_amount = null;
  }
}
