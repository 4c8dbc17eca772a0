/*
 * Connects a SignInViewMobileNumberFragment to its layout. The constructor stores the region code
 * label, mobile number field, password field and forget-password link in the fragment, routes
 * clicks on both labels to onViewClicked and text changes in both fields to onTextChanged. Each
 * hooked view and watcher is also kept here so unbind can detach exactly the listeners it added
 * after clearing the fragment's fields; a second unbind throws IllegalStateException.
 */
package com.evrarix.view.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class SignInViewMobileNumberFragment_ViewBinding implements Unbinder {
  private SignInViewMobileNumberFragment target;

  private View regionCodeView;
  private View mobileNumberView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher mobileNumberWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;
  private View forgetPasswordView;

  @UiThread
  public SignInViewMobileNumberFragment_ViewBinding(final SignInViewMobileNumberFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", CustomTextView.class);
    regionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through so onViewClicked can tell the region label from the
        // forget-password link by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num' and method 'onTextChanged'");
    target.et_mobile_num = Utils.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'", AppCompatEditText.class);
    mobileNumberView = view;
    mobileNumberWatcher = new TextWatcher() {
      // Only the during-change callback forwards to the fragment; the before and after callbacks
      // do nothing, so each text change calls onTextChanged once.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumberWatcher);
    // The password field gets its own watcher that forwards to the same onTextChanged, so an edit
    // in either field posts the same event.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'onTextChanged'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    // The forget-password link shares onViewClicked with the region label.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", CustomTextView.class);
    forgetPasswordView = view;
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
    SignInViewMobileNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.et_password = null;
    target.tvForgetPassword = null;

    // Listeners are detached through the views stored here, because the fragment's own fields have
    // just been set to null.
    regionCodeView.setOnClickListener(null);
    regionCodeView = null;
    ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberWatcher);
    mobileNumberWatcher = null;
    mobileNumberView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
