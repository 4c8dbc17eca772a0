/*
 * Binds the views of the poll create/edit fragment from its inflated layout into the fragment's
 * fields, and attaches click listeners to four of them. All four listeners forward to the
 * fragment's one onViewClicked method, which has to tell the views apart by id. The constructor
 * must run once the layout exists, because every lookup here is required. unbind undoes the work:
 * it clears the fragment's fields and removes the listeners through the view references this class
 * keeps for that purpose.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CreateEditPollingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as cleared, so a second unbind call throws
   * instead of silently doing nothing.
   */
  private CreateEditPollingFragment target;

  /**
   * The clickable views are kept here as well as in the fragment so that unbind can still reach
   * them to remove listeners after the fragment's fields are nulled.
   */
  private View viewTvSelectDates;

  private View viewTvLocation;

  private View viewTvRsvpDeadline;

  private View viewLlLocationTbc;

  /**
   * Each required lookup fails with an exception that quotes the given field description if the id
   * is missing from source, and castView fails the same way if the view has the wrong type, so a
   * layout mismatch surfaces when binding rather than at first use.
   */
  @UiThread
  public CreateEditPollingFragment_ViewBinding(final CreateEditPollingFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.ll_edit_reminder = Utils.findRequiredViewAsType(source, R.id.ll_edit_reminder, "field 'll_edit_reminder'", LinearLayout.class);
    target.view_event_title = Utils.findRequiredViewAsType(source, R.id.view_event_title, "field 'view_event_title'", InputNameView.class);
    // The view is looked up as a plain View first so that one reference can be cast into the
    // fragment field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline' and method 'onViewClicked'");
    target.tv_rsvp_deadline = Utils.castView(view, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline'", RightArrowTextView.class);
    viewTvRsvpDeadline = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", RightArrowTextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", SourceSansTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", SourceSansTextView.class);
    target.ll_selected_location = Utils.findRequiredViewAsType(source, R.id.ll_selected_location, "field 'll_selected_location'", LinearLayout.class);
    target.view_create_location = Utils.findRequiredViewAsType(source, R.id.view_create_location, "field 'view_create_location'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_location_tbc, "field 'll_location_tbc' and method 'onViewClicked'");
    target.ll_location_tbc = Utils.castView(view, R.id.ll_location_tbc, "field 'll_location_tbc'", LinearLayout.class);
    viewLlLocationTbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.iv_location_tbc_check = Utils.findRequiredViewAsType(source, R.id.iv_location_tbc_check, "field 'iv_location_tbc_check'", ImageView.class);
    // The divider is bound as a plain View with no cast, because the field needs no more specific
    // type.
    target.view_location_divider = Utils.findRequiredView(source, R.id.view_location_divider, "field 'view_location_divider'");
    target.tv_select_time_value = Utils.findRequiredViewAsType(source, R.id.tv_select_time_value, "field 'tv_select_time_value'", TextView.class);
    target.view_range_seekbar = Utils.findRequiredViewAsType(source, R.id.view_range_seekbar, "field 'view_range_seekbar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dates, "field 'tv_select_dates' and method 'onViewClicked'");
    target.tv_select_dates = Utils.castView(view, R.id.tv_select_dates, "field 'tv_select_dates'", RightArrowTextView.class);
    viewTvSelectDates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rv_selected_date = Utils.findRequiredViewAsType(source, R.id.rv_selected_date, "field 'rv_selected_date'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditPollingFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail with a null pointer on the
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind hits the check above.
    this.target = null;

    target.view_topbar = null;
    target.scroll_view = null;
    target.ll_edit_reminder = null;
    target.view_event_title = null;
    target.tv_rsvp_deadline = null;
    target.tv_location = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_selected_location = null;
    target.view_create_location = null;
    target.ll_location_tbc = null;
    target.iv_location_tbc_check = null;
    target.view_location_divider = null;
    target.tv_select_time_value = null;
    target.view_range_seekbar = null;
    target.tv_select_dates = null;
    target.rv_selected_date = null;

    // Listeners are removed through the kept references because the fragment's own fields were
    // already set to null above.
    viewTvRsvpDeadline.setOnClickListener(null);
    viewTvRsvpDeadline = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewLlLocationTbc.setOnClickListener(null);
    viewLlLocationTbc = null;
    viewTvSelectDates.setOnClickListener(null);
    viewTvSelectDates = null;
  }
}
