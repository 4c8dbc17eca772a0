/*
 * Shows one event's details: banner, title, time, host, RSVP deadline, description, location map,
 * multimedia grid, guest counts, reactions, comments, sharing and links into the event's group
 * chat. It is the view half of an MVP pair: onCreateView creates the presenter and binds the
 * views, onActivityCreated reads the arguments and asks the presenter to load, and the presenter
 * answers through the view methods such as setEventInfo, showEventInfo, showMembers and
 * updateEventLocation. showEventInfo reads the eventInfo and rsvpExpired fields that setEventInfo
 * stores, so it depends on setEventInfo having run first. The map is created asynchronously, so
 * updateEventLocation polls on a main-thread handler until a map object exists. Reloads come from
 * the edit screen's result, EventBus refresh events, onDataChanged and the fragment being shown
 * again.
 */
package com.ixrivel.ui.main.features.event;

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
import com.ixrivel.R;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.GridSpacingItemDecoration;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.EventParticipantList;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.model.api.response.ReactionCountRecord;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.ui.main.features.activity.ActivityMainFragment;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.view.EventGoingNotGoingView;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.more.SettingsSwitchItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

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
 * Implements OnMapReadyCallback so the Google map setup can hand its map to onMapReady; the AMap
 * path uses its own anonymous callback in initMap instead.
 */
public class EventDetailFragment extends BaseMvpFragment implements OnMapReadyCallback, EventDetailContract.EventDetailView {
    /**
     * Argument keys. A fragment gets either an event id or a web id: newInstance and
     * newAfterCreateInstance set the id, newWebInstance sets the web id, and the other key is then
     * absent.
     */
    private static final String ARG_EVENT_ID = "event_id";
    private static final String ARG_EVENT_TYPE = "event_type";
    private static final String ARG_WEB_ID = "web_id";
    private static final String ARG_IS_POPUP = "is_popup";
    private static final String ARG_IS_AFTER_CREATE = "is_after_create";


    /**
     * ButterKnife fills these fields in onCreateView and releases them in onDestroyView, so they
     * are only usable between those two calls; the public ones can also be reached from outside
     * this class.
     */
    @BindView(R.id.view_topBar)
    public BusinessTopBarView view_topBar;
    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;
    @BindView(R.id.tv_event_title)
    SourceSansTextView tv_event_title;
    @BindView(R.id.tv_eventHost)
    public SourceSansTextView tv_eventHost;
    @BindView(R.id.tv_event_dateTime)
    SourceSansTextView tv_event_dateTime;
    @BindView(R.id.tv_eventRSVPDeadLine)
    SourceSansTextView tv_eventRSVPDeadLine;
    @BindView(R.id.tv_event_details)
    SourceSansTextView tv_event_details;
    @BindView(R.id.tv_view_more)
    SourceSansTextView tv_view_more;
    @BindView(R.id.tv_multimedia)
    SourceSansTextView tv_multimedia;
    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;
    @BindView(R.id.rv_multimedia)
    RecyclerView rv_multimedia;
    @BindView(R.id.tv_location_name)
    SourceSansTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    SourceSansTextView tv_location_address;
    @BindView(R.id.view_going_not_going)
    public EventGoingNotGoingView view_going_not_going;
    @BindView(R.id.view_guest_icon_list)
    GuestIconListView view_guest_icon_list;
    @BindView(R.id.tv_guest_going)
    SourceSansTextView tv_guest_going;
    @BindView(R.id.tv_guest_not_going_and_pending)
    public SourceSansTextView tv_guest_not_going_and_pending;
    @BindView(R.id.ll_event_chat)
    LinearLayout ll_event_chat;
    @BindView(R.id.tv_chat_media)
    KeyValueTextView tv_chat_media;
    @BindView(R.id.tv_agenda)
    KeyValueTextView tv_agenda;
    @BindView(R.id.tv_to_do_list)
    KeyValueTextView tv_to_do_list;
    @BindView(R.id.ll_view_on_activities_feed)
    LinearLayout ll_view_on_activities_feed;

    @BindView(R.id.llEventMedia)
    LinearLayout llEventMedia;
    @BindView(R.id.ll_guest_list_details)
    LinearLayout llGuestListDetails;
    @BindView(R.id.ll_event_details)
    LinearLayout llEventDetails;
    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;
    @BindView(R.id.ll_gmf)
    LinearLayout ll_gmf;


    @BindView(R.id.fl_event_map)
    FrameLayout fl_event_map;
    @BindView(R.id.ivLove)
    public ImageView ivLove;
    @BindView(R.id.ivLike)
    public ImageView ivLike;
    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;
    @BindView(R.id.fab_event_detail_chat)
    FloatingActionButton fab_event_detail_chat;

    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;
    @BindView(R.id.tv_comment)
    public SourceSansTextView tv_comment;
    @BindView(R.id.tv_reaction)
    public SourceSansTextView tv_reaction;
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;
    @BindView(R.id.tv_like)
    public SourceSansTextView tv_like;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;

    @BindView(R.id.switch_share_track)
    public SettingsSwitchItemView switch_share_track;

    @BindView(R.id.view_event_detail_divider)
    View view_event_detail_divider;
    @BindView(R.id.tv_you_are_going)
    SourceSansTextView tv_you_are_going;
    @BindView(R.id.tv_invite_friend)
    public SourceSansTextView tv_invite_friend;
    @BindView(R.id.tv_share_event)
    View tv_share_event;
    @BindView(R.id.divider_above_selected_location)
    View divider_above_selected_location;
    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;
    @BindView(R.id.switch_share_link)
    SettingsSwitchItemView switch_share_link;
    @BindView(R.id.divider_switch_share_link)
    View divider_switch_share_link;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Bound to the main looper so the map retry runnable runs on the UI thread; onDestroyView
     * clears it so pending retries cannot touch views after unbinding.
     */
    private final Handler mapHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one of these two map fields is ever set, chosen by GoogleServiceUtil.isAvailable().
     * Each stays null until its provider reports that the map is ready.
     */
    private AMap aMap;
    private GoogleMap googleMap;
    /**
     * Set by updateEventLocation and read later by the retry runnable when a map becomes
     * available.
     */
    private LatLng eventLatLng = null;
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Filled by showMembers, which clears them first. The guest-list and invite click handlers
     * read them, so before the first showMembers they are empty.
     */
    protected ArrayList<EventMember> goingMembers = new ArrayList<EventMember>();
    protected ArrayList<EventMember> notGoingMembers = new ArrayList<EventMember>();
    protected ArrayList<EventMember> pendingMembers = new ArrayList<EventMember>();
    protected ArrayList<EventMember> declinedMembers = new ArrayList<EventMember>();

    /**
     * Created in setupMultimedia during onActivityCreated; showMultimedia assumes it already
     * exists.
     */
    private AlbumThumbRecyclerViewAdapter multimediaAdapter;
    public EventDetailContract.EventDetailPresenter presenter;
    /**
     * Null until the presenter calls setEventInfo. Most click handlers and showEventInfo
     * dereference it without a check, so they rely on the event having loaded.
     */
    protected EventInfo eventInfo;
    /**
     * eventId starts from the arguments but is overwritten by setEventInfo, so a fragment opened
     * by web id gets its numeric id only once the event has loaded.
     */
    private String eventId, eventType, webId;
    /**
     * True from choosing "edit" in the menu until the fragment is shown again or setEventInfo
     * runs. While it is true, onHiddenChanged skips its reload and the edit result arrives through
     * onActivityResult.
     */
    private boolean editingEvent = false;
    private boolean isPopup = false;
    /**
     * One-shot flag: the first showEventInfo that allows inviting clears it and asks whether to
     * share.
     */
    private boolean isAfterCreate = false;
    /**
     * Computed in setEventInfo. It decides whether RSVP controls, the invite button and the
     * requesting list are offered.
     */
    protected boolean rsvpExpired = false;

    /**
     * Plain entry point by event id and type, with neither popup nor after-create flag set.
     */
    public static Fragment newInstance(String eventId, String eventType) {
        Fragment fragment = new EventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EVENT_ID, eventId);
        bundle.putString(ARG_EVENT_TYPE, eventType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Used right after an event is created: both flags are set, so an admin is asked once whether
     * to share the new event.
     */
    public static Fragment newAfterCreateInstance(String eventId, String eventType) {
        Fragment fragment = new EventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EVENT_ID, eventId);
        bundle.putString(ARG_EVENT_TYPE, eventType);
        bundle.putBoolean(ARG_IS_POPUP, true);
        bundle.putBoolean(ARG_IS_AFTER_CREATE, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens by web id instead of event id; the presenter loads by that id and setEventInfo later
     * fills eventId.
     */
    public static Fragment newWebInstance(String webId, String eventType) {

        Fragment fragment = new EventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_WEB_ID, webId);
        bundle.putString(ARG_EVENT_TYPE, eventType);
        bundle.putBoolean(ARG_IS_POPUP, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before binding, but initMap must follow ButterKnife.bind
        // because it uses fl_event_map and view_topBar.
        View view = inflater.inflate(R.layout.frag_event_detail, container, false);
        presenter = new EventDetailPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        initMap();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is dereferenced without a check, so the fragment must be built through
        // one of the factory methods above. Missing strings come back as null.
        eventId = getArguments().getString(ARG_EVENT_ID);
        eventType = getArguments().getString(ARG_EVENT_TYPE);
        webId = getArguments().getString(ARG_WEB_ID);

        isPopup = getArguments().getBoolean(ARG_IS_POPUP, false);
        isAfterCreate = getArguments().getBoolean(ARG_IS_AFTER_CREATE, false);

        LogUtil.log("EventType : " + eventType);

        // Event type "1" hides the "view on activities feed" row; other types keep it.
        if ("1".equals(eventType)) {
            ll_view_on_activities_feed.setVisibility(View.GONE);
        }

        // Set up before any load is requested so the adapter exists when showMultimedia is called
        // back.
        setupMultimedia();
        presenter.loadByWebId(webId);
        presenter.setEventIdAndType(eventId, eventType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the one set with setTargetFragment when editing starts in
        // showEventMenu. Only that request with result code 123 applies the returned EventInfo.
        // The main activity is notified, the presenter gets the new info, and a calendar update is
        // posted with action value 2.
        if (requestCode == 20 && resultCode == 123) {
            if (getMainActivity() != null)
                getMainActivity().onEventUpdated();
            EventInfo eventInfo = (EventInfo) data.getParcelableExtra("eventInfo");
            presenter.updateEventInfo(eventInfo);
            EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(eventInfo, 2));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending map retries are dropped before unbinding, because a retry would otherwise read
        // tv_location_name after its view is gone.
        mapHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    private void initMap() {

        // Google Maps is used when the Play services check passes, and AMap otherwise. Each is set
        // up only if its map object is still null.
        if (GoogleServiceUtil.isAvailable()) {
            if (googleMap == null) {
                GoogleMapUtil.setupMap(getActivityContext(), getChildFragmentManager(), fl_event_map, R.id.fl_event_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.setupMap(getActivityContext(), getChildFragmentManager(), fl_event_map, R.id.fl_event_map, true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onMapReady(AMap map) {
                        aMap = map;
                    }
                });
            }
        }

        // Any top bar click opens the event menu, whatever side was tapped; the right icon is
        // shown only when showMoreMenu(true) is called.
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int side, View view) {
                showEventMenu(view);
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The geo URI uses the tapped point and the event's location title, for example
                // 22.3, 114.17 and "Park" give "geo:22.300000,114.170000?q=Park". Locale.US keeps
                // the decimal point a dot in any device locale.
                String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude, latLng.longitude, Uri.encode(eventInfo.getLocation_title()));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // resolveActivity is checked first so startActivity is not called when no
                // installed app handles geo URIs.
                if (intent.resolveActivity(getActivityContext().getPackageManager()) != null) {
                    getActivityContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showMoreMenu(boolean enabled) {
        if (enabled) {
            view_topBar.setRightIcon(getResources().getDrawable(R.drawable.top_more_icon));
            view_topBar.showRightIcon();
        } else
            view_topBar.hideRightIcon();
    }

    @Override
    public void showBanner(String bannerUrl) {
        ImageLoader.loadBanner(iv_event_banner, bannerUrl);
    }

    @Override
    public void showEventInfo(String title, String eventStartTime, String eventEndTime, String host, String rsvpDate, String calAlarm, String rsvpAlarm) {
        view_topBar.setTitle(title);
        view_topBar.setLeftIcon(getResources().getDrawable(R.drawable.back_blue));

        tv_event_title.setText(title);
        // The time range is formatted with mode 4 of DateUtil.formatTimeRange, and the result is
        // shown as it is returned.
        String timeDisplay = DateUtil.formatTimeRange(getActivityContext(), eventStartTime, eventEndTime, 4);
        tv_event_dateTime.setText(timeDisplay);

        Drawable calendarIcon = getResources().getDrawable(R.drawable.chat_dialog_event_icon_calendar);
        Drawable reminderIcon = getResources().getDrawable(R.drawable.general_icon_reminder);
        // The reminder icon is added on the right when either the calendar alarm or the RSVP alarm
        // is non-empty. Only when both are empty does the calendar icon stand alone.
        if (TextUtils.isEmpty(calAlarm) && (TextUtils.isEmpty(rsvpAlarm)))
            tv_event_dateTime.setCompoundDrawablesWithIntrinsicBounds(calendarIcon, null, null, null);
        else {
            tv_event_dateTime.setCompoundDrawablesWithIntrinsicBounds(calendarIcon, null, reminderIcon, null);
        }

        String eventHoster = String.format(Locale.getDefault()
                , getString(R.string.event_chat_profile_private_event_hosted_by)
                , host);
        tv_eventHost.setText(eventHoster);
        tv_eventRSVPDeadLine.setText(String.format(Locale.getDefault(),
                getString(R.string.event_detail_rsvp_deadline),
                DateUtil.formatDateTime(rsvpDate)));

        // The share-link switch is only for admins of events whose status is 1; everyone else gets
        // it hidden along with its divider.
        if (canShareLink()) {
            divider_switch_share_link.setVisibility(View.VISIBLE);
            tv_share_event.setVisibility(View.VISIBLE);
            if (switch_share_link.getVisibility() != View.VISIBLE) {
                switch_share_link.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
                    @Override
                    public void onCheckedChanged(boolean checked) {
                        // The switch disables itself while the request is in flight, so further
                        // toggles are ignored until onShareTrackUpdated re-enables it.
                        if (switch_share_link.isEnabled()) {
                            switch_share_link.setEnabled(false);
                            presenter.updateShareTrack(eventType, eventId, checked);
                        }
                    }
                });
            }
            switch_share_link.setSwitchChecked(eventInfo.getShare_track());
            switch_share_link.setVisibility(View.VISIBLE);
        } else {
            divider_switch_share_link.setVisibility(View.GONE);
            switch_share_link.setVisibility(View.GONE);
        }

        // Inviting uses the same admin and status 1 test as link sharing. updateInviteButton then
        // hides the invite button again once the RSVP deadline has passed.
        if (canInviteFriends()) {
            updateInviteButton(eventInfo);
            tv_share_event.setVisibility(View.VISIBLE);
            // The flag is cleared before the dialog opens, so later reloads that call
            // showEventInfo again do not ask a second time.
            if (isAfterCreate) {
                isAfterCreate = false;
                showShareDialog();
            }
        } else {
            tv_invite_friend.setVisibility(View.GONE);
            tv_share_event.setVisibility(View.GONE);
        }

        // Before the deadline the user can still change their RSVP. After it, the controls are
        // hidden and only a status of 2 shows the "you are going" label.
        if (!rsvpExpired) {
            tv_you_are_going.setVisibility(View.GONE);
            updateGoingNotGoing(true, eventInfo);
        } else {


            updateGoingNotGoing(false, eventInfo);
            // 2 = going
            if (2 == eventInfo.getEvent_user_status()) {

                tv_you_are_going.setVisibility(View.VISIBLE);
            }

        }

        // All three reaction icons are hidden first and then re-shown only for reactions that have
        // a count, so a reload drops icons whose count fell to zero.
        ivLike.setVisibility(View.GONE);
        ivLove.setVisibility(View.GONE);
        ivHaHa.setVisibility(View.GONE);
        int total_reaction_count = 0;

        // Sums every record's count into the total and shows an icon only for ids 1, 2 and 3 with
        // a positive count. For example, records (id 1, 3), (id 2, 0) and (id 5, 2) give a total
        // of 5 and show only ivLike.
        if (eventInfo != null && eventInfo.getReaction_count_record() != null) {
            for (int i = 0; i < eventInfo.getReaction_count_record().size(); i++) {
                total_reaction_count += eventInfo.getReaction_count_record().get(i).getReaction_count();
                if (eventInfo.getReaction_count_record().get(i).getReaction_count() > 0) {
                    String reaction_image_url = eventInfo.getReaction_count_record().get(i).getReaction_image_url();

                    switch (eventInfo.getReaction_count_record().get(i).getReaction_id()) {

                        case 1:
                            ImageLoader.load(ivLike, reaction_image_url);
                            ivLike.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ImageLoader.load(ivLove, reaction_image_url);
                            ivLove.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ImageLoader.load(ivHaHa, reaction_image_url);
                            ivHaHa.setVisibility(View.VISIBLE);
                            break;
                        default:

                            break;
                    }

                    if (eventInfo.getUser_event_reaction() != null) {
                        ImageLoader.load(iv_like_btn, eventInfo.getUser_event_reaction().getReaction_image_url());
                        tv_like.setText(eventInfo.getUser_event_reaction().getReaction_name());
                    } else {
                        if (UserSession.getReactions().size() > 0) {
                            for (int j = 0; j < UserSession.getReactions().size(); j++) {
                                if (UserSession.getReactions().get(j).is_default()) {
                                    ImageLoader.load(iv_like_btn, UserSession.getReactions().get(j).getReaction_empty_image_url());
                                    tv_like.setText(UserSession.getReactions().get(j).getReaction_name());
                                }

                            }
                        }
                    }

                }

            }
        }

        // A total of zero hides the count instead of showing "0".
        if (total_reaction_count > 0) {
            tv_reaction.setText(Integer.toString(total_reaction_count));
            tv_reaction.setVisibility(View.VISIBLE);

        } else {
            tv_reaction.setVisibility(View.GONE);
        }

        // The comment count is shown even when it is zero, unlike the reaction total.
        tv_comment.setText(Integer.toString(eventInfo.getComment_count()));

        // The label is reset to grey first, so a reaction removed since the last load does not
        // keep its old color.
        tv_like.setTextColor(getResources().getColor(R.color.grey));

        // With a reaction of their own, the user sees that reaction's image and name, colored by
        // id 1, 2 or 3. Without one, every reaction marked default in the session list supplies
        // its empty image and name.
        if (eventInfo.getUser_event_reaction() != null) {
            LogUtil.log("getUser_event_reaction:" + eventInfo.getUser_event_reaction().getReaction_image_url());
            ImageLoader.load(iv_like_btn, eventInfo.getUser_event_reaction().getReaction_image_url());
            tv_like.setText(eventInfo.getUser_event_reaction().getReaction_name());
            if (eventInfo.getUser_event_reaction().getReaction_id() == 1)
                tv_like.setTextColor(getResources().getColor(R.color.blue));
            else if (eventInfo.getUser_event_reaction().getReaction_id() == 2)
                tv_like.setTextColor(getResources().getColor(R.color.colorAccent));
            else if (eventInfo.getUser_event_reaction().getReaction_id() == 3)
                tv_like.setTextColor(getResources().getColor(R.color.yellow_haha));
        } else {
            if (UserSession.getReactions().size() > 0) {
                for (int j = 0; j < UserSession.getReactions().size(); j++) {
                    if (UserSession.getReactions().get(j).is_default()) {
                        ImageLoader.load(iv_like_btn, UserSession.getReactions().get(j).getReaction_empty_image_url());
                        tv_like.setText(UserSession.getReactions().get(j).getReaction_name());

                    }

                }
            }
        }

        // A long press opens the reaction picker. It gets a snapshot of the activity's root view
        // as its blurred background, the event id and type, and the current reaction, and it is
        // pushed onto the current main fragment's stack.
        ll_like.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ReactionFragment reactionFragment = ReactionFragment.newInstance(false);

                View child = getMainActivity().getContentRootView();
                if (child != null) {
                    reactionFragment.blurBitmap = ImageLoader.snapshot(child);

                }
                reactionFragment.eventId = eventInfo.getEvent_id();
                reactionFragment.eventType = eventInfo.getEvent_type();
                reactionFragment.userEventReaction = eventInfo.getUser_event_reaction();
                FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), reactionFragment);
                return true;
            }
        });

        // A tap toggles the reaction. An existing reaction is sent with its own id and "3";
        // otherwise each default reaction from the session is sent with "1".
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (eventInfo.getUser_event_reaction() != null) {
                    presenter.updateReaction("" + eventInfo.getEvent_type(), "" + eventInfo.getEvent_id(), "" + eventInfo.getUser_event_reaction().getReaction_id(), "3");
                } else {

                    if (UserSession.getReactions().size() > 0) {
                        for (int j = 0; j < UserSession.getReactions().size(); j++) {
                            if (UserSession.getReactions().get(j).is_default()) {
                                presenter.updateReaction("" + eventInfo.getEvent_type(), "" + eventInfo.getEvent_id(), "" + UserSession.getReactions().get(j).getReaction_id(), "1");
                            }

                        }
                    }

                }


            }
        });
        // Opens the list of who reacted. eventType and eventId are parsed as numbers here, so a
        // non-numeric value throws NumberFormatException.
        llIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventReactionDetailsFragment detailsReactionFragment = new EventReactionDetailsFragment();

                detailsReactionFragment.extraInfo = eventInfo.getName();
                detailsReactionFragment.targetType = Integer.parseInt(eventType);
                detailsReactionFragment.targetId = Long.parseLong(eventId);
                FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), detailsReactionFragment);
            }
        });
        // Opens the comments for the same target type and id, with the same numeric parsing rule
        // as the reactions list.
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsFragment commentsFragment = new CommentsFragment();
                commentsFragment.targetType = Integer.parseInt(eventType);
                commentsFragment.targetId = Long.parseLong(eventId);
                FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), commentsFragment);
            }
        });
    }

    /**
     * Looks through the child fragments of the current main fragment and marks this event id as
     * pending on every ActivityMainFragment it finds. It does nothing when the list is null or
     * empty.
     */
    private void refreshActivityFeed() {
        List<Fragment> fragments = getMainActivity().getCurrentMainFragment().getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ActivityMainFragment) {
                    ((ActivityMainFragment) fragment).setUsePendingEventId(true);
                    ((ActivityMainFragment) fragment).setPendingEventId(Long.parseLong(eventId));
                }

            }
        }
    }

    /**
     * Does nothing until the event has a web URL. With the Simplified Chinese locale the share
     * board opens with platform argument 6 and falls back to shareEventText for system sharing;
     * any other locale goes straight to the system chooser.
     */
    private void shareEvent() {
        if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getWeb_url())) {

            if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                DialogUtil.showShareBoard(getActivity(), 6,
                        "\uD83C\uDF88" + eventInfo.getName(),
                        getString(R.string.app_download_description), eventInfo.getWeb_url(),
                        eventInfo.getBanner_image_url() + "", new DialogUtil.ShareCallback() {

                            @Override
                            public void onSystemShare() {
                                shareEventText();
                            }
                        }, new PlatformActionListener() {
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
            } else {
                shareEventText();
            }
        }
    }

    private void shareEventText() {

        // The format string must take four string arguments in this order: a fixed prefix
        // character, the event name, the event's web URL and the site link. The text is sent as a
        // plain-text ACTION_SEND through a chooser.
        String shareContent = String.format(getString(R.string.event_detail_share_text), "\uD83C\uDF88", eventInfo.getName(), eventInfo.getWeb_url(), "https://www.eventapp.example");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.event_detail_share_event)));
    }

    @Override
    public void onShareTrackUpdated(boolean enalbe) {
        // revert the switch when the update failed
        if (!enalbe) {
            switch_share_link.setSwitchChecked(!switch_share_link.isChecked());
        }
        // Re-enabled in both cases, so the next toggle sends a new request.
        switch_share_link.setEnabled(true);
    }

    @Override
    public void showEventDetails(String details, EventInfo eventInfo) {
        if (!isViewAttached()) return;

        // Empty details hide the whole section and its divider.
        if (TextUtils.isEmpty(details)) {
            llEventDetails.setVisibility(View.GONE);
            view_event_detail_divider.setVisibility(View.GONE);
        } else {
            llEventDetails.setVisibility(View.VISIBLE);
            view_event_detail_divider.setVisibility(View.VISIBLE);
            // Starts at 7 lines. Whether the text really needs more is only known after layout,
            // which the listener below checks.
            tv_event_details.setMaxLines(7);
            tv_event_details.setText(details);
            // Runs once after layout and then removes itself. If the layout has more than 7 lines,
            // the text ends with an ellipsis and "view more" appears; otherwise both are cleared,
            // which also undoes the state left by an earlier, longer text.
            tv_event_details.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Layout layout = tv_event_details.getLayout();
                            if (layout != null) {
                                int lines = layout.getLineCount();
                                if (lines > 7) {
                                    tv_event_details.setEllipsize(TextUtils.TruncateAt.END);
                                    tv_view_more.setVisibility(View.VISIBLE);
                                } else {
                                    tv_event_details.setEllipsize(null);
                                    tv_view_more.setVisibility(View.GONE);
                                }
                            }
                            tv_event_details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    @Override
    public void updateEventLocation(String location, String address, String latitude, String longitude) {

        LogUtil.log("updateEventLocation Location : " + location);
        LogUtil.log("updateEventLocation Address : " + address);

        // No location shows the "to be confirmed" text and hides the location block and the map.
        if (TextUtils.isEmpty(location) || location.equals("null")) {
            tv_event_location.setText(R.string.event_detail_tbc);
            divider_above_selected_location.setVisibility(View.GONE);
            ll_selected_location.setVisibility(View.GONE);
            ll_gmf.setVisibility(View.GONE);
        } else {
            divider_above_selected_location.setVisibility(View.VISIBLE);
            ll_selected_location.setVisibility(View.VISIBLE);
            tv_event_location.setText(location);

            if (!TextUtils.isEmpty(location)) {
                tv_location_name.setText(location);
            }
            if (!TextUtils.isEmpty(address)) {
                tv_location_address.setText(address);
            }
            // The map is shown only when both coordinates are present and neither is "null".
            // parseDouble would still throw on any other non-numeric text.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !latitude.equals("null") && !longitude.equals("null")) {
                ll_gmf.setVisibility(View.VISIBLE);

                eventLatLng = new LatLng(Double.parseDouble(latitude), Double
                        .parseDouble(longitude));

                // The Handler is bound to the main looper, so the retries and the map calls below
                // run on the same thread as the view updates above. Earlier retries are dropped.
                final Handler handler = mapHandler;
                handler.removeCallbacksAndMessages(null);
                // retry every second until the map is ready
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // Google Maps is tried first when available, otherwise AMap. Whichever map
                        // is still null gets a retry in 1000 ms, and this repeats until the map
                        // callback has stored it.
                        if (GoogleServiceUtil.isAvailable()) {
                            if (googleMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {
                                // Name and address are read from the views when the runnable runs,
                                // so they match what was set just above.
                                GoogleMapUtil.showLocation(googleMap, eventLatLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());

                            }
                        } else {
                            if (aMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {

                                // AMap has its own LatLng class, so the stored Google LatLng is
                                // copied field by field.
                                com.amap.api.maps2d.model.LatLng ltlng = new com.amap.api.maps2d.model.LatLng(eventLatLng.latitude, eventLatLng.longitude);
                                AMapUtil.showLocation(aMap, ltlng, tv_location_name.getText().toString(), tv_location_address.getText().toString());

                                // The AMap tap listener is set here, not at setup, and queries by
                                // the displayed location name. It uses the tapped point in the
                                // same geo URI format as onMapReady.
                                aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                    @Override
                                    public void onMapClick(com.amap.api.maps2d.model.LatLng latLng) {
                                        String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude, latLng.longitude, Uri.encode(tv_location_name.getText().toString()));
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        if (intent.resolveActivity(getActivityContext().getPackageManager()) != null) {
                                            getActivityContext().startActivity(intent);
                                        }


                                    }
                                });

                            }

                        }
                    }
                });


            }

        }
    }

    @Override
    public void showMultimedia(List<Multimedia> multimedia) {
        final ArrayList<Object> _multimedias = new ArrayList<>();
        _multimedias.addAll(multimedia);

        if (multimedia.size() == 0) {
            tv_multimedia.setText(getActivityContext().getString(R.string.event_detail_multimedia_empty));
            llEventMedia.setVisibility(View.GONE);
        } else {
            // The header text gets the item count, for example "3" for three files.
            tv_multimedia.setText(String.format(Locale.getDefault(),
                    getActivityContext().getString(R.string.event_detail_multimedia),
                    multimedia.size()));
            llEventMedia.setVisibility(View.VISIBLE);
            multimediaAdapter.updateItems(multimediaAdapter.getItems(), _multimedias);
        }
    }

    @Override
    public void showMembers(ArrayList<EventMember> eventMembers) {
        if (!isViewAttached()) return;

        ArrayList<EventMember> viewGuestListMembers = new ArrayList<EventMember>();
        if (eventMembers != null) {
            // For event type "2", members who do not share tracking are anonymized unless the
            // viewer is an admin or the member is the viewer. The member objects are changed in
            // place, so the status lists built below and the participant list screen see the
            // anonymized data too.
            if ((eventType.equals("2"))) {
                for (EventMember eventMember : eventMembers) {
                    if (!eventMember.getShare_track()) {

                        if (!isEventAdmin() && !eventMember.getUser_info().getUser_id().equals(
                                UserSession.getUser().getUser_id())) {
                            anonymizeMember(eventMember);
                        }
                    }
                }
            }
            ArrayList<EventMember> goingViewListMembers = new ArrayList<EventMember>();
            ArrayList<EventMember> tACMembers = new ArrayList<EventMember>();

            // Only going members (status 2) reach the icon row. Type "1" shows them all by name;
            // other types move hidden members into a separate list that goes after the named ones.
            for (EventMember eventMember : eventMembers) {
                if (eventMember.getEvent_user_status() == 2) {

                    if (eventType.equals("1")) {
                        goingViewListMembers.add(eventMember);
                    } else {
                        if (!eventMember.getShare_track() && !isEventAdmin() && !eventMember.getUser_info().getUser_id().equals(UserSession.getUser().getUser_id())) {
                            tACMembers.add(anonymizeMember(eventMember));
                        } else {
                            goingViewListMembers.add(eventMember);
                        }
                    }
                }

            }
            // Named going members are sorted by nickname or username, ignoring case. For example,
            // a non-admin sees Bob and amy (sharing) and Carl (not sharing) as amy, Bob, then the
            // anonymized Carl.
            Collections.sort(goingViewListMembers, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((EventMember) o1).getUser_info().getNicknameOrUserName().compareToIgnoreCase(((EventMember) o2).getUser_info().getNicknameOrUserName());
                }
            });
            viewGuestListMembers.addAll(goingViewListMembers);
            viewGuestListMembers.addAll(tACMembers);
        }

        if (view_guest_icon_list!=null) {
            view_guest_icon_list.setItems(new ArrayList<Object>(viewGuestListMembers));
        }

        // Friends are going members whose friendship is non-null. Anonymized members had their
        // friendship cleared, so they are never counted as friends.
        ArrayList<EventMember> friendList = new ArrayList<EventMember>();
        declinedMembers.clear();
        goingMembers.clear();
        notGoingMembers.clear();
        pendingMembers.clear();
        // Every member lands in exactly one of the four lists, chosen by status; any other status
        // is left out of all of them.
        if (eventMembers != null) {
            for (int i = 0; i < eventMembers.size(); i++) {
                // 1 = invited, 2 = going, 3 = not going, 4 = declined
                switch (eventMembers.get(i).getEvent_user_status()) {
                    case 1:
                        pendingMembers.add(eventMembers.get(i));
                        break;

                    case 2:
                        goingMembers.add(eventMembers.get(i));

                        if (eventMembers.get(i).getUser_info().getFriendship() != null)
                            friendList.add(eventMembers.get(i));
                        break;

                    case 3:
                        notGoingMembers.add(eventMembers.get(i));
                        break;

                    case 4:
                        declinedMembers.add(eventMembers.get(i));
                        break;

                    default:
                        break;
                }
            }
        }
        // The going text takes two numbers, the going count and the friend count. The other text
        // takes the not-going and pending counts, so declined members appear in neither.
        tv_guest_going.setText(String.format(Locale.getDefault(),
                getString(R.string.event_detail_going_count),
                goingMembers.size(),friendList.size()));
        tv_guest_not_going_and_pending.setText(String.format(Locale.getDefault(),
                getString(R.string.event_detail_not_going_count),
                notGoingMembers.size(),
                pendingMembers.size()));
    }

    /**
     * Replaces the picture, nickname, username and friendship in place and returns the same
     * object, so the caller's member is changed too.
     */
    private EventMember anonymizeMember(EventMember member) {
        member.getUser_info().setProfile_pic_url(null);
        member.getUser_info().setNickname(getString(R.string.event_detail_un_track_user));
        member.getUser_info().setUsername("");
        member.getUser_info().setFriendship(null);
        return member;
    }

    @Override
    public void setEventInfo(EventInfo eventInfo) {
        eventId = eventInfo.getEvent_id() + "";
        this.eventInfo = eventInfo;

        editingEvent = false;

        if (eventInfo.getEvent_user_status() == 2) {
            tv_to_do_list.setEnabled(true);
            tv_agenda.setEnabled(true);
            tv_chat_media.setEnabled(true);
        } else {
            tv_to_do_list.setEnabled(false);
            tv_agenda.setEnabled(true);
            tv_chat_media.setEnabled(true);
        }

        Date currentDate = new Date();
        Date rsvpDate = DateUtil.parseDate(eventInfo.getRsvp_datetime());
        // An RSVP time that cannot be parsed counts as expired. Otherwise the deadline has passed
        // once it is earlier than now: a deadline at 10:00 checked at 10:01 is expired.
        rsvpExpired = rsvpDate == null || rsvpDate.getTime() < currentDate.getTime();
    }


    private void updateInviteButton(EventInfo eventInfo) {
        // The invite button is visible only while the RSVP is still open.
        if (!rsvpExpired) {

            tv_invite_friend.setVisibility(View.VISIBLE);

        } else {
            tv_invite_friend.setVisibility(View.GONE);
        }
    }

    protected void updateGoingNotGoing(boolean isEnabled, EventInfo eventInfo) {
        // The RSVP control is shown only when enabled and the user's status is 1, 2 or 3. Status 4
        // or any other status hides it.
        if (isEnabled && (eventInfo.getEvent_user_status() == 2 || eventInfo.getEvent_user_status() == 3 || eventInfo.getEvent_user_status() == 1)) {
            view_going_not_going.setVisibility(View.VISIBLE);
            // bindState receives the activity cast to MainActivity, along with the current status,
            // type and id.
            view_going_not_going.bindState((MainActivity) getMainActivity(), eventInfo.getEvent_user_status(), eventType, eventId);

        } else {
            view_going_not_going.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChatMediaValue(String chatMedia) {
        tv_chat_media.setValue(chatMedia);
    }

    @Override
    public void setAgendaValue(String agenda) {
        tv_agenda.setValue(agenda);
    }

    @Override
    public void setToDoListValue(String toDoList) {
        tv_to_do_list.setValue(toDoList);
    }

    @Override
    public void showEventDeletedDialog(final EventInfo info) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivityContext());
        builder.setMessage(String.format(Locale.getDefault(),
                getMainActivity().getString(R.string.chats_message_event_invitation_deleted),
                info.getDeleted_by().getDisplayNameOrNickName()));
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The local calendar entry is deleted and a delete event posted only when a
                // calendar fragment exists. The screen is closed in every case.
                if (getMainActivity().getCalendarFragment() != null) {
                    CalendarDbHelper.deleteEvent(BaseApplication.getInstance(), info);
                    EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(info, UpdateCalendarEventActivityEvent.ACTION_DELETE));
                }
                getMainActivity().onBackPressed();
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.applyStyle(dialog);
    }

    @Override
    public void onDataChanged(Object data) {
        presenter.setEventIdAndType(eventId, eventType);
        refreshActivityFeed();
    }

    @OnClick({
            R.id.tv_to_do_list,
            R.id.tv_agenda,
            R.id.tv_chat_media,
            R.id.fab_event_detail_chat,
            R.id.ll_guest_list_details,
            R.id.tv_invite_friend,
            R.id.view_guest_icon_list,
            R.id.tv_share_event,
            R.id.tv_view_more
    })
    public void onViewClicked(View view) {
        // Every handled view is matched by id. Unknown ids fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.view_guest_icon_list:
            case R.id.ll_guest_list_details:
                boolean isShowRequestingList;
                // The requesting list is offered only to an admin of a type "2" event whose RSVP
                // is still open.
                if (isEventAdmin() && eventType.equals("2") && !rsvpExpired) {
                    isShowRequestingList = true;
                } else {
                    isShowRequestingList = false;
                }
                // The participant screen gets the lists as they stand after the last showMembers,
                // including any anonymized members.
                Fragment eventParticipantListFragment = EventParticipantListFragment.newInstance(new EventParticipantList.Builder()
                        .goingList(goingMembers).notGoingList(notGoingMembers)
                        .pendingList(pendingMembers).event_id(eventId)
                        .event_type(eventType).showRequestingList(isShowRequestingList)
                        .isEventAdmin(isEventAdmin())
                        .build());

                FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), eventParticipantListFragment);
                break;
            case R.id.tv_to_do_list:
                // All four chat buttons open the event's group conversation by group id. They
                // differ only in the mode argument: 0 for the chat button, 1 for chat media, 2 for
                // the to-do list and 3 for the agenda.
                ConversationLauncher.launch(String.valueOf(eventInfo.getGroup_id()),
                        Conversation.ConversationType.GROUP, getActivityContext(), 2, eventInfo.getName());
                break;
            case R.id.tv_agenda:
                ConversationLauncher.launch(String.valueOf(eventInfo.getGroup_id()),
                        Conversation.ConversationType.GROUP, getActivityContext(), 3, eventInfo.getName());
                break;
            case R.id.tv_share_event:
                shareEvent();
                break;
            case R.id.tv_chat_media:
                ConversationLauncher.launch(String.valueOf(eventInfo.getGroup_id()),
                        Conversation.ConversationType.GROUP, getActivityContext(), 1, eventInfo.getName());
                break;
            case R.id.fab_event_detail_chat:
                ConversationLauncher.launch(String.valueOf(eventInfo.getGroup_id()),
                        Conversation.ConversationType.GROUP, getActivityContext(), 0, eventInfo.getName());
                break;
            case R.id.tv_invite_friend:
                // The user objects of the going members are passed with the event to the
                // add-participants screen.
                ArrayList<User> ids = new ArrayList<>();
                for (EventMember member : goingMembers) {
                    ids.add(member.getUser_info());
                }
                FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), EventAddParticipantsFragment.newInstance(eventInfo, true, ids));
                break;

            case R.id.tv_view_more:
                // Lifts the 7-line limit for good. The layout listener has already removed itself,
                // so only a later showEventDetails call brings the limit back.
                tv_event_details.setMaxLines(Integer.MAX_VALUE);
                tv_event_details.setEllipsize(null);
                tv_view_more.setVisibility(View.GONE);
                break;
                default:break;
        }
    }

    @Subscribe
    public void onMessageEvent(EventRefreshEvent eventRefreshEvent) {
        LogUtil.log("RefreshEventDetailFragmentBus");
        if (eventRefreshEvent.needRefresh) {
            LogUtil.log("EventDetailFragment onMessageEvent setEventIdAndType");
            presenter.setEventIdAndType(eventId, eventType);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While editingEvent is true, showing the fragment again does not reload. The edit result
        // arrives through onActivityResult instead, and the flag is cleared once the fragment is
        // shown again or by setEventInfo.
        if (!hidden && !editingEvent) {
            presenter.setEventIdAndType(eventId, eventType);
        } else if (ReactionFragment.reactionChanged) {
            ReactionFragment.reactionChanged = false;
            presenter.setEventIdAndType(eventId, eventType);
            ReactionFragment.changedEventId = -1;
        }
        if (!hidden) {
            editingEvent = false;
        }
    }

    private void setupMultimedia() {

        int spacing = DensityUtil.dpToPx(5, getActivityContext());

        multimediaAdapter = new AlbumThumbRecyclerViewAdapter(getActivityContext());
        multimediaAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 3 = document file
                if (eventInfo.getMultimedia().get(position).getFile_type() == 3) {
                    String url = eventInfo.getMultimedia().get(position).getUrl();
                    DocumentOpenUtil.openDocument(getActivityContext(), url, URLUtil.guessFileName(url, null, null));
                } else {
                    Multimedia multimedia = (Multimedia) multimediaAdapter.getItems().get(position);
                    FragmentNavigator.push(getMainActivity().getCurrentMainFragment(),
                            EventDetailMultimediaViewPagerFragment.newInstance(new ArrayList<>(eventInfo.getMultimedia()), eventInfo.getMultimedia().indexOf(multimedia)));
                }
            }
        });
        multimediaAdapter.setMaxDisplayCount(10);
        rv_multimedia.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
        rv_multimedia.setAdapter(multimediaAdapter);
        rv_multimedia.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        RecyclerViewUtil.disableItemAnimations(rv_multimedia);

    }

    private void showEventMenu(View view) {

        PopupMenu popupMenu = new PopupMenu(getActivityContext(), view);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.event_detail_menu, popupMenu.getMenu());

        // the event can only be edited before it starts
        boolean canEditEvent = false;
        // With no event loaded, or a start date that cannot be parsed, editing stays off.
        if (eventInfo != null && DateUtil.parseDate(eventInfo.getStart_datetime()) != null) {
                Date startDate = DateUtil.parseDate(eventInfo.getStart_datetime());
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                Calendar currentCalendar = Calendar.getInstance();
                if (currentCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
                    canEditEvent = true;
                }
            }


        if (!canEditEvent) {
            popupMenu.getMenu().findItem(R.id.item_edit_event).setVisible(false);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit_event:
                        // editingEvent is set before pushing, so that returning to this fragment
                        // does not reload over the edit. Target request 20 routes the edit result
                        // to onActivityResult.
                        editingEvent = true;
                        Fragment editNewEventFragment = CreateEditNewEventFragment.createCalendarFragment(false, null, eventInfo, null, null);
                        editNewEventFragment.setTargetFragment(EventDetailFragment.this, 20);
                        FragmentNavigator.push(getMainActivity().getCurrentMainFragment(), editNewEventFragment);
                        break;
                    case R.id.item_delete_event:
                        showDeleteDialog();
                        break;
                }
                // Returning false leaves the click unconsumed after it has been handled here.
                return false;
            }
        });
    }

    private void showDeleteDialog() {
        // Asks for confirmation. Cancel only closes the dialog; confirm asks the presenter to
        // delete, and onEventDeleted then closes the screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivityContext());
        dialogBuilder.setTitle(getString(R.string.dialog_delete_event_title));
        dialogBuilder.setMessage(getString(R.string.dialog_delete_event_content));
        dialogBuilder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteEvent(eventInfo);
            }
        });
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        DialogUtil.applyStyle(dialog);
    }

    @Override
    public void onEventDeleted() {
        getMainActivity().onBackPressed();
    }


    @Override
    public void setEventChatVisible(boolean isVisible) {
        ll_event_chat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setChatButtonVisible(boolean isVisible) {
        if (isVisible) {
            fab_event_detail_chat.setVisibility(View.VISIBLE);
        } else {
            fab_event_detail_chat.setVisibility(View.GONE);
        }
    }

    public boolean isEventAdmin() {
        // Role 1 means admin. With no event loaded this is false.
        return eventInfo != null && eventInfo.getRole() == 1;
    }

    protected boolean canInviteFriends() {
        // Status 1 and admin are both required. eventInfo is read before the admin check, so it
        // must be loaded.
        return eventInfo.getStatus() == 1 && isEventAdmin();
    }

    private boolean canShareLink() {
        // Uses the same condition as canInviteFriends and needs eventInfo loaded in the same way.
        return eventInfo.getStatus() == 1 && isEventAdmin();
    }

    private void showShareDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivityContext());
        dialogBuilder.setMessage(getString(R.string.event_detail_ask_share));
        dialogBuilder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                shareEvent();
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        DialogUtil.applyStyle(dialog);
    }

    @Override
    public void onEventsDetailsLoaded(ListEventsDetailsResponse response) {

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
