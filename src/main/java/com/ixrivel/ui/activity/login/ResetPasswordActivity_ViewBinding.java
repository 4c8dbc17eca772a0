/*
 * Wires ResetPasswordActivity's views to its fields and handlers through Butter Knife's Utils
 * lookups against the given root view. Both password inputs get focus and touch listeners that
 * call the activity's onFocusChanged and onTouch. The submit text and the back icon get debounced
 * clicks that go to onViewClicked. Every lookup is required, so the constructor throws if an id is
 * absent or its view has another class. unbind undoes each field assignment and listener, and it
 * may run only once.
 */
package com.ixrivel.ui.activity.login;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is nulled by unbind, which is how a second
   * call is detected.
   */
  private ResetPasswordActivity target;

  /**
   * The views that carry listeners are kept here so unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View etPasswordView;

  private View etConfirmPasswordView;

  private View tvSubmitView;

  private View ivBackView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description names everything bound to this id and appears in the exception message when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    etPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because this listener is attached only to the two AppCompatEditText
        // inputs.
        target.onFocusChanged((AppCompatEditText) v, hasFocus);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed straight back, so returning true consumes the
        // touch before the EditText handles it.
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_confirm_password = Utils.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'", AppCompatEditText.class);
    etConfirmPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged((AppCompatEditText) v, hasFocus);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // A click arriving before the debouncing listener re-enables itself on the main thread is
    // dropped, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // The back icon has no field on the activity; it is kept here only so its click listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both inputs are looked up again, so the list's two elements are the same objects as
    // et_password and et_confirm_password, in that order.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_confirm_password = null;
    target.tv_submit = null;
    target.gd_bg = null;
    target.editTexts = null;

    // Removing the listeners releases the anonymous classes, each of which captures the activity.
    etPasswordView.setOnFocusChangeListener(null);
    etPasswordView.setOnTouchListener(null);
    etPasswordView = null;
    etConfirmPasswordView.setOnFocusChangeListener(null);
    etConfirmPasswordView.setOnTouchListener(null);
    etConfirmPasswordView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
