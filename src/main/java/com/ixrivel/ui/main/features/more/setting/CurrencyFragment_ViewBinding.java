/*
 * Wires CurrencyFragment to its layout. It finds the two rows and two images, casts them to their
 * field types and routes clicks on both rows to onViewClicked. The row views are kept so unbind
 * can remove their listeners as well as clear the fields. A lookup fails when an id is absent or
 * has another type, and a second unbind throws.
 */
package com.ixrivel.ui.main.features.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CurrencyFragment_ViewBinding implements Unbinder {
  private CurrencyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this row.
   */
  private View rmbView;

  private View hkView;

  @UiThread
  public CurrencyFragment_ViewBinding(final CurrencyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_rmb, "field 'll_rmb' and method 'onViewClicked'");
    target.ll_rmb = Utils.castView(view, R.id.ll_rmb, "field 'll_rmb'", LinearLayout.class);
    rmbView = view;
    // The debouncing listener drops a click that comes right after another one; otherwise it
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_rmb = Utils.findRequiredViewAsType(source, R.id.iv_rmb, "field 'iv_rmb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hk, "field 'll_hk' and method 'onViewClicked'");
    target.ll_hk = Utils.castView(view, R.id.ll_hk, "field 'll_hk'", LinearLayout.class);
    hkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_hk = Utils.findRequiredViewAsType(source, R.id.iv_hk, "field 'iv_hk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.ll_rmb = null;
    target.iv_rmb = null;
    target.ll_hk = null;
    target.iv_hk = null;

    rmbView.setOnClickListener(null);
    rmbView = null;
    hkView.setOnClickListener(null);
    hkView = null;
  }
}
