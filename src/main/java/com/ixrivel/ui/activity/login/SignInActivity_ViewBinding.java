/*
 * Wires SignInActivity's layout to its fields and click handlers. The constructor finds each
 * required view by id in source, casts it to the field's type and stores it on the target. Views
 * that take clicks are also kept in this object so unbind can detach their listeners. Seven views
 * are both a field and a click source, six are fields only, and four (back and the three platform
 * buttons) only get listeners. unbind reverses all of this and can succeed only once per binding.
 */
package com.ixrivel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.SourceSansTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind. A null target is how a second unbind call is detected.
   */
  private SignInActivity target;

  /**
   * These fields keep each view that got a listener, since the target has no field for some of
   * them and unbind must clear every listener.
   */
  private View signInView;

  private View regionCodeView;

  private View registerView;

  private View forgetPasswordView;

  private View changePasswordView;

  private View clauseView;

  private View privacyOrdinanceView;

  private View backView;

  private View wechatLoginView;

  private View facebookLoginView;

  private View qqView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    // The target's field is set before the listener is attached, and each listener gets both this
    // binding and the target.
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", SourceSansTextView.class);
    signInView = view;
    view.setOnClickListener(new SignInClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
    regionCodeView = view;
    view.setOnClickListener(new RegionCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", SourceSansTextView.class);
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", SourceSansTextView.class);
    forgetPasswordView = view;
    // The forgot-password view uses SignInViewClickListener, whose name does not follow its field.
    view.setOnClickListener(new SignInViewClickListener(this, target));
    // The edit texts take no clicks, so a typed lookup is all they need.
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    changePasswordView = view;
    view.setOnClickListener(new TogglePasswordClickListener(this, target));
    target.tv_wechat_flag = Utils.findRequiredViewAsType(source, R.id.tv_wechat_flag, "field 'tv_wechat_flag'", SourceSansTextView.class);
    target.tv_facebook_flag = Utils.findRequiredViewAsType(source, R.id.tv_facebook_flag, "field 'tv_facebook_flag'", SourceSansTextView.class);
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", SourceSansTextView.class);
    clauseView = view;
    view.setOnClickListener(new ClauseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", SourceSansTextView.class);
    privacyOrdinanceView = view;
    view.setOnClickListener(new PrivacyOrdinanceClickListener(this, target));
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The activity has no fields for these ids, so the views are reachable only through this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new WechatLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_facebook_login, "method 'onViewClicked'");
    facebookLoginView = view;
    view.setOnClickListener(new FacebookLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new QqLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets go of its views. Any use of them after unbind meets a
    // null reference.
    target.tv_sign_in = null;
    target.tv_region_code = null;
    target.tv_register = null;
    target.tv_forget_password = null;
    target.et_mobile_num = null;
    target.et_password = null;
    target.iv_change_password = null;
    target.tv_wechat_flag = null;
    target.tv_facebook_flag = null;
    target.gd_bg = null;
    target.tv_clause = null;
    target.tv_privacy_ordinance = null;
    target.tv_desc = null;

    // Each listener is removed before its reference is dropped, so a view held elsewhere no longer
    // calls into the activity.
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
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
