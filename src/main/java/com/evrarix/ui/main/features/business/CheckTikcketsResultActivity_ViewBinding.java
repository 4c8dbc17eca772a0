/*
 * Connects a CheckTikcketsResultActivity to its eleven views and lets them go again. The
 * constructor finds each view by id under source, checks it against the stated class and stores it
 * in the activity's field. unbind sets those fields back to null and detaches the binding from the
 * activity.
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

public class CheckTikcketsResultActivity_ViewBinding implements Unbinder {
  private CheckTikcketsResultActivity target;

  /**
   * Ten of the views must be CustomTextView and iv_back an ImageView. A missing id or a wrong
   * class makes the lookup throw, naming the field in its message.
   */
  @UiThread
  public CheckTikcketsResultActivity_ViewBinding(CheckTikcketsResultActivity target, View source) {
    this.target = target;

    target.tv_tickets = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tv_tickets'", CustomTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.tv_value_time = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'tv_value_time'", CustomTextView.class);
    target.tv_has_name = Utils.findRequiredViewAsType(source, R.id.tv_has_name, "field 'tv_has_name'", CustomTextView.class);
    target.tv_has_mobile = Utils.findRequiredViewAsType(source, R.id.tv_has_mobile, "field 'tv_has_mobile'", CustomTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", CustomTextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", CustomTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTikcketsResultActivity target = this.target;
    // A binding can be cleared once. After target is nulled on the next line, any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object itself lives
    // on.
    target.tv_tickets = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_value_time = null;
    target.tv_has_name = null;
    target.tv_has_mobile = null;
    target.tv_price = null;
    target.tv_remark = null;
    target.tv_option = null;
    target.iv_back = null;
  }
}
