/*
 * Connects the reset-password screen's views to its activity. Each view is found by id in the
 * source view, cast, and stored in the activity's field. Focus, touch and click events are
 * forwarded to the activity's handler methods. unbind undoes this by nulling those fields and
 * detaching every listener set here, and a binding can be unbound only once.
 */
package com.evrarix.ui.forgot_password;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.ui.main.features.explore.main.BannerView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks a binding that is already unbound.
   */
  private ResetPasswordActivity target;

  /**
   * The four View fields exist only so unbind can detach the listeners. The back icon has no field
   * on the activity, so backView is its only reference here.
   */
  private View passwordView;

  private View confirmPasswordView;

  private View submitView;

  private View backView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and methods that needed the view.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Both password fields share onFocusChanged and onTouch. The handlers receive the view
        // itself and must tell the two fields apart by it.
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The handler's result is returned unchanged, and true consumes the touch event.
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_confirm_password = Utils.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'", AppCompatEditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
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
    submitView = view;
    // Submit and back both call onViewClicked with their own view, so the activity must branch on
    // the view's id. The debouncing listener drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gd_bg gets no listener, so unbind only nulls its field.
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editTexts is filled from the same two ids, looked up a second time: password first,
    // confirmation second.
    target.editTexts = Utils.a(Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_confirm_password = null;
    target.tv_submit = null;
    target.gd_bg = null;
    target.editTexts = null;

    // Detaching the anonymous listeners stops these views from holding on to the activity through
    // them.
    passwordView.setOnFocusChangeListener(null);
    passwordView.setOnTouchListener(null);
    passwordView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    confirmPasswordView.setOnTouchListener(null);
    confirmPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
