/*
 * Binds iv_sync_calendar on SyncCalendarFragment and routes its clicks to onViewClicked; unbind
 * undoes both and may run only once.
 */
package com.evrarix.ui.main.features.more.sync_calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class SyncCalendarFragment_ViewBinding implements Unbinder {
  private SyncCalendarFragment target;

  /**
   * Kept so unbind can remove the click listener after it clears the field on the target.
   */
  private View viewSyncCalendar;

  @UiThread
  public SyncCalendarFragment_ViewBinding(final SyncCalendarFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_sync_calendar, "field 'iv_sync_calendar' and method 'onViewClicked'");
    target.iv_sync_calendar = Utils.castView(view, R.id.iv_sync_calendar, "field 'iv_sync_calendar'", ImageView.class);
    viewSyncCalendar = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so rapid taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncCalendarFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sync_calendar = null;

    viewSyncCalendar.setOnClickListener(null);
    viewSyncCalendar = null;
  }
}
