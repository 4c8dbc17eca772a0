/*
 * Binds the nine views of EventProfileFragment from its inflated layout. Three of them (the event
 * info, view-in-calendar and add-participant views) get debouncing click listeners that all call
 * onViewClicked, which tells them apart by view id. Those three views are also kept in fields of
 * their own so unbind can remove their listeners. unbind nulls every target field and the three
 * listeners, and throws if called a second time.
 */
package com.ixrivel.ui.main.features.chat.profile.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.chat.create_new.group.info.GroupMemberRecyclerView;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.event_info.EventInfoView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EventProfileFragment_ViewBinding implements Unbinder {
  private EventProfileFragment target;

  private View viewEventInfo;

  private View viewInCalendar;

  private View viewAddParticipant;

  /**
   * Each lookup is required: a missing id makes the Utils lookup fail, naming the field in its
   * message, instead of leaving the field null.
   */
  @UiThread
  public EventProfileFragment_ViewBinding(final EventProfileFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    // findRequiredView plus castView is used for views that are both fields and click sources, so
    // the plain View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.view_event_info, "field 'view_event_info' and method 'onViewClicked'");
    target.view_event_info = Utils.castView(view, R.id.view_event_info, "field 'view_event_info'", EventInfoView.class);
    viewEventInfo = view;
    // Rapid repeat taps are debounced, so a burst opens at most one detail screen, picker or
    // calendar jump.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_in_calendar, "field 'tv_view_in_calendar' and method 'onViewClicked'");
    target.tv_view_in_calendar = Utils.castView(view, R.id.tv_view_in_calendar, "field 'tv_view_in_calendar'", SourceSansTextView.class);
    viewInCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_contact_info = Utils.findRequiredViewAsType(source, R.id.view_contact_info, "field 'view_contact_info'", ContactInfoView.class);
    target.tv_event_participant_count = Utils.findRequiredViewAsType(source, R.id.tv_event_participant_count, "field 'tv_event_participant_count'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_event_participant, "field 'tv_add_event_participant' and method 'onViewClicked'");
    target.tv_add_event_participant = Utils.castView(view, R.id.tv_add_event_participant, "field 'tv_add_event_participant'", SourceSansTextView.class);
    viewAddParticipant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_event_participant = Utils.findRequiredViewAsType(source, R.id.rv_event_participant, "field 'rv_event_participant'", GroupMemberRecyclerView.class);
    // The divider is bound as a plain View, since the fragment only toggles its visibility.
    target.view_add_participant_divider = Utils.findRequiredView(source, R.id.view_add_participant_divider, "field 'view_add_participant_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventProfileFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated call throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_event_banner = null;
    target.view_event_info = null;
    target.tv_view_in_calendar = null;
    target.view_contact_info = null;
    target.tv_event_participant_count = null;
    target.tv_add_event_participant = null;
    target.rv_event_participant = null;
    target.view_add_participant_divider = null;

    // Listeners are removed from the kept views so that they no longer reference the fragment
    // through onViewClicked.
    viewEventInfo.setOnClickListener(null);
    viewEventInfo = null;
    viewInCalendar.setOnClickListener(null);
    viewInCalendar = null;
    viewAddParticipant.setOnClickListener(null);
    viewAddParticipant = null;
  }
}
