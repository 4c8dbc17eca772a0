/*
 * Connects SignInViewMobileNumberFragment to its inflated layout. The constructor finds each
 * required view by id, casts it into the fragment's field, and attaches listeners: onViewClicked
 * for the region-code and forgot-password labels, and onTextChanged for the phone and password
 * fields. It keeps each view and watcher so unbind can detach exactly what it attached and clear
 * the fragment's fields. A binding is unbound once; a second call throws.
 */
package com.ixrivel.view.sign_in;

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

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SignInViewMobileNumberFragment_ViewBinding implements Unbinder {
  private SignInViewMobileNumberFragment target;

  private View viewRegionCode;

  private View viewMobileNum;

  private TextWatcher mobileNumWatcher;

  private View viewPassword;

  private TextWatcher passwordWatcher;

  private View viewForgetPassword;

  @UiThread
  public SignInViewMobileNumberFragment_ViewBinding(final SignInViewMobileNumberFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException carrying the description text if the id is absent from
    // source, so a layout that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    // castView throws if the found view is not a SourceSansTextView.
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
    viewRegionCode = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num' and method 'onTextChanged'");
    target.et_mobile_num = Utils.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'", AppCompatEditText.class);
    viewMobileNum = view;
    // Only onTextChanged forwards, and without its arguments, so every change of any size produces
    // one event from the fragment.
    mobileNumWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(mobileNumWatcher);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'onTextChanged'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    viewPassword = view;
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
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", SourceSansTextView.class);
    viewForgetPassword = view;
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
    // Detects a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fragment's fields cleared, its getters throw NullPointerException after
    // onDestroyView instead of touching detached views.
    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.et_password = null;
    target.tvForgetPassword = null;

    // Listeners are removed so these views, if kept alive elsewhere, no longer call into the
    // fragment; each watcher is removed using the same instance that was added.
    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    ((TextView) viewMobileNum).removeTextChangedListener(mobileNumWatcher);
    mobileNumWatcher = null;
    viewMobileNum = null;
    ((TextView) viewPassword).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    viewPassword = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
