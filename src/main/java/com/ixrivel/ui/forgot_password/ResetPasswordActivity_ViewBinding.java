/*
 * Connects ResetPasswordActivity to its layout. The constructor looks up each required view under
 * source, stores it in the activity's fields, and attaches listeners that forward focus, touch and
 * click events to the activity's handlers; unbind reverses this. Both password fields share
 * onFocusChanged and onTouch, and the submit button and back image share onViewClicked, so the
 * activity tells them apart by the view it receives. The constructor must run before the activity
 * reads any bound field, and unbind may run only once.
 */
package com.ixrivel.ui.forgot_password;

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
import com.ixrivel.ui.main.features.explore.main.Gradient;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ResetPasswordActivity target;

  /**
   * The view fields keep each view that got a listener, so unbind can detach it later; gd_bg gets
   * no listener and is not kept.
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
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and methods that need the view, for that error message.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    etPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // castParam casts the listener's plain View argument to AppCompatEditText, so the
        // activity's handler receives the typed field.
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // The activity's return value decides whether the touch is consumed, in which case the
          // field's own touch handling does not run.
          return target.onTouch(v, event);
        }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password', method 'onFocusChanged', and method 'onTouch'");
    target.et_confirm_password = Utils.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'", AppCompatEditText.class);
    etConfirmPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onTouch(v, event);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // iv_back has no field in the activity, only the click handler; the view is kept just so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editTexts holds the same two password views again, password first and confirm second, looked
    // up a second time rather than taken from the locals.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_confirm_password = null;
    target.tv_submit = null;
    target.gd_bg = null;
    target.editTexts = null;

    // Each anonymous listener captures target, so clearing them stops events from reaching an
    // activity whose bound fields are now null.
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
