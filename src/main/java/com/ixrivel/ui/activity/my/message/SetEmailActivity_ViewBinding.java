/*
 * Binds SetEmailActivity to its layout: the constructor fills the email, hint, send-again and code
 * views on the activity, sends clicks on the send-again text to onClick and clicks on the submit
 * view to tv_submitClicked, and unbind clears the fields and click listeners, once.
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

public class SetEmailActivity_ViewBinding implements Unbinder {
  private SetEmailActivity target;

  private View sendAgainView;

  private View submitView;

  @UiThread
  public SetEmailActivity_ViewBinding(SetEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", com.ixrivel.ui.view.SourceSansTextView.class);
    target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", com.ixrivel.ui.view.SourceSansTextView.class);
    target.rl_send_again = Utils.findRequiredViewAsType(source, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
    // Only tv_send_again gets the click listener; the surrounding rl_send_again layout is bound as
    // a field only.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'onClick'");
    target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", com.ixrivel.ui.view.SourceSansTextView.class);
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", android.support.v7.widget.AppCompatEditText.class);
    // The submit view is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.tv_submitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetEmailActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_email = null;
    target.tv_call_you = null;
    target.rl_send_again = null;
    target.tv_send_again = null;
    target.et_code = null;

    // Listeners are removed so the views no longer call into the released activity.
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
