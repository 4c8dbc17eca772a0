/*
 * Shows one event's details and lets the user react, comment, share, edit or delete it, acting as
 * the view that a presenter drives. onCreateView creates an EventPresenterImpl and binds the
 * views, onActivityCreated reads the arguments and asks the presenter to load the event, and the
 * presenter then calls back into onEventLoaded, showEventInfo, showEventDetails,
 * updateEventLocation, showMultimedia and showGuestList to fill the page. The event field,
 * isEventPast and the four guest lists are written by those callbacks and read later by click
 * handlers. Because showEventInfo dereferences event, onEventLoaded (or a subclass) must set it
 * first. The map comes from either the Google or the AMap SDK, and a main-thread handler keeps
 * retrying the location drawing until that map is ready.
 */
package com.evrarix.ui.main.features.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.maps2d.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment2;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.SpaceItemDecoration;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.model.ParticipantList;
import com.evrarix.model.bus.EventChangedMessage;
import com.evrarix.model.entity.CountedGuest;
import com.evrarix.model.entity.EventMedia;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.response.EventUpdate;
import com.evrarix.ui.main.features.activity.ActivityMainFragment;
import com.evrarix.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.evrarix.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.EventGoingNotGoingView;
import com.evrarix.view.KeyValueTextView;
import com.evrarix.view.custom.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.more.SettingsSwitchItemView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback for the Google map path and EventView.EventViewListener so the
 * presenter can push loaded data and results back into the page.
 */
public class EventDetailFragment extends BaseFragment2 implements OnMapReadyCallback, EventView.EventViewListener {

    /**
     * Null until onEventLoaded stores the loaded event; most click handlers and showEventInfo
     * dereference it, so they only work after a load has finished.
     */
    protected EventInfo event;
    /**
     * Starts as the "event_id" argument and is replaced with the loaded event's id in
     * onEventLoaded. Several handlers run Long.parseLong on it, so it must be numeric by the time
     * they are clicked.
     */
    private String eventId;
    /**
     * Kept as a string and compared with "1" and "2"; the reaction-details and comments handlers
     * parse it with Integer.parseInt.
     */
    private String eventType;
    /**
     * Only newWebInstance sets it; otherwise it stays null and is still passed to
     * loadEventByWebId.
     */
    private String webId;
    private AlbumThumbRecyclerViewAdapter multimediaAdapter;
    private GoogleMap googleMap;
    /**
     * Coordinates parsed by the latest updateEventLocation call; the retry runnable reads this
     * field when it finally draws the map.
     */
    private LatLng latLng = null;
    private LatLngBounds.Builder locationBoundsBuilder = new LatLngBounds.Builder();
    private AMap aMap;
    /**
     * These four lists are cleared and refilled on every showGuestList call, then handed to the
     * participant-list and invite screens.
     */
    protected ArrayList<CountedGuest> goingGuests = new ArrayList<>();
    protected ArrayList<CountedGuest> notGoingGuests = new ArrayList<>();
    protected ArrayList<CountedGuest> pendingGuests = new ArrayList<>();
    protected ArrayList<CountedGuest> maybeGuests = new ArrayList<>();
    /**
     * Set when the edit menu item is chosen so onHiddenChanged does not reload over the edit;
     * onEventLoaded and the next time the page is shown both reset it.
     */
    private boolean isEditingEvent = false;
    /**
     * When true, showEventInfo swaps the top bar's left icon for a close icon.
     */
    private boolean isPopup = false;
    /**
     * One-shot flag: showEventInfo clears it before showing the share dialog, so later reloads of
     * the same page do not prompt again.
     */
    private boolean isAfterCreate = false;
    /**
     * Recomputed by each onEventLoaded; true hides the going view and the invite entry and turns
     * off guest inviting from the guest list.
     */
    protected boolean isEventPast = false;
    public EventView.EventPresenter presenter;
    Unbinder unbinder;
    /**
     * Bound to the main looper so the location retries touch views on the UI thread; onDestroyView
     * empties it.
     */
    private final Handler locationHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.fab_event_detail_chat)
    FloatingActionButton fab_event_detail_chat;

    @BindView(R.id.ll_event_chat)
    LinearLayout ll_event_chat;

    @BindView(R.id.tv_chat_media)
    KeyValueTextView tv_chat_media;

    @BindView(R.id.tv_agenda)
    KeyValueTextView tv_agenda;

    @BindView(R.id.tv_to_do_list)
    KeyValueTextView tv_to_do_list;

    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;

    @BindView(R.id.tv_event_title)
    CustomTextView tv_event_title;

    @BindView(R.id.ll_view_on_activities_feed)
    LinearLayout ll_view_on_activities_feed;

    @BindView(R.id.tv_event_dateTime)
    CustomTextView tv_event_dateTime;

    @BindView(R.id.tv_location_name)
    CustomTextView tv_location_name;

    @BindView(R.id.tv_location_address)
    CustomTextView tv_location_address;

    @BindView(R.id.tv_eventHost)
    public CustomTextView tv_eventHost;

    @BindView(R.id.tv_eventRSVPDeadLine)
    CustomTextView tv_eventRSVPDeadLine;

    @BindView(R.id.tv_view_more)
    CustomTextView tv_view_more;

    @BindView(R.id.tv_event_details)
    CustomTextView tv_event_details;

    @BindView(R.id.tv_event_location)
    CustomTextView tv_event_location;

    @BindView(R.id.tv_multimedia)
    CustomTextView tv_multimedia;

    @BindView(R.id.ll_event_details)
    LinearLayout llEventDetails;

    @BindView(R.id.ll_event_media)
    LinearLayout llEventMedia;

    @BindView(R.id.rv_multimedia)
    RecyclerView rv_multimedia;

    @BindView(R.id.fl_event_map)
    FrameLayout fl_event_map;

    @BindView(R.id.top_bar)
    public BusinessTopBarView view_topBar;

    @BindView(R.id.view_guest_icon_list)
    GuestIconListView view_guest_icon_list;

    @BindView(R.id.switch_share_track)
    public SettingsSwitchItemView switch_share_track;

    @BindView(R.id.switch_share_link)
    SettingsSwitchItemView switch_share_link;

    @BindView(R.id.tv_share_event)
    View tv_share_event;

    @BindView(R.id.view_going_not_going)
    public EventGoingNotGoingView view_going_not_going;

    @BindView(R.id.ll_gmf)
    LinearLayout ll_gmf;

    @BindView(R.id.tv_invite_friend)
    public CustomTextView tv_invite_friend;

    @BindView(R.id.divider_switch_share_link)
    View divider_switch_share_link;

    @BindView(R.id.tv_you_are_going)
    CustomTextView tv_you_are_going;

    @BindView(R.id.ll_guest_list_details)
    LinearLayout llGuestListDetails;

    @BindView(R.id.tv_guest_going)
    CustomTextView tv_guest_going;

    @BindView(R.id.tv_guest_not_going_and_pending)
    public CustomTextView tv_guest_not_going_and_pending;

    @BindView(R.id.divider_above_selected_location)
    View divider_above_selected_location;

    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;

    @BindView(R.id.view_event_detail_divider)
    View view_event_detail_divider;

    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;

    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;

    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;

    @BindView(R.id.tv_comment)
    public CustomTextView tv_comment;

    @BindView(R.id.tv_like)
    public CustomTextView tv_like;

    @BindView(R.id.tv_reaction)
    public CustomTextView tv_reaction;

    @BindView(R.id.ll_reactions)
    public RelativeLayout llIcons;

    @BindView(R.id.ivLove)
    public ImageView ivLove;

    @BindView(R.id.ivLike)
    public ImageView ivLike;

    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;

    @BindView(R.id.view_divider)
    View viewDivider;

    /**
     * Builds a plain page. "is_popup" and "is_after_create" are not put, so onActivityCreated
     * reads both as false.
     */
    public static Fragment newInstance(String eventId, String eventType) {
        Fragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        args.putString("event_type", eventType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also sets "is_after_create", so the first showEventInfo for a host who can invite pops the
     * share-link dialog once.
     */
    public static Fragment newPopupInstance(String eventId, String eventType) {
        Fragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        args.putString("event_type", eventType);
        args.putBoolean("is_popup", true);
        args.putBoolean("is_after_create", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts "web_id" but no "event_id", so eventId is null until a loaded event supplies it through
     * onEventLoaded.
     */
    public static Fragment newWebInstance(String webId, String eventType) {
        Fragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putString("web_id", webId);
        args.putString("event_type", eventType);
        args.putBoolean("is_popup", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports to BaseFragment2 that this page does not support swipe-back.
     */
    @Override
    public boolean canSwipeBack() {
        return false;
    }

    /**
     * The presenter is created before binding, and setupMapAndTopBar must follow ButterKnife.bind
     * because it uses the bound map container and top bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_detail, container, false);
        presenter = new EventPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        setupMapAndTopBar();
        return view;
    }

    /**
     * setupMultimediaList runs before the load calls because showMultimedia, reached later through
     * the presenter, writes into multimediaAdapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eventId = getArguments().getString("event_id");
        eventType = getArguments().getString("event_type");
        webId = getArguments().getString("web_id");
        isPopup = getArguments().getBoolean("is_popup", false);
        isAfterCreate = getArguments().getBoolean("is_after_create", false);

        Logger.log("EventType : " + eventType);

        // Event type "1" hides the "view on activities feed" row; every other type leaves it as
        // laid out.
        if ("1".equals(eventType))
            ll_view_on_activities_feed.setVisibility(View.GONE);
        setupMultimediaList();
        // Both loads are always issued, with webId null for normal pages and eventId null for web
        // pages.
        presenter.loadEventByWebId(webId);
        presenter.loadEvent(eventId, eventType);
    }

    /**
     * Request code 20 is what the edit menu item registers with setTargetFragment; result 123
     * carries the edited EventInfo under "eventInfo". That object goes to the presenter and is
     * also posted on EventBus with code 2 so other subscribers learn of the change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == 123) {
            if (getMainActivity() != null)
                getMainActivity().refreshPages();
            EventInfo eventInfo = data.getParcelableExtra("eventInfo");
            presenter.updateEvent(eventInfo);
            EventBus.getDefault().post(new EventChangedMessage(eventInfo, 2));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are dropped before unbinding; a retry that ran after unbind would read
        // the location text views that unbind has released.
        locationHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * The null checks skip a second map setup when the view is rebuilt while this instance still
     * holds a map. googleMap is filled later by onMapReady and aMap by the inline callback, and
     * the retry loop in updateEventLocation waits on whichever SDK is available.
     */
    private void setupMapAndTopBar() {
        if(GoogleMapAvailability.isAvailable()) {
            if (googleMap == null) {
                GoogleMapUtil.initMap(getHostContext(), getChildFragmentManager(), fl_event_map, R.id.fl_event_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.initMap(getHostContext(), getChildFragmentManager(), fl_event_map, R.id.fl_event_map, true,
                        new AMapUtil.AMapReadyCallback() {
                            @Override
                            public void onMapReady(AMap aMapObj) {
                                aMap = aMapObj;
                            }
                        });
            }
        }

        // Any top bar click, whatever its clickType, opens the event menu anchored on the clicked
        // view.
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int clickType, View view) {
                showPopupMenu(view);
            }
        });
    }

    /**
     * All gestures are turned off so the map works as a still preview, and a tap hands off to an
     * external maps app instead.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Locale.US keeps a dot as decimal separator. For example a tap at 22.3, 114.2
                // with location name "Cafe A" gives "geo:22.300000,114.200000?q=Cafe%20A".
                String uri = String.format(Locale.US, "geo:%f,%f?q=%s",
                        latLng.latitude, latLng.longitude, Uri.encode(event.getLocationName()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // The activity starts only if some installed app resolves the geo intent;
                // otherwise the tap does nothing.
                if (mapIntent.resolveActivity(getHostContext().getPackageManager()) != null) {
                    getHostContext().startActivity(mapIntent);
                }
            }
        });
    }

    /**
     * The presenter decides whether the top bar shows the "more" icon that opens the edit/delete
     * menu.
     */
    @Override
    public void updateTopBarMenu(boolean isVisible) {
        if (isVisible) {
            view_topBar.setRightIcon(getResources().getDrawable(R.drawable.top_more_icon));
            view_topBar.showRightIcon();
        } else {
            view_topBar.hideRightIcon();
        }
    }

    @Override
    public void loadBanner(String bannerUrl) {
        ImageLoader.displayBanner(iv_event_banner, bannerUrl);
    }

    /**
     * Besides its parameters this method reads the event field for sharing flags, status,
     * reactions and counts, so it depends on onEventLoaded having run.
     */
    @Override
    public void showEventInfo(String eventTitle,
                              String eventStartTime,
                              String eventEndTime,
                              String eventHostedBy,
                              String eventRSVPDeadline,
                              String startAlarm,
                              String rsvpAlarm) {
        view_topBar.setTitle(eventTitle);
        if(isPopup)
            view_topBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));
        tv_event_title.setText(eventTitle);
        tv_event_dateTime.setText(DateUtil.formatEventDateTime(getHostContext(), eventStartTime, eventEndTime, 4));
        Drawable icon = getResources().getDrawable(R.drawable.chat_dialog_event_icon_calendar);
        Drawable icon2 = getResources().getDrawable(R.drawable.general_icon_reminder);
        // The reminder icon goes on the right of the date line when either the start alarm or the
        // RSVP alarm is non-empty; only when both are empty is the calendar icon shown alone.
        if (TextUtils.isEmpty(startAlarm) && TextUtils.isEmpty(rsvpAlarm)) {
            tv_event_dateTime.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            tv_event_dateTime.setCompoundDrawablesWithIntrinsicBounds(icon, null, icon2, null);
        }
        tv_eventHost.setText(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_private_event_hosted_by), eventHostedBy));
        tv_eventRSVPDeadLine.setText(String.format(Locale.getDefault(), getString(R.string.event_detail_rsvp_deadline), DateUtil.formatDate(eventRSVPDeadline)));

        // The share-link switch appears only when share status is 1 and the user is host.
        if (canShareLink()) {
            divider_switch_share_link.setVisibility(View.VISIBLE);
            tv_share_event.setVisibility(View.VISIBLE);
            // The listener is attached only while the switch is not yet visible, which is the
            // first pass; later calls to this method reuse it.
            if (switch_share_link.getVisibility() != View.VISIBLE) {
                switch_share_link.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        // The enabled flag also stops a second request: the switch stays disabled
                        // until onShareLinkUpdated re-enables it, and toggles in that window send
                        // nothing.
                        if (switch_share_link.isEnabled()) {
                            // do not update for the initial selected status of the switch
                            switch_share_link.setEnabled(false);
                            presenter.updateShareLink(eventType, eventId, isChecked);
                        }
                    }
                });
            }
            // Reflects the server's share-link state each time the event info is shown.
            switch_share_link.setSwitchChecked(event.isShareLinkEnabled());
            switch_share_link.setVisibility(View.VISIBLE);
        } else {
            divider_switch_share_link.setVisibility(View.GONE);
            switch_share_link.setVisibility(View.GONE);
        }

        if (canInviteFriends()) {
            updateInviteVisibility(event);
            tv_share_event.setVisibility(View.VISIBLE);
            // The flag is cleared before the dialog so a reload triggered while the dialog is open
            // will not stack a second one.
            if (isAfterCreate) {
                isAfterCreate = false;
                showShareLinkDialog();
            }
        } else {
            tv_invite_friend.setVisibility(View.GONE);
            tv_share_event.setVisibility(View.GONE);
        }

        // For an event that has not ended the going/not-going control is offered; for a past one
        // it is hidden, and "you are going" appears only when status is 2.
        if (isEventPast == false) {
            tv_you_are_going.setVisibility(View.GONE);
            updateGoingView(true, event);
        } else {
            updateGoingView(false, event);
            if (event.getStatus() == 2)
                tv_you_are_going.setVisibility(View.VISIBLE);
        }

        // All three reaction icons start hidden so a type whose count dropped to zero since the
        // last load disappears.
        ivLike.setVisibility(View.GONE);
        ivLove.setVisibility(View.GONE);
        ivHaHa.setVisibility(View.GONE);

        // Sums every reaction count and shows an icon for each type with a positive count.
        // Example: type 1 count 3, type 2 count 0, type 3 count 2 gives a total of 5, shows the
        // like and haha icons, keeps love hidden, and tv_reaction reads "5".
        int totalCount = 0;
        if (event != null && event.getReactions() != null) {
            for(int i=0; i<event.getReactions().size(); i++){
                totalCount += event.getReactions().get(i).getCount();

                if(event.getReactions().get(i).getCount() > 0){
                    String url = event.getReactions().get(i).getIconUrl();
                    switch (event.getReactions().get(i).getType()){
                        case 1:
                            ImageLoader.display(ivLike, url);
                            ivLike.setVisibility(View.VISIBLE);
                            break;

                        case 2:
                            ImageLoader.display(ivLove, url);
                            ivLove.setVisibility(View.VISIBLE);
                            break;

                        case 3:
                            ImageLoader.display(ivHaHa, url);
                            ivHaHa.setVisibility(View.VISIBLE);
                            break;
                    }

                    if(event.getUserReaction() != null){
                        ImageLoader.display(iv_like_btn, event.getUserReaction().getIconUrl());
                        tv_like.setText(event.getUserReaction().getLabel());
                    } else{
                        // If several reaction settings are marked selected, each one overwrites
                        // the button in turn, so the last selected setting is what remains.
                        if(SessionManager.getReactionSettings().size() > 0){
                            for(int j=0; j<SessionManager.getReactionSettings().size(); j++){
                                if(SessionManager.getReactionSettings().get(j).isSelected()) {
                                    ImageLoader.display(iv_like_btn, SessionManager.getReactionSettings().get(j).getIconUrl());
                                    tv_like.setText(SessionManager.getReactionSettings().get(j).getLabel());
                                }
                            }
                        }
                    }
                }
            }
        }

        if (totalCount > 0) {
            tv_reaction.setText(Integer.toString(totalCount));
            tv_reaction.setVisibility(View.VISIBLE);
        } else
            tv_reaction.setVisibility(View.GONE);
        // Comment count is shown even when zero; unlike the reaction total it is never hidden.
        tv_comment.setText(Integer.toString(event.getCommentCount()));

        // Colour is reset to grey first so that after the user removes a reaction the label does
        // not keep the previous type's colour.
        tv_like.setTextColor(getResources().getColor(R.color.grey));
        if(event.getUserReaction() != null){
            Logger.log("getUser_event_reaction:" + event.getUserReaction().getIconUrl());
            ImageLoader.display(iv_like_btn, event.getUserReaction().getIconUrl());
            tv_like.setText(event.getUserReaction().getLabel());

            // Types 1, 2 and 3 each get their own label colour; any other type stays grey.
            if (event.getUserReaction().getType() == 1)
                tv_like.setTextColor(getResources().getColor(R.color.blue));
            else if (event.getUserReaction().getType() == 2)
                tv_like.setTextColor(getResources().getColor(R.color.colorAccent));
            else if (event.getUserReaction().getType() == 3)
                tv_like.setTextColor(getResources().getColor(R.color.yellow_haha));
        }
        else{
            if(SessionManager.getReactionSettings().size() > 0){
                for(int i=0; i<SessionManager.getReactionSettings().size(); i++){
                    if(SessionManager.getReactionSettings().get(i).isSelected()) {
                        ImageLoader.display(iv_like_btn, SessionManager.getReactionSettings().get(i).getIconUrl());
                        tv_like.setText(SessionManager.getReactionSettings().get(i).getLabel());
                    }
                }
            }
        }

        // A long press opens the reaction picker over a blurred snapshot of the current content
        // view when one exists, passing the event's id, type and the user's current reaction.
        ll_like.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ReactionFragment fragment = ReactionFragment.newInstance(false);
                View contentView = getMainActivity().getContentView();
                if (contentView != null) {
                    fragment.blurBitmap = ImageLoader.getBlurBitmap(contentView);
                }

                fragment.eventId = event.getEventId();
                fragment.eventType = event.getEventType();
                fragment.currentReaction = event.getUserReaction();

                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), fragment);
                return true;
            }
        });

        // With an existing reaction, a tap sends that reaction's type with action "3"; without one
        // it sends action "1" for each selected default reaction, so several selected settings
        // produce several requests.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event.getUserReaction() != null){
                    presenter.sendReaction(event.getEventType() + "", event.getEventId() + "", event.getUserReaction().getType() + "", "3");

                } else{
                    if(SessionManager.getReactionSettings().size() > 0){
                        for(int i=0; i<SessionManager.getReactionSettings().size(); i++){
                            if(SessionManager.getReactionSettings().get(i).isSelected()) {
                                presenter.sendReaction(event.getEventType() + "", event.getEventId() + "", SessionManager.getReactionSettings().get(i).getType() + "", "1");
                            }
                        }
                    }
                }
            }
        });

        // Opens the full reaction breakdown; eventType and eventId are parsed here, so both must
        // be numeric strings.
        llIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
                fragment.eventName = event.getName();
                fragment.eventType = Integer.parseInt(eventType);
                fragment.eventId = Long.parseLong(eventId);

                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), fragment);
            }
        });

        // Opens the comments list for this event, using eventType as post type and eventId as post
        // id.
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsFragment fragment = new CommentsFragment();
                fragment.postType = Integer.parseInt(eventType);
                fragment.postId = Long.parseLong(eventId);

                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), fragment);
            }
        });
    }

    /**
     * Marks the event as pending on any ActivityMainFragment among the current fragment's children
     * so that feed can pick it up; with no such child nothing changes.
     */
    private void refreshActivityFeed() {
        List<Fragment> list = getMainActivity().getCurrentFragment().getChildFragmentManager().getFragments();

        if (list != null && list.size() > 0) {
            for (Fragment fragment : list) {
                if (fragment instanceof ActivityMainFragment) {
                    ActivityMainFragment activityMainFragment = (ActivityMainFragment) fragment;
                    activityMainFragment.setHasPendingEvent(true);
                    activityMainFragment.setPendingEventId(Long.parseLong(eventId));
                }
            }
        }
    }

    /**
     * Nothing is shared unless the event has a non-empty image URL. Under a simplified Chinese
     * locale the share dialog from DialogUtils is used, whose own callback can fall back to the
     * plain text share; every other locale goes straight to the system share sheet.
     */
    private void shareEvent() {
        if (event != null && !TextUtils.isEmpty(event.getImageUrl())) {
            String imageUrl = event.getImageUrl();

            if (SessionManager.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                DialogUtils.showShareDialog(getActivity(),
                        6,
                        "🎈" + event.getName(),
                        "乐程，您的人工智能活动助理\n约啥都行！",
                        imageUrl,
                        event.getWebUrl() + "",

                        new DialogUtils.ShareCallback() {
                            @Override
                            public void onShare() {
                                shareEventText();
                            }
                        },
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
            } else
                shareEventText();
        }
    }

    /**
     * Date and location come from the on-screen text views rather than the event, so the text is
     * only complete after showEventInfo and updateEventLocation have filled them.
     */
    private void shareEventText() {
        String shareText = String.format(getString(R.string.event_detail_share_text),
                "🎈",
                event.getName(),
                tv_event_dateTime.getText(),
                tv_event_location.getText(),
                event.getImageUrl(),
                "https://www.app.example");

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        // createChooser makes the system show the app picker each time instead of reusing a
        // default share target.
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.event_detail_share_event)));
    }

    /**
     * On failure the switch is flipped back while still disabled, so the guarded listener does not
     * send another request; only then is it re-enabled.
     */
    @Override
    public void onShareLinkUpdated(boolean success) {
        if (!success) {
            switch_share_link.setSwitchChecked(!switch_share_link.isSwitchOn());
        }
        switch_share_link.setEnabled(true);
    }

    /**
     * Ignored when the fragment is not ready. An empty description hides the whole details block
     * and its divider.
     */
    @Override
    public void showEventDetails(String eventDescription, EventInfo eventInfo) {
        if (isFragmentReady()) {
            if (TextUtils.isEmpty(eventDescription)) {
                llEventDetails.setVisibility(View.GONE);
                view_event_detail_divider.setVisibility(View.GONE);
            } else {
                llEventDetails.setVisibility(View.VISIBLE);
                view_event_detail_divider.setVisibility(View.VISIBLE);
                tv_event_details.setMaxLines(7);
                tv_event_details.setText(eventDescription);
                // The line count is only known after layout, so a one-time layout listener decides
                // on ellipsizing: for example a description laid out in 10 lines gets an end
                // ellipsis and a "view more" link, while one of 5 lines shows in full.
                tv_event_details.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Layout layout = tv_event_details.getLayout();
                        if (layout != null) {
                            if (layout.getLineCount() > 7) {
                                tv_event_details.setEllipsize(TextUtils.TruncateAt.END);
                                tv_view_more.setVisibility(View.VISIBLE);
                            } else {
                                tv_event_details.setEllipsize(null);
                                tv_view_more.setVisibility(View.GONE);
                            }
                        }
                        // Removed after the first pass, even when no layout existed yet, so a
                        // later layout cannot undo what the "view more" click did.
                        tv_event_details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * The literal string "null" is treated the same as an empty location; in that case the text
     * falls back to the TBC label and the location row and map are hidden.
     */
    @Override
    public void updateEventLocation(String eventLocation, String eventAddress, String lat, String lan) {
        Logger.log("updateEventLocation Location : " + eventLocation);
        Logger.log("updateEventLocation Address : " + eventAddress);

        if (!TextUtils.isEmpty(eventLocation) && !eventLocation.equals("null")) {
            divider_above_selected_location.setVisibility(View.VISIBLE);
            ll_selected_location.setVisibility(View.VISIBLE);
            tv_event_location.setText(eventLocation);
            if (!TextUtils.isEmpty(eventLocation))
                tv_location_name.setText(eventLocation);
            if (!TextUtils.isEmpty(eventAddress))
                tv_location_address.setText(eventAddress);

            // The map is shown only when both coordinates are present and not "null"; they are
            // parsed with Double.parseDouble.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lan) && !lat.equals("null") && !lan.equals("null")) {
                ll_gmf.setVisibility(View.VISIBLE);
                latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lan));

                final Handler handler = locationHandler;
                // Earlier retry loops are dropped first so repeated location updates do not run
                // several loops at once.
                handler.removeCallbacksAndMessages(null);

                // retry every second until the map is ready
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Polls once a second until the map object exists. Example: if the map
                        // becomes ready 2.5 s after the first run, the runnable runs at 0, 1, 2
                        // and 3 s and draws at the 3 s run.
                        if(GoogleMapAvailability.isAvailable()) {
                            if (googleMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {
                                GoogleMapUtil.showLocation(googleMap, latLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                            }
                        } else{
                            if (aMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {
                                // AMap uses its own LatLng type, so the stored Google coordinates
                                // are copied into it.
                                com.amap.api.maps2d.model.LatLng latLng1 = new com.amap.api.maps2d.model.LatLng(latLng.latitude, latLng.longitude);
                                AMapUtil.showLocation(aMap, latLng1, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                                // Unlike the Google path, this tap handler takes the place name
                                // from the on-screen text view, not from the event.
                                aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                    @Override
                                    public void onMapClick(com.amap.api.maps2d.model.LatLng latLng) {
                                        String uri = String.format(Locale.US, "geo:%f,%f?q=%s",
                                                latLng.latitude, latLng.longitude, Uri.encode(tv_location_name.getText().toString()));
                                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        if (mapIntent.resolveActivity(getHostContext().getPackageManager()) != null) {
                                            getHostContext().startActivity(mapIntent);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        } else {
            tv_event_location.setText(R.string.event_detail_tbc);
            divider_above_selected_location.setVisibility(View.GONE);
            ll_selected_location.setVisibility(View.GONE);
            ll_gmf.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list replaces the header text and hides the media grid; otherwise the header shows
     * the count and the adapter is given its current items together with the new list.
     */
    @Override
    public void showMultimedia(List<EventMedia> eventMediaList) {
        ArrayList<Object> mediaListDesUpdate = new ArrayList<Object>();
        mediaListDesUpdate.addAll(eventMediaList);
        if (eventMediaList.size() == 0) {
            tv_multimedia.setText(getHostContext().getString(R.string.event_detail_multimedia_empty));
            llEventMedia.setVisibility(View.GONE);
        } else {
            tv_multimedia.setText(String.format(Locale.getDefault(), getHostContext().getString(R.string.event_detail_multimedia), eventMediaList.size()));
            llEventMedia.setVisibility(View.VISIBLE);

            multimediaAdapter.updateItems(multimediaAdapter.getItems(), mediaListDesUpdate);
        }
    }

    @Override
    public void showGuestList(ArrayList<CountedGuest> guests) {
        if (isFragmentReady()) {
            ArrayList<CountedGuest> guestsSorted = new ArrayList<>();
            if (guests != null) {
                // For event type "2", when the viewer is not the host, every guest other than the
                // viewer whose isHidden() is false is anonymized in place, so later steps see the
                // cleared avatar and names.
                if (eventType.equals("2")) {
                    for (CountedGuest countedGuest : guests) {
                        if (countedGuest.isHidden() == false && !isHost() && !countedGuest.getUser().getId().equals(SessionManager.getCurrentUser().getId())) {
                            anonymizeGuest(countedGuest);
                        }
                    }
                }

                // Only status 2 guests go into the icon strip. For type "1" all of them are kept;
                // otherwise anonymized guests are kept apart and appended after the sorted ones,
                // which also keeps their null nicknames out of the case-insensitive comparison.
                ArrayList<CountedGuest> sGuests = new ArrayList<>();
                ArrayList<CountedGuest> hideGuests = new ArrayList<>();
                for (CountedGuest countedGuest : guests) {
                    if (countedGuest.getStatus() == 2) {
                        if (eventType.equals("1")) {
                            sGuests.add(countedGuest);
                        } else {
                            if (countedGuest.isHidden() || isHost() || countedGuest.getUser().getId().equals(SessionManager.getCurrentUser().getId())) {
                                sGuests.add(countedGuest);
                            } else {
                                hideGuests.add(anonymizeGuest(countedGuest));
                            }
                        }
                    }
                }

                Collections.sort(sGuests, new Comparator<CountedGuest>() {
                    @Override
                    public int compare(CountedGuest o1, CountedGuest o2) {
                        return o1.getUser().getNickname().compareToIgnoreCase(o2.getUser().getNickname());
                    }
                });

                guestsSorted.addAll(sGuests);
                guestsSorted.addAll(hideGuests);
            }
            if (view_guest_icon_list != null) {
                view_guest_icon_list.setItems(guestsSorted);
            }

            // Going guests whose user still has an avatar; anonymized guests have had theirs set
            // to null and so are not counted here.
            ArrayList<CountedGuest> guestverifiedGuest = new ArrayList<>();

            maybeGuests.clear();
            goingGuests.clear();
            notGoingGuests.clear();
            pendingGuests.clear();
            if (guests != null) {
                for (int i = 0; i < guests.size(); i++) {
                    // Status 2 fills going, 3 not going, 1 pending and 4 maybe; the case 4 entry
                    // falls into default, which only breaks, and other statuses are skipped.
                    switch (guests.get(i).getStatus()) {
                        case 2:
                            goingGuests.add(guests.get(i));
                            if (guests.get(i).getUser().getAvatar() != null) {
                                guestverifiedGuest.add(guests.get(i));
                            }
                            break;
                        case 3:
                            notGoingGuests.add(guests.get(i));
                            break;
                        case 1:
                            pendingGuests.add(guests.get(i));
                            break;
                        case 4:
                            maybeGuests.add(guests.get(i));
                        default:
                            break;
                    }
                }
            }

            // Example: 5 going guests of whom 3 have avatars fill the going text with 5 and 3.
            tv_guest_going.setText(String.format(Locale.getDefault(), getString(R.string.event_detail_going_count), goingGuests.size(), guestverifiedGuest.size()));
            tv_guest_not_going_and_pending.setText(String.format(Locale.getDefault(), getString(R.string.event_detail_not_going_count), notGoingGuests.size(), pendingGuests.size()));
        }
    }

    /**
     * Mutates the guest's user object and returns the same guest, so the caller's list holds the
     * anonymized data too.
     */
    private CountedGuest anonymizeGuest(CountedGuest guest) {
        guest.getUser().setAvatar(null);
        guest.getUser().setName(getString(R.string.event_detail_un_track_user));
        guest.getUser().setEmail("");
        guest.getUser().setNickname(null);
        return guest;
    }

    /**
     * eventId is replaced with the loaded id, so a page opened by web id gets a numeric id for
     * later loads and parsing.
     */
    @Override
    public void onEventLoaded(EventInfo eventInfo) {
        eventId = eventInfo.getEventId() + "";
        event = eventInfo;
        isEditingEvent = false;

        // Only status 2 enables the to-do entry; agenda and chat media are enabled in both
        // branches.
        if (eventInfo.getStatus() == 2) {
            tv_to_do_list.setEnabled(true);
            tv_agenda.setEnabled(true);
            tv_chat_media.setEnabled(true);
        } else {
            tv_to_do_list.setEnabled(false);
            tv_agenda.setEnabled(true);
            tv_chat_media.setEnabled(true);
        }

        Date now = new Date();
        Date endDate = DateUtil.parseDate(eventInfo.getEndTime());
        // An end time that fails to parse counts as past. Example: end 10:00 checked at 10:05
        // gives true; at 09:55 gives false.
        isEventPast = endDate == null || (endDate != null && endDate.getTime() < now.getTime());
    }

    @Override
    public void onEventUpdated(EventUpdate eventUpdate) {
    }

    /**
     * The argument is not read; visibility depends only on isEventPast.
     */
    private void updateInviteVisibility(EventInfo eventInfo) {
        if (isEventPast == false) {
            tv_invite_friend.setVisibility(View.VISIBLE);
        } else {
            tv_invite_friend.setVisibility(View.GONE);
        }
    }

    /**
     * The going control shows only when asked and the status is 1, 2 or 3; status 4 or any other
     * value hides it.
     */
    protected void updateGoingView(boolean show, EventInfo info) {
        if (show && (info.getStatus() == 2 || info.getStatus() == 3 ||
                info.getStatus() == 1)) {
            view_going_not_going.setVisibility(View.VISIBLE);
            view_going_not_going.setGoingStatus(getMainActivity(), info.getStatus(), eventType, eventId);
        } else {
            view_going_not_going.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChatMedia(String chatMedia) {
        tv_chat_media.setValue(chatMedia);
    }

    @Override
    public void showAgenda(String agenda) {
        tv_agenda.setValue(agenda);
    }

    @Override
    public void showToDoList(String toDoList) {
        tv_to_do_list.setValue(toDoList);
    }

    /**
     * The dialog cannot be cancelled. OK removes the stored invitation, refreshes the home page
     * and goes back, but only when the home fragment exists; otherwise the dialog closes and the
     * page stays.
     */
    @Override
    public void showDeleteInvitationDialog(final EventInfo eventInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setMessage(String.format(Locale.getDefault(), getMainActivity().getString(R.string.chats_message_event_invitation_deleted), eventInfo.getInviter().getName()));
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getMainActivity().getHomeFragment() != null) {
                    ConversationDao.deleteEventInvitation(AppContext.getContext(), eventInfo);
                    getMainActivity().getHomeFragment().refresh();
                    getMainActivity().onBackPressed();
                }
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtils.showDialog(dialog);
    }

    /**
     * Reloads this event and flags it as pending on the activity feed.
     */
    @Override
    public void onDataRefreshed(Object object) {
        presenter.loadEvent(eventId, eventType);

        refreshActivityFeed();
    }

    /**
     * ButterKnife routes clicks on all listed views to this one switch.
     */
    @OnClick({
            R.id.ll_guest_list_details,
            R.id.view_guest_icon_list,
            R.id.tv_to_do_list,
            R.id.tv_invite_friend,
            R.id.tv_chat_media,
            R.id.tv_agenda,
            R.id.fab_event_detail_chat,
            R.id.tv_share_event,
            R.id.tv_view_more
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_guest_icon_list:
            case R.id.ll_guest_list_details:
                // Inviting from the guest list is allowed only for the host of a type "2" event
                // that has not ended.
                boolean canInvite = false;
                if (isHost() && eventType.equals("2") && !isEventPast) {
                    canInvite = true;
                }
                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), EventParticipantListFragment.newInstance(new ParticipantList.EventParticipantQueryBuilder()
                        .setGoingGuests(goingGuests)
                        .setNotGoingGuests(notGoingGuests)
                        .setPendingGuests(pendingGuests)
                        .setEventId(eventId)
                        .setEventType(eventType)
                        .setCanInvite(canInvite)
                        .setHost(isHost())
                        .build()));
                break;
            // Each chat entry opens the event's group conversation and differs only in the integer
            // passed as the fourth argument.
            case R.id.fab_event_detail_chat:
                ConversationUtil.openChatPage(String.valueOf(event.getConversationId()),
                        Conversation.ConversationType.GROUP,
                        getHostContext(),
                        0,
                        event.getName());
                break;
            case R.id.tv_share_event:
                shareEvent();
                break;
            case R.id.tv_view_more:
                // Lifts the seven-line limit set in showEventDetails and hides the link that
                // called it.
                tv_event_details.setMaxLines(Integer.MAX_VALUE);
                tv_event_details.setEllipsize(null);
                tv_view_more.setVisibility(View.GONE);
                break;
            case R.id.tv_chat_media:
                ConversationUtil.openChatPage(String.valueOf(event.getConversationId()),
                        Conversation.ConversationType.GROUP,
                        getHostContext(),
                        1,
                        event.getName());
                break;
            case R.id.tv_invite_friend:
                // The users already going are passed along with the event to the add-participants
                // screen.
                ArrayList<User> users = new ArrayList<>();
                for (CountedGuest countedGuest : goingGuests) {
                    users.add(countedGuest.getUser());
                }
                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), EventAddParticipantsFragment.createWithEventInfo(event, true, users));
                break;
            case R.id.tv_to_do_list:
                ConversationUtil.openChatPage(String.valueOf(event.getConversationId()),
                        Conversation.ConversationType.GROUP,
                        getHostContext(),
                        2,
                        event.getName());
                break;
            case R.id.tv_agenda:
                ConversationUtil.openChatPage(String.valueOf(event.getConversationId()),
                            Conversation.ConversationType.GROUP,
                            getHostContext(),
                            3,
                            event.getName());
                break;
        }
    }

    /**
     * Receives EventRefreshEvent posts from EventBus and reloads only when shouldRefresh is set.
     */
    @Subscribe
    public void onMessageEvent(EventRefreshEvent event) {
        Logger.log("RefreshEventDetailFragmentBus");
        if (event.shouldRefresh) {
            Logger.log("EventDetailFragment onMessageEvent setEventIdAndType");
            presenter.loadEvent(eventId, eventType);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again outside an edit the event reloads. During an edit, onActivityResult
        // brings the update instead, and the flag is cleared once the page is shown again.
        if (hidden == false && isEditingEvent == false) {
            presenter.loadEvent(eventId, eventType);
        } else {
            // Reached while hidden or while shown during an edit: a reaction made in
            // ReactionFragment is picked up by reloading once, then the static flag and last id
            // are reset so it is not handled twice.
            if (ReactionFragment.reacted) {
                ReactionFragment.reacted = false;

                presenter.loadEvent(eventId, eventType);
                ReactionFragment.lastEventId = -1;
            }
        }
        if (hidden == false) {
            isEditingEvent = false;
        }
    }

    /**
     * Sets up a 3-column grid with 5 dp spacing showing at most 10 items. The click handler checks
     * the type through event.getMediaList() by position but opens the viewer with the adapter's
     * item, so both lists are expected to be in the same order.
     */
    private void setupMultimediaList() {
        int space = DensityUtil.dpToPx(5, getHostContext());

        multimediaAdapter = new AlbumThumbRecyclerViewAdapter(getHostContext());
        multimediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Media type 3 is downloaded to a file named from the URL instead of being opened
                // in the viewer.
                if (event.getMediaList().get(position).getType() == 3) {
                    String link = event.getMediaList().get(position).getUrl();
                    CameraUtil.downloadFile(getHostContext(), link, URLUtil.guessFileName(link, null, null));
                    return;
                }
                EventMedia eventMedia = (EventMedia) multimediaAdapter.getItems().get(position);
                FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), EventDetailMultimediaViewPagerFragment.newInstance(new ArrayList<>(event.getMediaList()), event.getMediaList().indexOf(eventMedia)));
            }
        });
        multimediaAdapter.setMaxVisibleCount(10);
        rv_multimedia.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        rv_multimedia.setAdapter(multimediaAdapter);
        rv_multimedia.addItemDecoration(new SpaceItemDecoration(3, space, false));
        RecyclerViewUtil.disableItemAnimations(rv_multimedia);
    }

    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getHostContext(), v);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.event_detail_menu, popupMenu.getMenu());

        // Edit stays hidden unless the start time parses and is still ahead of now; a null event
        // or unparseable start also hides it. Delete is always offered.
        boolean isFutureEvent = false;
        if (event != null) {
            Date date = DateUtil.parseDate(event.getStartTime());
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                isFutureEvent = Calendar.getInstance().getTimeInMillis() < calendar.getTimeInMillis();
            }
        }

        if (!isFutureEvent) {
            popupMenu.getMenu().findItem(R.id.item_edit_event).setVisible(false);
        }

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit_event: {
                        // The flag is set before navigating so onHiddenChanged does not reload
                        // while editing, and target request 20 is the code onActivityResult
                        // checks.
                        isEditingEvent = true;
                        Fragment fragment = CreateEditNewEventFragment.newCalendarCreateFragment(false, null, event, null, null);
                        fragment.setTargetFragment(EventDetailFragment.this, 20);
                        FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), fragment);
                        break;
                    }
                    case R.id.item_delete_event: {
                        showDeleteEventDialog();
                        break;
                    }
                }
                // Returning false reports the click as not consumed here.
                return false;
            }
        });
    }

    /**
     * Cancel only dismisses; confirm hands the current event to the presenter, which decides what
     * follows.
     */
    private void showDeleteEventDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setTitle(getString(R.string.dialog_delete_event_title));
        builder.setMessage(getString(R.string.dialog_delete_event_content));

        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteEvent(event);
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        DialogUtils.showDialog(dialog);
    }

    /**
     * Closing is a back press on the main activity, so it leaves through the normal back stack.
     */
    @Override
    public void closePage() {
        getMainActivity().onBackPressed();
    }

    @Override
    public void setChatEntryVisible(boolean visible) {
        // The presenter controls whether the chat entries row is shown.
        ll_event_chat.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChatFabVisible(boolean visible) {
        if (visible) {
            fab_event_detail_chat.setVisibility(View.VISIBLE);
        } else {
            fab_event_detail_chat.setVisibility(View.GONE);
        }
    }

    /**
     * Role 1 is treated as host; before any event is loaded this is false.
     */
    public boolean isHost() {
        return event != null && event.getRole() == 1;
    }

    /**
     * Same rule as canShareLink: share status 1 and host. Unlike isHost it dereferences event
     * directly.
     */
    protected boolean canInviteFriends() {
        return event.getShareStatus() == 1 && isHost();
    }

    private boolean canShareLink() {
        return event.getShareStatus() == 1 && isHost();
    }

    /**
     * Confirm calls shareEvent, which does nothing when the event has no image URL.
     */
    private void showShareLinkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setMessage(getString(R.string.event_detail_ask_share));

        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareEvent();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtils.showDialog(dialog);
    }

}
