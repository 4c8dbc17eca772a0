/*
 * Connects ForgotPasswordActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view and assigns the four fields. It routes clicks on five
 * views to target.onViewClicked through debouncing listeners, keeping each of those views so
 * unbind can detach them. unbind clears the fields and listeners, and it can run only once.
 */
package com.ixrivel.ui.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.explore.main.Gradient;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View viewTvRegister;

  private View viewTvRegionCode;

  private View viewIvBack;

  private View viewIvClearPhone;

  private View viewTvSignUp;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewTvRegister = view;
    // DebouncingOnClickListener keeps rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", TextView.class);
    viewTvRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views need only a typed lookup; they have no click handler, so no View is kept for
    // them.
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // iv_back, iv_clear_phone and tv_sign_up have no field in the activity; they are held here
    // only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onViewClicked'");
    viewIvClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register = null;
    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.gd_bg = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvRegionCode.setOnClickListener(null);
    viewTvRegionCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClearPhone.setOnClickListener(null);
    viewIvClearPhone = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
  }
}
