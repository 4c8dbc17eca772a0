/*
 * Connects EventDetailFragment to its layout. The constructor assigns the fragment's view fields
 * from the source view by resource ID. Ten of those views also get a debouncing click listener
 * that passes the clicked view to the fragment's single onViewClicked. Each of the ten is also
 * stored in this binding's own field. unbind first nulls every fragment field, then removes the
 * ten listeners using the stored views, and it may be called only once.
 */
package com.evrarix.ui.main.features.event;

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

import com.evrarix.R;
import com.evrarix.view.EventGoingNotGoingView;
import com.evrarix.view.KeyValueTextView;
import com.evrarix.view.custom.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.more.SettingsSwitchItemView;
import com.evrarix.view.topbar.BusinessTopBarView;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class EventDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this to null, and a null here means the bindings are
     * already cleared.
     */
    private EventDetailFragment target;
    /**
     * These ten fields keep the clickable views, so their listeners can still be removed after the
     * fragment's fields are nulled.
     */
    private View viewTvShareEvent;
    private View viewLlGuestListDetails;
    private View viewGuestIconList;
    private View viewTvInviteFriend;
    private View viewRvMultimedia;
    private View viewTvChatMedia;
    private View viewTvAgenda;
    private View viewTvToDoList;
    private View viewTvViewMore;
    private View viewFabEventDetailChat;

    /**
     * Each lookup passes a description naming the field (and the method, for clickable views).
     * ButterKnife uses that text in the error it raises when a required ID is missing from the
     * layout.
     */
    @UiThread
    public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
        this.target = target;

        // Views with no click handler take one statement each: the field is assigned straight from
        // the source by ID and type.
        target.view_topBar = Utils.b(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
        target.iv_event_banner = Utils.b(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
        target.tv_event_title = Utils.b(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
        target.tv_event_dateTime = Utils.b(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", CustomTextView.class);
        target.tv_event_location = Utils.b(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
        target.tv_eventHost = Utils.b(source, R.id.tv_eventHost, "field 'tv_eventHost'", CustomTextView.class);
        target.tv_eventRSVPDeadLine = Utils.b(source, R.id.tv_eventRSVPDeadLine, "field 'tv_eventRSVPDeadLine'", CustomTextView.class);
        target.tv_you_are_going = Utils.b(source, R.id.tv_you_are_going, "field 'tv_you_are_going'", CustomTextView.class);
        target.view_going_not_going = Utils.b(source, R.id.view_going_not_going, "field 'view_going_not_going'", EventGoingNotGoingView.class);
        target.tv_guest_going = Utils.b(source, R.id.tv_guest_going, "field 'tv_guest_going'", CustomTextView.class);
        target.tv_guest_not_going_and_pending = Utils.b(source, R.id.tv_guest_not_going_and_pending, "field 'tv_guest_not_going_and_pending'", CustomTextView.class);
        target.ll_view_on_activities_feed = Utils.b(source, R.id.ll_view_on_activities_feed, "field 'll_view_on_activities_feed'", LinearLayout.class);
        target.switch_share_track = Utils.b(source, R.id.switch_share_track, "field 'switch_share_track'", SettingsSwitchItemView.class);
        // Pattern for clickable views: look the view up once, assign the typed field, remember the
        // view for unbind, then set a listener that forwards the clicked view to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.ll_guest_list_details, "field 'llGuestListDetails' and method 'onViewClicked'");
        target.llGuestListDetails = Utils.c(view, R.id.ll_guest_list_details, "field 'llGuestListDetails'", LinearLayout.class);
        this.viewLlGuestListDetails = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The guest icon list shares the same onViewClicked handler as the guest list row above
        // it.
        view = Utils.findRequiredView(source, R.id.view_guest_icon_list, "field 'view_guest_icon_list' and method 'onViewClicked'");
        target.view_guest_icon_list = Utils.c(view, R.id.view_guest_icon_list, "field 'view_guest_icon_list'", GuestIconListView.class);
        this.viewGuestIconList = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onViewClicked'");
        target.tv_invite_friend = Utils.c(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", CustomTextView.class);
        this.viewTvInviteFriend = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here, the plain fields for the details and location sections are assigned without
        // listeners.
        target.tv_event_details = Utils.b(source, R.id.tv_event_details, "field 'tv_event_details'", CustomTextView.class);
        target.llEventDetails = Utils.b(source, R.id.ll_event_details, "field 'llEventDetails'", LinearLayout.class);
        target.tv_location_name = Utils.b(source, R.id.tv_location_name, "field 'tv_location_name'", CustomTextView.class);
        target.tv_location_address = Utils.b(source, R.id.tv_location_address, "field 'tv_location_address'", CustomTextView.class);
        target.ll_gmf = Utils.b(source, R.id.ll_gmf, "field 'll_gmf'", LinearLayout.class);
        target.ll_selected_location = Utils.b(source, R.id.ll_selected_location, "field 'll_selected_location'", LinearLayout.class);
        // Dividers are plain View fields, so they are assigned directly from findRequiredView with
        // no typed step.
        target.divider_above_selected_location = Utils.findRequiredView(source, R.id.divider_above_selected_location, "field 'divider_above_selected_location'");
        // The click listener is set on the RecyclerView itself, not on its items.
        view = Utils.findRequiredView(source, R.id.rv_multimedia, "field 'rv_multimedia' and method 'onViewClicked'");
        target.rv_multimedia = Utils.c(view, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
        this.viewRvMultimedia = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEventMedia = Utils.b(source, R.id.ll_event_media, "field 'llEventMedia'", LinearLayout.class);
        // Another plain View field, assigned without a type check.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        // Chat media, agenda and to-do list rows below are all KeyValueTextView instances that
        // forward clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_chat_media, "field 'tv_chat_media' and method 'onViewClicked'");
        target.tv_chat_media = Utils.c(view, R.id.tv_chat_media, "field 'tv_chat_media'", KeyValueTextView.class);
        this.viewTvChatMedia = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agenda, "field 'tv_agenda' and method 'onViewClicked'");
        target.tv_agenda = Utils.c(view, R.id.tv_agenda, "field 'tv_agenda'", KeyValueTextView.class);
        this.viewTvAgenda = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_do_list, "field 'tv_to_do_list' and method 'onViewClicked'");
        target.tv_to_do_list = Utils.c(view, R.id.tv_to_do_list, "field 'tv_to_do_list'", KeyValueTextView.class);
        this.viewTvToDoList = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This chat container has no listener of its own; only the floating button below receives
        // clicks.
        target.ll_event_chat = Utils.b(source, R.id.ll_event_chat, "field 'll_event_chat'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_view_more' and method 'onViewClicked'");
        target.tv_view_more = Utils.c(view, R.id.tv_view_more, "field 'tv_view_more'", CustomTextView.class);
        this.viewTvViewMore = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The chat floating action button follows the same lookup, store and forward pattern.
        view = Utils.findRequiredView(source, R.id.fab_event_detail_chat, "field 'fab_event_detail_chat' and method 'onViewClicked'");
        target.fab_event_detail_chat = Utils.c(view, R.id.fab_event_detail_chat, "field 'fab_event_detail_chat'", FloatingActionButton.class);
        this.viewFabEventDetailChat = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_multimedia = Utils.b(source, R.id.tv_multimedia, "field 'tv_multimedia'", CustomTextView.class);
        target.fl_event_map = Utils.b(source, R.id.fl_event_map, "field 'fl_event_map'", FrameLayout.class);
        target.switch_share_link = Utils.b(source, R.id.switch_share_link, "field 'switch_share_link'", SettingsSwitchItemView.class);
        // The share view is stored in its field as the looked-up View, without the typed step used
        // for the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_share_event, "field 'tv_share_event' and method 'onViewClicked'");
        target.tv_share_event = view;
        this.viewTvShareEvent = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain divider next to the share-link switch, assigned without a listener.
        target.divider_switch_share_link = Utils.findRequiredView(source, R.id.divider_switch_share_link, "field 'divider_switch_share_link'");
        // From here to the end of the constructor, the like, reaction and comment bar views are
        // bound with no click listeners.
        target.iv_like_btn = Utils.b(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
        target.tv_like = Utils.b(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
        target.tv_reaction = Utils.b(source, R.id.tv_reaction, "field 'tv_reaction'", CustomTextView.class);
        target.tv_comment = Utils.b(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
        target.ivHaHa = Utils.b(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
        target.ivLove = Utils.b(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
        target.ivLike = Utils.b(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.ll_like = Utils.b(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        target.llIcons = Utils.b(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
        target.ll_comment = Utils.b(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        // Both bar and divider fields are plain Views.
        target.view_like_n_comment_bar = Utils.findRequiredView(source, R.id.view_like_n_comment_bar, "field 'view_like_n_comment_bar'");
        target.view_event_detail_divider = Utils.findRequiredView(source, R.id.view_event_detail_divider, "field 'view_event_detail_divider'");
    }

    /**
     * Clears the fragment's fields before the listeners, so the views must be read from this
     * binding's own fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        EventDetailFragment target = this.target;
        // A second call fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before anything else, so even a failure during clearing leaves the binding
        // marked as cleared.
        this.target = null;

        // Every bound field is nulled, so the fragment must not touch any of these views after
        // unbind.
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

        // Each clickable view has its listener removed and is then dropped, so the views stop
        // calling back into the fragment.
        this.viewLlGuestListDetails.setOnClickListener(null);
        this.viewLlGuestListDetails = null;
        this.viewGuestIconList.setOnClickListener(null);
        this.viewGuestIconList = null;
        this.viewTvInviteFriend.setOnClickListener(null);
        this.viewTvInviteFriend = null;
        this.viewRvMultimedia.setOnClickListener(null);
        this.viewRvMultimedia = null;
        this.viewTvChatMedia.setOnClickListener(null);
        this.viewTvChatMedia = null;
        this.viewTvAgenda.setOnClickListener(null);
        this.viewTvAgenda = null;
        this.viewTvToDoList.setOnClickListener(null);
        this.viewTvToDoList = null;
        this.viewTvViewMore.setOnClickListener(null);
        this.viewTvViewMore = null;
        this.viewFabEventDetailChat.setOnClickListener(null);
        this.viewFabEventDetailChat = null;
        // The share view was bound last in the constructor and is released last here; after this,
        // the binding holds no views.
        this.viewTvShareEvent.setOnClickListener(null);
        this.viewTvShareEvent = null;
    }
}
