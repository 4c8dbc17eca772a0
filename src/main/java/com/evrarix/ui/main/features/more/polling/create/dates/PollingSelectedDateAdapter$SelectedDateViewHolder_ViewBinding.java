/*
 * Binds one selected-date row's views to its holder and sends taps on the remove icon to
 * removeDate. unbind undoes that binding. The constructor looks up each view by id in the row's
 * view and throws if a view is missing or has the wrong type. unbind may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.evrarix.ui.main.features.more.polling.create.dates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class PollingSelectedDateAdapter$SelectedDateViewHolder_ViewBinding implements Unbinder {
  private PollingSelectedDateAdapter.SelectedDateViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the remove icon.
   */
  private View viewIvRemove;

  @UiThread
  public PollingSelectedDateAdapter$SelectedDateViewHolder_ViewBinding(
      final PollingSelectedDateAdapter.SelectedDateViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day_of_month = Utils.findRequiredViewAsType(source, R.id.tv_day_of_month, "field 'tv_day_of_month'", TextView.class);
    target.tv_day_of_week = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tv_day_of_week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'removeDate'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    viewIvRemove = view;
    // The library's debouncing listener ignores a click that arrives before it has re-enabled
    // itself, so a fast double tap reaches removeDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The holder is an inner class, so removeDate edits the adapter's list and notifies the
        // adapter directly.
        target.removeDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingSelectedDateAdapter.SelectedDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind throws instead of nulling the
    // fields a second time.
    this.target = null;

    target.tv_month = null;
    target.tv_day_of_month = null;
    target.tv_day_of_week = null;
    target.iv_remove = null;

    viewIvRemove.setOnClickListener(null);
    viewIvRemove = null;
  }
}
