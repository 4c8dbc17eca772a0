/*
 * Looks up the eight display views of NoIncomeMessageFragment's layout by id and stores them on
 * the fragment; no listeners are set. unbind nulls the same eight fields and can run only once,
 * because it clears target first and a second call finds it null and throws.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class NoIncomeMessageFragment_ViewBinding implements Unbinder {
  private NoIncomeMessageFragment target;

  /**
   * Each lookup requires the id to exist in the given view and the view to be of the stated class,
   * otherwise it throws. The frag_no_income layout and these field types must stay in step.
   */
  @UiThread
  public NoIncomeMessageFragment_ViewBinding(NoIncomeMessageFragment target, View source) {
    this.target = target;

    target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", CustomTextView.class);
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", CustomTextView.class);
    target.tv_no_ckeck = Utils.findRequiredViewAsType(source, R.id.tv_no_ckeck, "field 'tv_no_ckeck'", CustomTextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoIncomeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_posters = null;
    target.tv_end_time = null;
    target.tv_all_amount = null;
    target.tv_no_ckeck = null;
    target.tv_amount = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_title = null;
  }
}
