/*
 * Binds SetPhoneActivity to the shared verification layout: it stores the top bar, code field,
 * hint, send-again view and number text on the activity, routes clicks on the send-again and
 * submit views to onViewClicked, and unbind clears these, once.
 */
package com.ixrivel.ui.activity.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  private View sendAgainView;

  private View submitView;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", com.ixrivel.ui.view.BusinessTopBarView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", android.widget.EditText.class);
    target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_send_again, "field 'rl_send_again' and method 'onViewClicked'");
    target.rl_send_again = Utils.castView(view, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // The number text is looked up by the tv_email id, because SetPhoneActivity uses the same
    // layout as the email screen.
    target.tv_mobile_num = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_mobile_num'", com.ixrivel.ui.view.SourceSansTextView.class);
    // Submit has no field on the activity; it is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPhoneActivity target = this.target;
    // A repeated unbind throws instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.et_code = null;
    target.tv_call_you = null;
    target.rl_send_again = null;
    target.tv_mobile_num = null;

    // Both click listeners are cleared so the views stop calling into the released activity.
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
