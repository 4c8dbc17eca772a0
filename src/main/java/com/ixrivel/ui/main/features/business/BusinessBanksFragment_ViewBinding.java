/*
 * Links BusinessBanksFragment's list and add-bank text view to their views, and unbind clears them
 * again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessBanksFragment_ViewBinding implements Unbinder {
  private BusinessBanksFragment target;

  @UiThread
  public BusinessBanksFragment_ViewBinding(BusinessBanksFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or has another view type.
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.tv_add_bank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tv_add_bank'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessBanksFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_type = null;
    target.tv_add_bank = null;
  }
}
