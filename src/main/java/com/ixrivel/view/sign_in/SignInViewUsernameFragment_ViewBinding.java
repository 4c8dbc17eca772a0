/*
 * Connects SignInViewUsernameFragment to its layout. The constructor finds the username, password
 * and forgot-password views by id and stores them in the fragment's fields. It adds text watchers
 * that call onTextChanged and a click listener that calls the no-argument onViewClicked. It
 * remembers each view and watcher so unbind can remove exactly those listeners and null the
 * fragment's fields; unbinding twice throws.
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

public class SignInViewUsernameFragment_ViewBinding implements Unbinder {
  private SignInViewUsernameFragment target;

  private View viewUsername;

  private TextWatcher usernameWatcher;

  private View viewPassword;

  private TextWatcher passwordWatcher;

  private View viewForgetPassword;

  @UiThread
  public SignInViewUsernameFragment_ViewBinding(final SignInViewUsernameFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'et_username' and method 'onTextChanged'");
    target.et_username = Utils.castView(view, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
    viewUsername = view;
    // Only onTextChanged forwards, without its arguments, so each edit of either field reaches the
    // fragment as one plain call.
    usernameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(usernameWatcher);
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
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", SourceSansTextView.class);
    viewForgetPassword = view;
    // Debounced, so rapid repeat taps yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInViewUsernameFragment target = this.target;
    // target is nulled on the first unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's getters throw NullPointerException until a new binding is made.
    target.et_username = null;
    target.et_password = null;
    target.tv_forget_password = null;

    ((TextView) viewUsername).removeTextChangedListener(usernameWatcher);
    // Each watcher is removed using the instance added in the constructor, and only then are both
    // references dropped.
    usernameWatcher = null;
    viewUsername = null;
    ((TextView) viewPassword).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    viewPassword = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
