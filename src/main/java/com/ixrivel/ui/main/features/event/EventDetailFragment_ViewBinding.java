/*
 * Links EventDetailFragment's fields to views found in a root view and sends taps on ten of them
 * to the fragment's onViewClicked. The constructor looks up every id as a required view; views
 * that take clicks are also kept in this class's own fields. unbind nulls the target's fields
 * first and then clears the ten listeners through those kept references. A binding can be unbound
 * once; a second call throws. To add a field, give it a lookup in the constructor and a matching
 * null in unbind; clickable fields also need a kept reference and a listener reset.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EventGoingNotGoingView;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.more.SettingsSwitchItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;

/**
 * Pairs one fragment with one root view. The fragment reference lives only between construction
 * and the first unbind.
 */
public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  /**
   * Ten references, one per clickable view, kept so unbind can still detach listeners after the
   * fragment's fields are cleared. Each field name ends in "View" and matches a target field set
   * in the constructor.
   */
  private View llGuestListDetailsView;
  private View viewGuestIconListView;
  private View tvInviteFriendView;
  private View rvMultimediaView;
  private View tvChatMediaView;
  private View tvAgendaView;
  private View tvToDoListView;
  private View tvViewMoreView;
  private View fabEventDetailChatView;
  private View tvShareEventView;

  /**
   * Lookups run in declaration order, and any missing id or wrong type stops the constructor with
   * an exception that names the field. When that happens, no field after the failing one is set.
   */
  @UiThread
  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    this.target = target;

    View view;
    // Plain typed lookup with no listener; the same pattern covers every field up to
    // switch_share_track.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
    target.tv_eventHost = Utils.findRequiredViewAsType(source, R.id.tv_eventHost, "field 'tv_eventHost'", SourceSansTextView.class);
    target.tv_eventRSVPDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_eventRSVPDeadLine, "field 'tv_eventRSVPDeadLine'", SourceSansTextView.class);
    target.tv_you_are_going = Utils.findRequiredViewAsType(source, R.id.tv_you_are_going, "field 'tv_you_are_going'", SourceSansTextView.class);
    target.view_going_not_going = Utils.findRequiredViewAsType(source, R.id.view_going_not_going, "field 'view_going_not_going'", EventGoingNotGoingView.class);
    target.tv_guest_going = Utils.findRequiredViewAsType(source, R.id.tv_guest_going, "field 'tv_guest_going'", SourceSansTextView.class);
    target.tv_guest_not_going_and_pending = Utils.findRequiredViewAsType(source, R.id.tv_guest_not_going_and_pending, "field 'tv_guest_not_going_and_pending'", SourceSansTextView.class);
    target.ll_view_on_activities_feed = Utils.findRequiredViewAsType(source, R.id.ll_view_on_activities_feed, "field 'll_view_on_activities_feed'", LinearLayout.class);
    target.switch_share_track = Utils.findRequiredViewAsType(source, R.id.switch_share_track, "field 'switch_share_track'", SettingsSwitchItemView.class);
    // Clickable views take three steps: look up the view, cast it into the target field, and keep
    // the raw view here for unbind. The listener then forwards the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_guest_list_details, "field 'llGuestListDetails' and method 'onViewClicked'");
    target.llGuestListDetails = Utils.castView(view, R.id.ll_guest_list_details, "field 'llGuestListDetails'", LinearLayout.class);
    llGuestListDetailsView = view;
    // A debouncing listener drops a tap that arrives before the previous tap has been re-enabled
    // on the main thread. Double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The guest icon list and the guest list details row both forward to the same onViewClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.view_guest_icon_list, "field 'view_guest_icon_list' and method 'onViewClicked'");
    target.view_guest_icon_list = Utils.castView(view, R.id.view_guest_icon_list, "field 'view_guest_icon_list'", GuestIconListView.class);
    viewGuestIconListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onViewClicked'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", SourceSansTextView.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views resume here, using the typed lookup and no stored reference.
    target.tv_event_details = Utils.findRequiredViewAsType(source, R.id.tv_event_details, "field 'tv_event_details'", SourceSansTextView.class);
    target.llEventDetails = Utils.findRequiredViewAsType(source, R.id.ll_event_details, "field 'llEventDetails'", LinearLayout.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", SourceSansTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", SourceSansTextView.class);
    target.ll_gmf = Utils.findRequiredViewAsType(source, R.id.ll_gmf, "field 'll_gmf'", LinearLayout.class);
    target.ll_selected_location = Utils.findRequiredViewAsType(source, R.id.ll_selected_location, "field 'll_selected_location'", LinearLayout.class);
    // Divider views are bound as plain View with no cast, so any view type with this id is
    // accepted.
    target.divider_above_selected_location = Utils.findRequiredView(source, R.id.divider_above_selected_location, "field 'divider_above_selected_location'");
    // The RecyclerView itself gets a click listener, bound through the same three steps as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.rv_multimedia, "field 'rv_multimedia' and method 'onViewClicked'");
    target.rv_multimedia = Utils.castView(view, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
    rvMultimediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Media section container and its divider; neither takes clicks.
    target.llEventMedia = Utils.findRequiredViewAsType(source, R.id.ll_event_media, "field 'llEventMedia'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The chat media, agenda and to-do list rows are KeyValueTextView instances; each forwards
    // taps like the views above.
    view = Utils.findRequiredView(source, R.id.tv_chat_media, "field 'tv_chat_media' and method 'onViewClicked'");
    target.tv_chat_media = Utils.castView(view, R.id.tv_chat_media, "field 'tv_chat_media'", KeyValueTextView.class);
    tvChatMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agenda, "field 'tv_agenda' and method 'onViewClicked'");
    target.tv_agenda = Utils.castView(view, R.id.tv_agenda, "field 'tv_agenda'", KeyValueTextView.class);
    tvAgendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_do_list, "field 'tv_to_do_list' and method 'onViewClicked'");
    target.tv_to_do_list = Utils.castView(view, R.id.tv_to_do_list, "field 'tv_to_do_list'", KeyValueTextView.class);
    tvToDoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_event_chat = Utils.findRequiredViewAsType(source, R.id.ll_event_chat, "field 'll_event_chat'", LinearLayout.class);
    // The view-more text and the floating chat button are the last views bound through a cast plus
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_view_more' and method 'onViewClicked'");
    target.tv_view_more = Utils.castView(view, R.id.tv_view_more, "field 'tv_view_more'", SourceSansTextView.class);
    tvViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_event_detail_chat, "field 'fab_event_detail_chat' and method 'onViewClicked'");
    target.fab_event_detail_chat = Utils.castView(view, R.id.fab_event_detail_chat, "field 'fab_event_detail_chat'", FloatingActionButton.class);
    fabEventDetailChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups have no listener and no kept reference; unbind only nulls their target fields.
    target.tv_multimedia = Utils.findRequiredViewAsType(source, R.id.tv_multimedia, "field 'tv_multimedia'", SourceSansTextView.class);
    target.fl_event_map = Utils.findRequiredViewAsType(source, R.id.fl_event_map, "field 'fl_event_map'", FrameLayout.class);
    target.switch_share_link = Utils.findRequiredViewAsType(source, R.id.switch_share_link, "field 'switch_share_link'", SettingsSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_event, "field 'tv_share_event' and method 'onViewClicked'");
    // Assigned without a cast, so this target field accepts any View and the id may point at any
    // view type.
    target.tv_share_event = view;
    tvShareEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the end of the constructor, only typed or plain lookups remain. These are the
    // reaction images, like and comment texts, their containers and two dividers.
    target.divider_switch_share_link = Utils.findRequiredView(source, R.id.divider_switch_share_link, "field 'divider_switch_share_link'");
    target.iv_like_btn = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", SourceSansTextView.class);
    target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", SourceSansTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", SourceSansTextView.class);
    target.ivHaHa = Utils.findRequiredViewAsType(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.llIcons = Utils.findRequiredViewAsType(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // Plain View lookups again; any view type with these ids is accepted.
    target.view_like_n_comment_bar = Utils.findRequiredView(source, R.id.view_like_n_comment_bar, "field 'view_like_n_comment_bar'");
    target.view_event_detail_divider = Utils.findRequiredView(source, R.id.view_event_detail_divider, "field 'view_event_detail_divider'");
  }

  /**
   * Nulls each target field set in the constructor, then clears the ten listeners and their kept
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventDetailFragment target = this.target;
    // Clearing target right after this check makes unbind single-use: a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so the fragment keeps no references to these
    // views after unbind.
    target.view_topBar = null;
    target.iv_event_banner = null;
    target.tv_event_title = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;
    target.tv_eventHost = null;
    target.tv_eventRSVPDeadLine = null;
    target.tv_you_are_going = null;
    target.view_going_not_going = null;
    target.tv_guest_going = null;
    target.tv_guest_not_going_and_pending = null;
    target.ll_view_on_activities_feed = null;
    target.switch_share_track = null;
    target.llGuestListDetails = null;
    target.view_guest_icon_list = null;
    target.tv_invite_friend = null;
    target.tv_event_details = null;
    target.llEventDetails = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_gmf = null;
    target.ll_selected_location = null;
    target.divider_above_selected_location = null;
    target.rv_multimedia = null;
    target.llEventMedia = null;
    target.viewDivider = null;
    target.tv_chat_media = null;
    target.tv_agenda = null;
    target.tv_to_do_list = null;
    target.ll_event_chat = null;
    target.tv_view_more = null;
    target.fab_event_detail_chat = null;
    target.tv_multimedia = null;
    target.fl_event_map = null;
    target.switch_share_link = null;
    target.tv_share_event = null;
    target.divider_switch_share_link = null;
    target.iv_like_btn = null;
    target.tv_like = null;
    target.tv_reaction = null;
    target.tv_comment = null;
    target.ivHaHa = null;
    target.ivLove = null;
    target.ivLike = null;
    target.ll_like = null;
    target.llIcons = null;
    target.ll_comment = null;
    target.view_like_n_comment_bar = null;
    target.view_event_detail_divider = null;

    // Removing each listener before dropping its reference means a detached view no longer calls
    // into the fragment.
    llGuestListDetailsView.setOnClickListener(null);
    llGuestListDetailsView = null;
    viewGuestIconListView.setOnClickListener(null);
    viewGuestIconListView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    rvMultimediaView.setOnClickListener(null);
    rvMultimediaView = null;
    tvChatMediaView.setOnClickListener(null);
    tvChatMediaView = null;
    tvAgendaView.setOnClickListener(null);
    tvAgendaView = null;
    tvToDoListView.setOnClickListener(null);
    tvToDoListView = null;
    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
    fabEventDetailChatView.setOnClickListener(null);
    fabEventDetailChatView = null;
    tvShareEventView.setOnClickListener(null);
    tvShareEventView = null;
  }
}
