/*
 * Connects a SignInViewUsernameFragment to its username and password edit texts and its
 * forget-password text view, all looked up in a source view. The constructor stores each view on
 * the target's fields. It attaches text watchers that call target.onTextChanged() on every edit,
 * and a debounced click listener that calls target.onViewClicked(). unbind() undoes all of this by
 * nulling the target's fields, removing the listeners and dropping its own references. It may be
 * called only once after construction, because a second call throws.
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

public class SignInViewUsernameFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); null here marks the binding as already
   * released.
   */
  private SignInViewUsernameFragment target;

  /**
   * The bound views are kept here as well as on the target, so unbind() can still reach them to
   * remove listeners after the target's fields are nulled.
   */
  private View viewEtPassword;

  private View viewEtUsername;

  private View viewTvForgetPassword;

  @UiThread
  public SignInViewUsernameFragment_ViewBinding(final SignInViewUsernameFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description text is used
    // in that error message; castView then checks that the view is an AppCompatEditText.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'et_username' and method 'onTextChanged'");
    target.et_username = Utils.castView(view, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
    viewEtUsername = view;
    // Only onTextChanged forwards to the target. The watcher is kept in a field so unbind() can
    // remove this exact instance.
    mTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mTextWatcher);
    // Both edit texts call the same argument-less target.onTextChanged(), so the target cannot
    // tell from the call which field changed.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'onTextChanged'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    viewEtPassword = view;
    mTextWatcher1 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mTextWatcher1);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", CustomTextView.class);
    viewTvForgetPassword = view;
    // Butter Knife's debouncing listener drops clicks that arrive right after another one, so a
    // quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * These fields have no initializer, so declaring them after the constructor does not overwrite
   * the watchers the constructor assigned.
   */
  private TextWatcher mTextWatcher;
  private TextWatcher mTextWatcher1;
  @CallSuper
  @Override
  public void unbind() {
    SignInViewUsernameFragment target = this.target;
    // A second unbind() fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;
    target.tv_forget_password = null;

    ((TextView) viewEtUsername).removeTextChangedListener(mTextWatcher);
    mTextWatcher = null;
    viewEtUsername = null;
    ((TextView) viewEtPassword).removeTextChangedListener(mTextWatcher1);
    mTextWatcher1 = null;
    viewEtPassword = null;
    // Clearing the click listener drops the anonymous listener, which holds a reference to the
    // target.
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
