/*
 * Looks up the eight annotated views of NoIncomeMessageFragment in the inflated frag_no_income
 * view and assigns them to the fragment's fields. It is invoked by the ButterKnife.bind(this,
 * view) call in onCreateView, and the Unbinder it returns is kept there for onDestroyView. Each
 * findRequiredViewAsType call throws if the id is missing or the view has another type, so the
 * layout must contain all eight views. unbind sets those fields back to null, and calling it twice
 * throws.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class NoIncomeMessageFragment_ViewBinding implements Unbinder {
  private NoIncomeMessageFragment target;

  @UiThread
  public NoIncomeMessageFragment_ViewBinding(NoIncomeMessageFragment target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", SourceSansTextView.class);
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", SourceSansTextView.class);
    target.tv_no_ckeck = Utils.findRequiredViewAsType(source, R.id.tv_no_ckeck, "field 'tv_no_ckeck'", SourceSansTextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", SourceSansTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", SourceSansTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", SourceSansTextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NoIncomeMessageFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of clearing
    // again.
    if (target== null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means the binding no longer holds the
    // fragment once this method finishes.
    this.target = null;

    target.iv_posters = null;
    target.tv_end_time = null;
    target.tv_all_amount = null;
    target.tv_no_ckeck = null;
    target.tv_amount = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_event_name = null;
  }
}
