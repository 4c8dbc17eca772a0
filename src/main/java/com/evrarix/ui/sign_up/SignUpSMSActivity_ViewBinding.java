/*
 * Connects SignUpSMSActivity's fields to its layout's views and routes three click targets (back,
 * resend and submit) to the activity's onClick. Each required view is looked up by id and cast,
 * and the lookup fails if the view is absent. The three clickable views are also stored here so
 * unbind can detach their listeners. unbind may run only once, since it clears target and a second
 * call throws.
 */
package com.evrarix.ui.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.ui.main.features.explore.main.BannerView;
import com.evrarix.view.widget.CustomTextView;

public class SignUpSMSActivity_ViewBinding implements Unbinder {
  private SignUpSMSActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the back button has no field in the
   * activity.
   */
  private View viewSendAgain;
  private View viewSubmit;
  private View viewBack;

  @UiThread
  public SignUpSMSActivity_ViewBinding(SignUpSMSActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", CustomTextView.class);
    target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'onClick'");
    target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", CustomTextView.class);
    viewSendAgain = view;
    // Debounced so a quick double tap does not run onClick twice; onClick tells the three sources
    // apart by view id.
    viewSendAgain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    viewSubmit = view;
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field first, then removes the listeners, which hold the activity through
    // the target they captured.
    target.tv_phone_number = null;
    target.tv_call_you = null;
    target.tv_send_again = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.et_code = null;
    target.tv_submit = null;
    target.gd_bg = null;

    viewSendAgain.setOnClickListener(null);
    viewSendAgain = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
