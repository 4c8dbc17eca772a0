/*
 * Connects AddBankFragment's three annotated fields to views in its inflated layout and releases
 * them again. ButterKnife.bind finds this class by name and calls the constructor, which looks up
 * each id in source. unbind nulls the fields and can run only once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;

public class AddBankFragment_ViewBinding implements Unbinder {
  private AddBankFragment target;

  @UiThread
  public AddBankFragment_ViewBinding(AddBankFragment target, View source) {
    this.target = target;

    target.tv_real_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.edt_bankcard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.tv_next = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankFragment target = this.target;
    // Because target is read and cleared first, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_real_name = null;
    target.edt_bankcard = null;
    target.tv_next = null;
  }
}
