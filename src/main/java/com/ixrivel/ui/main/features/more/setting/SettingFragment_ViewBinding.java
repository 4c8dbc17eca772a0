/*
 * Wires SettingFragment to its layout. The notification switch is bound to its field by type.
 * Seven clickable rows are found as plain views, and each gets a listener that passes the clicked
 * view to onViewClicked, where the view id decides the action. Each row view is kept in its own
 * field so unbind can remove the listener. unbind also clears the switch field and the target, so
 * a second call throws. An id absent from the layout makes the constructor fail.
 */
package com.ixrivel.ui.main.features.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.more.SettingsSwitchItemView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * There is one field per clickable row; they exist only so unbind can detach the listeners set
   * in the constructor.
   */
  private View langView;

  private View syncCalendarView;

  private View currencyView;

  private View privacyView;

  private View clearSearchHistoryView;

  private View logoutView;

  private View aboutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each row: the view is looked up, stored in its field, then given its listener.
    View view;
    target.view_notification = Utils.findRequiredViewAsType(source, R.id.view_notification, "field 'view_notification'", SettingsSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_lang, "method 'onViewClicked'");
    langView = view;
    // The debouncing listener drops clicks that come right after another click, before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_calendar, "method 'onViewClicked'");
    syncCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency, "method 'onViewClicked'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "method 'onViewClicked'");
    clearSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abt, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The switch field is cleared so that a late quiet-hours answer finds null and skips the
    // update.
    target.view_notification = null;

    // The listeners are removed as well as the references dropped, so the row views no longer call
    // into the fragment.
    langView.setOnClickListener(null);
    langView = null;
    syncCalendarView.setOnClickListener(null);
    syncCalendarView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
