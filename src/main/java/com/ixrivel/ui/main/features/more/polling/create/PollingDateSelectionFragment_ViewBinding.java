/*
 * Extends the calendar fragment's binding with the poll picker's top bar, its month arrows and the
 * month header. The parent constructor binds the inherited views first; this class then binds its
 * own views and sends both arrow clicks to onViewClicked. unbind clears its own fields and
 * listeners before handing over to the parent's unbind.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventFragment_ViewBinding;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PollingDateSelectionFragment_ViewBinding extends CalendarEventFragment_ViewBinding {
  /**
   * Its own reference, cleared on unbind, so that a second call throws.
   */
  private PollingDateSelectionFragment target;

  private View viewLastMonthIv;

  private View viewNextMonthIv;

  @UiThread
  public PollingDateSelectionFragment_ViewBinding(final PollingDateSelectionFragment target,
      View source) {
    // Runs first so that the inherited views are bound before this subclass's views.
    super(target, source);

    this.target = target;

    View view;
    target.view_polling_top_bar = Utils.findRequiredViewAsType(source, R.id.view_polling_top_bar, "field 'view_polling_top_bar'", BusinessTopBarView.class);
    view = Utils.findRequiredView(source, R.id.last_month_iv, "field 'last_month_iv' and method 'onViewClicked'");
    target.last_month_iv = Utils.castView(view, R.id.last_month_iv, "field 'last_month_iv'", ImageView.class);
    viewLastMonthIv = view;
    // Both arrows share one debounced handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month_iv, "field 'next_month_iv' and method 'onViewClicked'");
    target.next_month_iv = Utils.castView(view, R.id.next_month_iv, "field 'next_month_iv'", ImageView.class);
    viewNextMonthIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.year_month_tv = Utils.findRequiredViewAsType(source, R.id.year_month_tv, "field 'year_month_tv'", SourceSansTextView.class);
  }

  @Override
  public void unbind() {
    PollingDateSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_polling_top_bar = null;
    target.last_month_iv = null;
    target.next_month_iv = null;
    target.year_month_tv = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null at this point.
    viewLastMonthIv.setOnClickListener(null);
    viewLastMonthIv = null;
    viewNextMonthIv.setOnClickListener(null);
    viewNextMonthIv = null;

    // Called last, after this class's own views are released, so the parent's views and its own
    // cleared check are handled there.
    super.unbind();
  }
}
