/*
 * Binds each of CalendarActivityFragment's eight annotated view fields by id from the inflated
 * layout and clears them again on unbind. The constructor looks up every view with
 * findRequiredViewAsType, which fails when an id is absent or has another type. unbind nulls the
 * same fields and may run only once.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CalendarActivityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CalendarActivityFragment target;

  @UiThread
  public CalendarActivityFragment_ViewBinding(CalendarActivityFragment target, View source) {
    this.target = target;

    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.add_iv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'add_iv'", ImageView.class);
    target.tv_month_day = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tv_month_day'", TextView.class);
    target.fab_event_add = Utils.findRequiredViewAsType(source, R.id.fab_event_add, "field 'fab_event_add'", FloatingActionButton.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.view_search_topbar = Utils.findRequiredViewAsType(source, R.id.view_search_topbar, "field 'view_search_topbar'", BusinessTopBarView.class);
    // Here the field name differs from the id: the view with id tv_current_day is stored in
    // mTextCurrentDay.
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivityFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the fragment.
    this.target = null;

    target.iv_search = null;
    target.iv_filter = null;
    target.add_iv = null;
    target.tv_month_day = null;
    target.fab_event_add = null;
    target.ll_search = null;
    target.view_search_topbar = null;
    target.mTextCurrentDay = null;
  }
}
