/*
 * Connects SignInActivity to its inflated layout. The constructor looks up each required view by
 * id and casts it into the matching field of the activity. Clickable views get a debouncing
 * listener that forwards every tap to the one onViewClicked(View) handler, which tells them apart
 * by id. Views that carry a listener are also kept in private fields so unbind() can detach them.
 * unbind() may run only once, after construction; it nulls the activity's view fields and drops
 * every listener.
 */
package com.ixrivel.ui.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.view.font.SourceSansTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared by unbind(), whose null check
   * uses it to detect a second call.
   */
  private SignInActivity target;

  /**
   * Each viewXxx field holds a view that received a click listener, so unbind() can remove it.
   * Views bound only as fields (the two inputs, gd_bg, tv_desc, fl_progress) are not kept here.
   */
  private View viewSignIn;

  private View viewRegionCode;

  private View viewRegister;

  private View viewForgetPassword;

  private View viewChangePassword;

  private View viewClause;

  private View viewPrivacyOrdinance;

  private View viewBack;

  private View viewWechat;

  private View viewFacebook;

  private View viewQq;

  /**
   * Looks up views in source through Utils. A lookup throws an exception naming the quoted
   * description when an id is absent or, for castView, when the view has the wrong class, so the
   * layout must contain every one of these ids. Each listener calls the constructor's target
   * parameter, not the field, so clearing the field later does not stop taps; only removing the
   * listener does.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", SourceSansTextView.class);
    viewSignIn = view;
    // The debouncing wrapper collapses rapid repeated taps, so a quick double-tap on sign-in
    // reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
    viewRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", SourceSansTextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", SourceSansTextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The inputs only need field access, so they are found and typed in one step, with no listener
    // and no entry among the viewXxx fields.
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", SourceSansTextView.class);
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", SourceSansTextView.class);
    viewPrivacyOrdinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
    // iv_back, iv_wechat, iv_facebook and iv_qq are bound for clicks only. The activity has no
    // field for them, so each view is kept here solely so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onViewClicked'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. The first call clears the target field, so a second call finds it null
   * and throws IllegalStateException instead of touching the already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, leaving each of its bound fields null after
    // this point.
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
    target.tv_desc = null;
    target.fl_progress = null;

    // Each listener is removed before its field is cleared. The listeners still reach the activity
    // through the captured constructor argument, so leaving them attached would keep the activity
    // reachable from the views.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewPrivacyOrdinance.setOnClickListener(null);
    viewPrivacyOrdinance = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
