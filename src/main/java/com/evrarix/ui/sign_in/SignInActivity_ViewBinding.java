/*
 * Connects SignInActivity's annotated fields and its click method to the inflated layout. The
 * constructor finds each required view by id and casts it into the matching field; for each of the
 * eight clickable ids it installs a debouncing listener that forwards to onViewClicked, and the
 * back button gets a listener but no field. Clickable views are kept here so unbind can detach
 * their listeners. unbind nulls all ten fields and all eight stored views and works once; a second
 * call throws IllegalStateException.
 */
package com.evrarix.ui.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.ui.main.features.explore.main.BannerView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SignInActivity target;

  /**
   * Each stored view exists only so unbind can remove its click listener.
   */
  private View signInView;

  private View regionCodeView;

  private View registerView;

  private View forgetPasswordView;

  private View changePasswordView;

  private View clauseView;

  private View privacyOrdinanceView;

  private View backView;

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent from the layout, so a renamed id surfaces at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", CustomTextView.class);
    signInView = view;
    // The debouncing listener drops further clicks until the main thread has run a posted reset,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", CustomTextView.class);
    regionCodeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", CustomTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", CustomTextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two inputs and the banner have no click binding, so lookup and cast happen in one call
    // and no view is stored.
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", CustomTextView.class);
    clauseView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", CustomTextView.class);
    privacyOrdinanceView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button has only a method binding; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tv_sign_in = null;
    target.tv_region_code = null;
    target.tv_register = null;
    target.tv_forget_password = null;
    target.et_mobile_num = null;
    target.et_password = null;
    target.iv_change_password = null;
    target.gd_bg = null;
    target.tv_clause = null;
    target.tv_privacy_ordinance = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    signInView.setOnClickListener(null);
    signInView = null;
    regionCodeView.setOnClickListener(null);
    regionCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;
    privacyOrdinanceView.setOnClickListener(null);
    privacyOrdinanceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
