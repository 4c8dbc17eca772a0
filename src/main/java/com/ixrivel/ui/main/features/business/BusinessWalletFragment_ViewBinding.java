/*
 * Binds BusinessWalletFragment to its layout: it assigns the two balance text views to the
 * fragment and attaches a debouncing click listener to five other views, each forwarding the
 * clicked view to onBindClick. Each clickable view is kept in a field of this class, since the
 * fragment has no field for it and unbind must reach it to detach the listener. unbind clears the
 * fragment fields, removes all five listeners and may run only once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessWalletFragment_ViewBinding implements Unbinder {
  private BusinessWalletFragment target;

  /**
   * Held only so unbind can remove the click listener; these views are not assigned to the
   * fragment.
   */
  private View backView;
  private View walletDetailListView;
  private View withdrawalView;
  private View forTheView;
  private View bankView;

  @UiThread
  public BusinessWalletFragment_ViewBinding(final BusinessWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tv_wallet_count = Utils.findRequiredViewAsType(source, R.id.tv_wallet_count, "field 'tv_wallet_count'", TextView.class);
    target.tv_wait_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wait_wallet, "field 'tv_wait_wallet'", TextView.class);
    // Looked up as a plain View because only its click is bound; the description names the method
    // for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so onBindClick can switch on its id.
        target.onBindClick(v);
      }
    });
    // The local view variable is reused for each clickable view; the field assignment before it is
    // overwritten keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_wallet_detail_list, "method 'onBindClick'");
    walletDetailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onBindClick'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_for_the, "method 'onBindClick'");
    forTheView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onBindClick'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletFragment target = this.target;
    // A second call throws here, because this.target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wallet_count = null;
    target.tv_wait_wallet = null;

    // Detaching each listener drops the reference from the view back to the fragment held by its
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    walletDetailListView.setOnClickListener(null);
    walletDetailListView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    forTheView.setOnClickListener(null);
    forTheView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
