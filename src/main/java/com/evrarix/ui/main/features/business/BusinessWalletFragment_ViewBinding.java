/*
 * Binds the two balance text views of BusinessWalletFragment and attaches debouncing click
 * listeners to five views. Each listener passes the clicked view to onBindClick, which picks the
 * action by id. Each clickable view is kept in its own field so unbind can detach its listener,
 * while the text views are simply nulled. unbind can run only once, because it clears target first
 * and a second call throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessWalletFragment_ViewBinding implements Unbinder {
  private BusinessWalletFragment target;

  /**
   * These five fields exist only so unbind can reach the views whose listeners it removes.
   */
  private View viewBack;

  private View viewWalletDetailList;

  private View viewWithdrawal;

  private View viewForThe;

  private View viewBank;

  @UiThread
  public BusinessWalletFragment_ViewBinding(final BusinessWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tv_wallet_count = Utils.findRequiredViewAsType(source, R.id.tv_wallet_count, "field 'tv_wallet_count'", TextView.class);
    target.tv_wait_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wait_wallet, "field 'tv_wait_wallet'", TextView.class);
    // The clickable views are looked up without a type cast, because only setOnClickListener is
    // needed on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    viewBack = view;
    // All five listeners are identical and pass the clicked view on, so the action is decided by
    // onBindClick's switch. A new clickable id needs both a listener here and a case there.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_detail_list, "method 'onBindClick'");
    viewWalletDetailList = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onBindClick'");
    viewWithdrawal = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_for_the, "method 'onBindClick'");
    viewForThe = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onBindClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wallet_count = null;
    target.tv_wait_wallet = null;

    // Detaching each listener releases the reference to the fragment that the listener captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWalletDetailList.setOnClickListener(null);
    viewWalletDetailList = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewForThe.setOnClickListener(null);
    viewForThe = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
