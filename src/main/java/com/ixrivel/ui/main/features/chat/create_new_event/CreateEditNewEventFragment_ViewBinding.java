/*
 * Binds the create/edit-event fragment's layout to its fields and wires its tappable views to one
 * click handler. The constructor looks up each view by id in the given source view and stores it
 * in the matching field of the target fragment. For each clickable view it also keeps the view in
 * a private field and attaches a debouncing listener that forwards the tapped view to
 * target.onViewClicked. unbind reverses both steps: it clears the fragment's fields, then detaches
 * and drops every stored listener view. unbind may run only once per instance.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateEditNewEventFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CreateEditNewEventFragment target;

  /**
   * Only the clickable views get one of these private View fields, so that unbind can remove their
   * listeners later. Each one is assigned in the constructor and cleared in unbind.
   */
  private View addCoverPhotoView;

  private View imageEditView;

  private View leftView;

  private View rightView;

  private View locationView;

  private View locationTbcView;

  private View startDateTimeView;

  private View endDateTimeView;

  private View rsvpDeadlineView;

  private View setAlarmView;

  private View rsvpDeadlineAlarmView;

  private View startDayAlarmView;

  private View multimediaView;

  private View addMultimediaView;

  private View moreOptionsView;

  /**
   * Runs on the UI thread. Each required lookup throws IllegalStateException if the id is missing
   * from source. The typed lookups and casts also throw it if the view is not of the named class.
   * A layout that lacks any of these ids therefore fails here rather than on first use.
   */
  @UiThread
  public CreateEditNewEventFragment_ViewBinding(final CreateEditNewEventFragment target,
                                                View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found into it once, cast for the fragment
    // field, and then kept for listener removal.
    View view;
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_cover_photo, "field 'll_add_cover_photo' and method 'onViewClicked'");
    target.ll_add_cover_photo = Utils.castView(view, R.id.ll_add_cover_photo, "field 'll_add_cover_photo'", LinearLayout.class);
    addCoverPhotoView = view;
    // Every listener here calls the same target.onViewClicked, so the fragment tells the tapped
    // views apart by their ids. The debouncing base class drops repeat clicks until it re-enables
    // itself on a later pass of the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_cover_photo = Utils.findRequiredViewAsType(source, R.id.iv_cover_photo, "field 'iv_cover_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_edit, "field 'iv_image_edit' and method 'onViewClicked'");
    target.iv_image_edit = Utils.castView(view, R.id.iv_image_edit, "field 'iv_image_edit'", ImageView.class);
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_left and ll_right are stored as plain View with no cast, so the fragment fields only need
    // to be of type View.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onViewClicked'");
    target.ll_left = view;
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = view;
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only shown or updated by the fragment, so they get fields but no listeners.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", SourceSansTextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", SourceSansTextView.class);
    target.tv_options = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tv_options'", SourceSansTextView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    target.view_event_title = Utils.findRequiredViewAsType(source, R.id.view_event_title, "field 'view_event_title'", InputNameView.class);
    // Of the location views, only tv_location and ll_location_tbc are clickable. The check icon,
    // divider, name, address and selected-location container below are bound for display only.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", RightArrowTextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_tbc, "field 'll_location_tbc' and method 'onViewClicked'");
    target.ll_location_tbc = Utils.castView(view, R.id.ll_location_tbc, "field 'll_location_tbc'", LinearLayout.class);
    locationTbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_location_tbc_check = Utils.findRequiredViewAsType(source, R.id.iv_location_tbc_check, "field 'iv_location_tbc_check'", ImageView.class);
    // The divider uses the untyped lookup, so any View subclass is accepted for this id.
    target.view_location_divider = Utils.findRequiredView(source, R.id.view_location_divider, "field 'view_location_divider'");
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", SourceSansTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", SourceSansTextView.class);
    target.ll_selected_location = Utils.findRequiredViewAsType(source, R.id.ll_selected_location, "field 'll_selected_location'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date_time, "field 'tv_start_date_time' and method 'onViewClicked'");
    target.tv_start_date_time = Utils.castView(view, R.id.tv_start_date_time, "field 'tv_start_date_time'", RightArrowTextView.class);
    startDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date_time, "field 'tv_end_date_time' and method 'onViewClicked'");
    target.tv_end_date_time = Utils.castView(view, R.id.tv_end_date_time, "field 'tv_end_date_time'", RightArrowTextView.class);
    endDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline' and method 'onViewClicked'");
    target.tv_rsvp_deadline = Utils.castView(view, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline'", RightArrowTextView.class);
    rsvpDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The alarm icon and the two alarm rows that follow are clickable. ll_alarm_detail, between
    // them, is only bound as a field.
    view = Utils.findRequiredView(source, R.id.iv_set_alarm, "field 'iv_set_alarm' and method 'onViewClicked'");
    target.iv_set_alarm = Utils.castView(view, R.id.iv_set_alarm, "field 'iv_set_alarm'", ImageView.class);
    setAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_alarm_detail = Utils.findRequiredViewAsType(source, R.id.ll_alarm_detail, "field 'll_alarm_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rsvp_deadline_alarm, "field 'tv_rsvp_deadline_alarm' and method 'onViewClicked'");
    target.tv_rsvp_deadline_alarm = Utils.castView(view, R.id.tv_rsvp_deadline_alarm, "field 'tv_rsvp_deadline_alarm'", RightArrowTextView.class);
    rsvpDeadlineAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_day_alarm, "field 'tv_start_day_alarm' and method 'onViewClicked'");
    target.tv_start_day_alarm = Utils.castView(view, R.id.tv_start_day_alarm, "field 'tv_start_day_alarm'", RightArrowTextView.class);
    startDayAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detail edit field is bound without a click listener.
    target.et_event_detail = Utils.findRequiredViewAsType(source, R.id.et_event_detail, "field 'et_event_detail'", SourceSansEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_multimedia, "field 'tv_multimedia' and method 'onViewClicked'");
    target.tv_multimedia = Utils.castView(view, R.id.tv_multimedia, "field 'tv_multimedia'", RightArrowTextView.class);
    multimediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_multimedia, "field 'tv_add_multimedia' and method 'onViewClicked'");
    target.tv_add_multimedia = Utils.castView(view, R.id.tv_add_multimedia, "field 'tv_add_multimedia'", SourceSansTextView.class);
    addMultimediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The multimedia list, notes, event-detail text and create-location container are bound
    // without listeners.
    target.rv_multimedia = Utils.findRequiredViewAsType(source, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
    target.tv_activity_notes = Utils.findRequiredViewAsType(source, R.id.tv_activity_notes, "field 'tv_activity_notes'", SourceSansTextView.class);
    target.tv_event_detail = Utils.findRequiredViewAsType(source, R.id.tv_event_detail, "field 'tv_event_detail'", RightArrowTextView.class);
    target.view_create_location = Utils.findRequiredViewAsType(source, R.id.view_create_location, "field 'view_create_location'", LinearLayout.class);
    // rl_more_options has no fragment field because only its click is bound. The view is therefore
    // held solely in moreOptionsView so it can be detached later.
    view = Utils.findRequiredView(source, R.id.rl_more_options, "method 'onViewClicked'");
    moreOptionsView = view;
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
    CreateEditNewEventFragment target = this.target;
    // Throws on a second call because the first call nulled target. This also stops the listener
    // fields below, already nulled by the first call, from being dereferenced again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the fragment no longer holds any view from the torn-down
    // layout.
    target.view_topBar = null;
    target.scroll_view = null;
    target.ll_add_cover_photo = null;
    target.iv_cover_photo = null;
    target.iv_image_edit = null;
    target.ll_left = null;
    target.ll_right = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_options = null;
    target.ll_options = null;
    target.view_event_title = null;
    target.tv_location = null;
    target.ll_location_tbc = null;
    target.iv_location_tbc_check = null;
    target.view_location_divider = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_selected_location = null;
    target.tv_start_date_time = null;
    target.tv_end_date_time = null;
    target.tv_rsvp_deadline = null;
    target.iv_set_alarm = null;
    target.ll_alarm_detail = null;
    target.tv_rsvp_deadline_alarm = null;
    target.tv_start_day_alarm = null;
    target.et_event_detail = null;
    target.tv_multimedia = null;
    target.tv_add_multimedia = null;
    target.rv_multimedia = null;
    target.tv_activity_notes = null;
    target.tv_event_detail = null;
    target.view_create_location = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so afterwards the views no longer reach the fragment through them. The order within
    // this block does not matter.
    addCoverPhotoView.setOnClickListener(null);
    addCoverPhotoView = null;
    imageEditView.setOnClickListener(null);
    imageEditView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    locationTbcView.setOnClickListener(null);
    locationTbcView = null;
    startDateTimeView.setOnClickListener(null);
    startDateTimeView = null;
    endDateTimeView.setOnClickListener(null);
    endDateTimeView = null;
    rsvpDeadlineView.setOnClickListener(null);
    rsvpDeadlineView = null;
    setAlarmView.setOnClickListener(null);
    setAlarmView = null;
    rsvpDeadlineAlarmView.setOnClickListener(null);
    rsvpDeadlineAlarmView = null;
    startDayAlarmView.setOnClickListener(null);
    startDayAlarmView = null;
    multimediaView.setOnClickListener(null);
    multimediaView = null;
    addMultimediaView.setOnClickListener(null);
    addMultimediaView = null;
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
  }
}
