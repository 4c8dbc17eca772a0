/*
 * Wires the two settings rows to the fragment's onViewClicked through debouncing click listeners.
 * It keeps the row views so unbind() can detach those listeners again. unbind() may be called only
 * once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessSettingsFragment_ViewBinding implements Unbinder {
  private BusinessSettingsFragment target;

  /**
   * Held only so unbind() can remove the listener it set.
   */
  private View walletDetailView;

  private View certificationView;

  /**
   * The target parameter is final because both anonymous listeners capture it and call
   * onViewClicked on it.
   */
  @UiThread
  public BusinessSettingsFragment_ViewBinding(final BusinessSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted method name is used in the exception if the row id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_wallet_detail, "method 'onViewClicked'");
    walletDetailView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view so the fragment can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onViewClicked'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the field-binding classes, this reads and clears the target field directly, because
    // no fragment fields need resetting.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous object that holds the fragment, so the row views
    // no longer reference it after unbind.
    walletDetailView.setOnClickListener(null);
    walletDetailView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
  }
}
