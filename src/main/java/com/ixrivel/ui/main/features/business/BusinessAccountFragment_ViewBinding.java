/*
 * Attaches onViewClicked of BusinessAccountFragment to both text views and keeps references to
 * them, so unbind can remove the listeners and drop the views. A second unbind throws
 * IllegalStateException.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessAccountFragment_ViewBinding implements Unbinder {
  private BusinessAccountFragment target;

  private View businessAccountView;

  private View memberSettingView;

  @UiThread
  public BusinessAccountFragment_ViewBinding(final BusinessAccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with the bound method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_business_account, "method 'onViewClicked'");
    businessAccountView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_member_setting, "method 'onViewClicked'");
    memberSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes a repeated unbind fail.
    target = null;

    businessAccountView.setOnClickListener(null);
    businessAccountView = null;
    memberSettingView.setOnClickListener(null);
    memberSettingView = null;
  }
}
