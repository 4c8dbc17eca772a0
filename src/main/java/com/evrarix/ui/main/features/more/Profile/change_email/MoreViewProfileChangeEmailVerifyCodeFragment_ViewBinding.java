/*
 * Connects MoreViewProfileChangeEmailVerifyCodeFragment to its layout. It fills the email text,
 * the call-you text, the send-again row and button, and the code field. It routes clicks on the
 * send-again and submit buttons to the fragment. unbind nulls those fields and removes both click
 * listeners, and it may run only once.
 */
package com.evrarix.ui.main.features.more.Profile.change_email;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class MoreViewProfileChangeEmailVerifyCodeFragment_ViewBinding implements Unbinder {
  private MoreViewProfileChangeEmailVerifyCodeFragment target;

  private View sendAgainView;

  private View submitView;

  @UiThread
  public MoreViewProfileChangeEmailVerifyCodeFragment_ViewBinding(
      final MoreViewProfileChangeEmailVerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view. It throws if the id is missing
    // or the view is of another class.
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", CustomTextView.class);
    target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", CustomTextView.class);
    target.rl_send_again = Utils.findRequiredViewAsType(source, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'onClick'");
    target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", CustomTextView.class);
    sendAgainView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
    // The submit button has no fragment field and only its click is bound. submitView therefore
    // holds the reference that unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submitClicked'");
    submitView = view;
    // Both buttons use DebouncingClickListener, so a quick double tap sends the code, or the
    // resend request, only once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewProfileChangeEmailVerifyCodeFragment target = this.target;
    // Guards against a second call, which would otherwise reach view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_email = null;
    target.tv_call_you = null;
    target.rl_send_again = null;
    target.tv_send_again = null;
    target.et_code = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
