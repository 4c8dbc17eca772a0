/*
 * Binds SeleteSignInActivity's background, description text and input field. It routes six
 * clickable views to the activity's onViewClicked, which tells them apart by id: the back icon,
 * the sign-in and register texts, and the QQ, Wechat and Facebook entries. Every lookup is
 * required, so the constructor throws if the layout lacks an id or a field's view has another
 * class. The clickable views are kept in their own fields only so unbind can detach their
 * listeners after nulling the activity's fields, and unbind may run once.
 */
package com.ixrivel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;

public class SeleteSignInActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second call is detected and rejected.
   */
  private SeleteSignInActivity target;

  private View ivBackView;

  private View tvSignInView;

  private View flWechatView;

  private View flFacebookView;

  private View ivQqView;

  private View tvRegisterView;

  @UiThread
  public SeleteSignInActivity_ViewBinding(final SeleteSignInActivity target, View source) {
    this.target = target;

    View view;
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tdt_data = Utils.findRequiredViewAsType(source, R.id.tdt_data, "field 'tdt_data'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // A tap arriving before the debouncing listener re-enables itself on the main thread is
    // dropped, so a quick double tap opens one screen or starts one authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onViewClicked'");
    flWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_facebook, "method 'onViewClicked'");
    flFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    SeleteSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gd_bg = null;
    target.tv_desc = null;
    target.tdt_data = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    flWechatView.setOnClickListener(null);
    flWechatView = null;
    flFacebookView.setOnClickListener(null);
    flFacebookView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
