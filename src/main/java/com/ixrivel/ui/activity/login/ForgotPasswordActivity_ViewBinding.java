/*
 * Butter Knife view binding for ForgotPasswordActivity. The constructor looks up each required
 * view in the inflated layout, fills the activity's four view fields, and attaches debounced click
 * listeners that all forward to onViewClicked, which dispatches on view id. It keeps the five
 * clickable views so that unbind can detach their listeners and null the activity's fields. Each
 * binding supports one unbind; a second call throws.
 */
package com.ixrivel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private ForgotPasswordActivity target;

  private View tvRegisterView;

  private View tvRegionCodeView;

  private View ivBackView;

  private View ivClearPhoneView;

  private View tvSignUpView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method if the id is absent from the
    // layout, so the layout and this binding must change together.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", TextView.class);
    tvRegionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are only assigned to fields and get no click handling.
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // Views bound only for clicks are still kept in fields so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onViewClicked'");
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Target is cleared before anything else, so a second call fails here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register = null;
    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.gd_bg = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRegionCodeView.setOnClickListener(null);
    tvRegionCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
  }
}
