/*
 * Looks up five views by id in the inflated source view and stores them in the matching fields of
 * an EventIncomeFragment. unbind later sets those fields back to null. The binding keeps the
 * fragment in target until unbind, which may run only once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;

public class EventIncomeFragment_ViewBinding implements Unbinder
{
  /**
   * Null after unbind; a second unbind call detects that null and throws.
   */
  private EventIncomeFragment target;

  @UiThread
  public EventIncomeFragment_ViewBinding(EventIncomeFragment target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent from source or the view is of another class. A layout lacking
    // any of these views therefore fails here.
    target.ll_amount_noincome = Utils.findRequiredViewAsType(source, R.id.ll_amount_noincome, "field 'll_amount_noincome'", LinearLayout.class);
    target.ll_refund_amount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'll_refund_amount'", LinearLayout.class);
    target.tv_income_currency = Utils.findRequiredViewAsType(source, R.id.tv_income_currency, "field 'tv_income_currency'", TextView.class);
    target.tv_out_account_amount = Utils.findRequiredViewAsType(source, R.id.tv_out_account_amount, "field 'tv_out_account_amount'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    EventIncomeFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_amount_noincome = null;
    target.ll_refund_amount = null;
    target.tv_income_currency = null;
    target.tv_out_account_amount = null;
    target.tv_refund_amount = null;
  }
}
