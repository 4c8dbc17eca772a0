/*
 * Looks up rev_type and tv_add_bank by id in the given view and stores them on
 * BusinessBanksFragment, then on unbind drops both references and its own target. Each lookup
 * fails at construction if the id is absent or the view has another type, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BusinessBanksFragment_ViewBinding implements Unbinder {
  private BusinessBanksFragment target;

  @UiThread
  public BusinessBanksFragment_ViewBinding(BusinessBanksFragment target, View source) {
    this.target = target;

    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.tv_add_bank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tv_add_bank'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessBanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_type = null;
    target.tv_add_bank = null;
  }
}
