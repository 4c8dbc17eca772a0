/*
 * Binds SignUpActivity's view fields from a root view and connects nine clickable views to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The constructor must run after
 * the layout is inflated, and each required lookup throws if its id is missing or has the wrong
 * type. unbind nulls every field, detaches each listener through the views stored in private
 * fields, and throws if it is called twice.
 */
package com.ixrivel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.SourceSansTextView;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SignUpActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View regionCodeView;

  private View signUpView;

  private View signInView;

  private View clauseView;

  private View privacyOrdinanceView;

  private View changePasswordView;

  private View backView;

  private View wechatLoginView;

  private View facebookLoginView;

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what appears in the exception when the view is missing or of
    // another type.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    // Found first and cast separately, because the same view is needed both as the activity's
    // field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
    regionCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wechat_flag = Utils.findRequiredViewAsType(source, R.id.tv_wechat_flag, "field 'tv_wechat_flag'", SourceSansTextView.class);
    target.tv_facebook_flag = Utils.findRequiredViewAsType(source, R.id.tv_facebook_flag, "field 'tv_facebook_flag'", SourceSansTextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", SourceSansTextView.class);
    target.tv_third_remark = Utils.findRequiredViewAsType(source, R.id.tv_third_remark, "field 'tv_third_remark'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", SourceSansTextView.class);
    clauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", SourceSansTextView.class);
    privacyOrdinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // Back and both third-party login views get only a listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook_login, "method 'onViewClicked'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list holds the same two views already assigned above, password first and mobile number
    // second.
    target.editTexts = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class),
      Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call throws instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed, and the local target keeps the activity
    // reachable until then.
    target.et_password = null;
    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.tv_sign_up = null;
    target.tv_sign_in = null;
    target.tv_wechat_flag = null;
    target.tv_facebook_flag = null;
    target.tv_remark = null;
    target.tv_third_remark = null;
    target.tv_clause = null;
    target.tv_privacy_ordinance = null;
    target.iv_change_password = null;
    target.ll_third_login = null;
    target.gd_bg = null;
    target.editTexts = null;

    // After these calls no bound view can reach onViewClicked again.
    regionCodeView.setOnClickListener(null);
    regionCodeView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;
    privacyOrdinanceView.setOnClickListener(null);
    privacyOrdinanceView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
