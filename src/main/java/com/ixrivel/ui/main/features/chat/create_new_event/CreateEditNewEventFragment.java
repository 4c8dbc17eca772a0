/*
 * Builds the form for one event and sends it either to the participants screen, to the create call
 * of the participants presenter, or to an edit request. The fragment arguments pick the mode. A
 * plain or calendar-launched create starts from defaults. A non-null EventInfo fills the form for
 * editing, and a non-null PollingInfo fills it from one poll option. All form state lives in
 * fields, with times held as API date-time strings. Pickers open as child fragments with this
 * fragment as their target, and their answers come back through onActivityResult keyed by request
 * and result codes. refreshSubmitState gates the top bar button. Every submit path calls
 * validateDateTimes first and then syncAlarmValues, directly or through goToAddParticipants,
 * before it reads the fields.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.PickerUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.request.EditEventRequest;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.model.api.response.PollingOptions;
import com.ixrivel.model.api.response.PollingVotedDetail;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsContract;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsPresenterImpl;
import com.ixrivel.ui.main.features.chat.create_new_event.select_alarm.SelectAlarmFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.SelectLocationFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.event.EventTabChangedEvent;
import com.ixrivel.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for CreateEditNewEventContract and as the Google map ready callback. The AMap
 * ready callback is an anonymous class in setupViews. onMapReady and that callback set googleMap
 * and aMap, which showSelectedLocation polls until a map exists.
 */
public class CreateEditNewEventFragment extends BaseMvpFragment implements OnMapReadyCallback, CreateEditNewEventContract.EventView {

    @BindView(R.id.tv_left)
    SourceSansTextView tv_left;
    @BindView(R.id.tv_right)
    SourceSansTextView tv_right;

    @BindView(R.id.ll_left)
    View ll_left;
    @BindView(R.id.ll_right)
    View ll_right;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    /**
     * Created in onCreateView. It supplies initial and all-day date helpers and sends edit
     * requests, whose outcome returns through showEventInfo.
     */
    private CreateEditNewEventContract.Presenter presenter;
    /**
     * Used only on the poll path, where the event is created straight from this screen with the
     * poll voters as participants instead of opening the participants fragment.
     */
    private EventAddParticipantsContract.ParticipantsPresenter participantsPresenter;

    /**
     * Only one of the two maps is ever set, chosen by GoogleServiceUtil.isAvailable() in
     * setupViews. It stays null until its ready callback runs.
     */
    private GoogleMap googleMap;
    private AMap aMap;

    /**
     * Holds "1" or "2" after setEventType, matching the left and right toggle. In edit mode it may
     * also hold any other event_type value copied from the server.
     */
    private String eventType = "1";
    /**
     * May hold a remote URL from the event, the camera output URI string while the camera is open,
     * or a local file path after a pick. A null value means no cover.
     */
    private String bannerImageUrl = null;
    /**
     * Saved in openCamera so a cancelled camera result can put the earlier cover back.
     */
    private String previousBannerImageUrl = null;
    /**
     * Flipped only by toggleAlarm. When false, syncAlarmValues nulls both alarm times before
     * submit.
     */
    private boolean isAlarmVisible = false;
    /**
     * The two change flags let syncAlarmValues recompute an alarm time only after the user picked
     * it here, so alarms loaded from the server stay unless changed.
     */
    private boolean isStartAlarmChanged = false;
    private boolean isRsvpAlarmChanged = false;
    /**
     * Start, end and RSVP are kept as API date-time strings. Labels are rebuilt from them by
     * updateDateTimeViews, and RSVP is also rebuilt from its label.
     */
    private String startDateTime;
    private String endDateTime;
    private boolean isAllDay;
    private String rsvpDateTime;
    /**
     * Index into R.array.alarm_list. It is 0 by default, and syncAlarmValues skips recomputing
     * when it is 0.
     */
    private int startAlarmIndex = 0;
    private String startAlarmDateTime;
    /**
     * Index into the RSVP alarm list, which is R.array.alarm_list with its second entry removed.
     * fillAlarms shifts server indices above 1 down by one to match.
     */
    private int rsvpAlarmIndex = 0;
    /**
     * Local paths or remote URLs of attached media, in grid order, capped at 10 by the picker
     * branch of onActivityResult.
     */
    private ArrayList<String> multimediaList = new ArrayList<>();
    private String rsvpAlarmDateTime;

    private EventInfo eventInfo;
    private PollingInfo pollingInfo;
    /**
     * Seed for the initial start time on calendar create. When it is null, the presenter chooses
     * the start.
     */
    private Date selectedDate = null;

    private String targetId;
    private Conversation.ConversationType conversationType;

    private AlbumThumbRecyclerViewAdapter multimediaAdapter;

    /**
     * Compared as text against String.valueOf of each poll option id.
     */
    private String pollingOptionId;
    /**
     * A null value means no location. The latitude and longitude getters then return null, and
     * submit sends null coordinates.
     */
    private LatLng selectedLatLng = null;
    /**
     * Epoch millis from the poll. Only its year and day of year are used when building the start
     * and end times.
     */
    private long pollingSelectedDate;
    /**
     * When true, the top bar is hidden, and each time the form becomes valid the calendar target
     * is told through returnResultToTarget.
     */
    private boolean isCalendarCreate;
    private String[] eventTypes;

    Unbinder unbinder;

    /**
     * Factory for the create and edit modes. The keys written here must match the ones
     * onCreateView reads, and a non-null eventInfo switches the screen into edit mode.
     */
    public static Fragment createCalendarFragment(boolean isCalendarCreate, Date selectedDate, EventInfo eventInfo,
                                                  String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new CreateEditNewEventFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsCalendarCreate", isCalendarCreate);
        bundle.putSerializable("selectedDate", selectedDate);
        bundle.putParcelable("eventInfo", eventInfo);
        bundle.putString("targetId", targetId);
        bundle.putSerializable("conversationType", conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the poll mode. The Long is unboxed by putLong, so it must not be null. Calendar
     * and edit arguments are absent and read back as false or null.
     */
    public static Fragment createPollingFragment(PollingInfo pollingInfo, String pollingOptionId,
                                                 Long selectedSelectedDate) {
        Fragment fragment = new CreateEditNewEventFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pollingInfo", pollingInfo);
        bundle.putString("pollingOptionId", pollingOptionId);
        bundle.putLong("pollingSelectedDate", selectedSelectedDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    // LIFECYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenters and ButterKnife binding must exist before setupViews, which reads bound
        // views and asks the presenter for the initial start. Missing argument keys read back as
        // false, 0 or null.
        View root = inflater.inflate(R.layout.frag_create_new_event, container, false);
        presenter = new CreateEditNewEventPresenter(this);
        participantsPresenter = new EventAddParticipantsPresenterImpl(this);
        unbinder = ButterKnife.bind(this, root);

        isCalendarCreate = getArguments().getBoolean("IsCalendarCreate");
        selectedDate = (Date) getArguments().getSerializable("selectedDate");
        eventInfo = getArguments().getParcelable("eventInfo");
        pollingInfo = getArguments().getParcelable("pollingInfo");
        pollingOptionId = getArguments().getString("pollingOptionId");
        pollingSelectedDate = getArguments().getLong("pollingSelectedDate");
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");

        // Resize lets the keyboard shrink the form instead of covering fields. onDestroyView sets
        // the window back to pan mode.
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The adapter must exist before setupViews, because updateMultimediaTitle there reads its
        // count.
        setupMultimediaAdapter();
        setupViews();

        LogUtil.log("onCreateView pollingOptionId : " + pollingOptionId);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window mode is restored before unbinding, because the activity window outlives this
        // fragment's views.
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder.unbind();
    }

    // VIEWS

    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;
    @BindView(R.id.ll_location_tbc)
    LinearLayout ll_location_tbc;
    @BindView(R.id.tv_location_name)
    SourceSansTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    SourceSansTextView tv_location_address;
    @BindView(R.id.view_location_divider)
    View view_location_divider;

    @BindView(R.id.tv_rsvp_deadline)
    RightArrowTextView tv_rsvp_deadline;

    @BindView(R.id.iv_location_tbc_check)
    ImageView iv_location_tbc_check;

    @BindView(R.id.view_create_location)
    LinearLayout view_create_location;

    @BindView(R.id.tv_event_detail)
    RightArrowTextView tv_event_detail;

    /**
     * Sets up the map preview, default times, the title watcher and the default submit action. It
     * ends with setupInitialData, so edit or poll data overrides these defaults.
     */
    private void setupViews() {
        FrameLayout fl_google_map = view_create_location.findViewById(R.id.fl_create_map);

        // map
        if (GoogleServiceUtil.isAvailable()) {
            // Passes this fragment as the callback, so onMapReady stores the map. The null check
            // avoids adding a second map when the view is rebuilt while the fragment keeps its
            // map.
            if (googleMap == null) {
                GoogleMapUtil.setupGoogleMap(getBaseActivity(), getChildFragmentManager(), fl_google_map, R.id.fl_create_map, true, this);
            }
        } else {
            if (aMap == null) {

                // The AMap path stores its map through this callback. showSelectedLocation waits
                // for this field when Google services are not available.
                AMapUtil.setupAMap(getBaseActivity(), getChildFragmentManager(), fl_google_map, R.id.fl_create_map, true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onMapReady(AMap map) {
                        aMap = map;
                    }
                });
            }
        }

        // In calendar mode the calendar screen drives submission, and this fragment only reports
        // validity back to it.
        if (isCalendarCreate) {
            view_topBar.setVisibility(View.GONE);
        }

        // Disable submit
        view_topBar.disableRightText();

        //region Initial Data

        eventTypes = getResources().getStringArray(R.array.event_type);

        // The RSVP deadline starts equal to the start, and the end is one hour later. The add call
        // comes after both reads of the calendar so that only the end moves. Example: a start at
        // 14:00 gives an RSVP of 14:00 and an end of 15:00.
        Calendar calendar = presenter.getInitialStartCalendar(selectedDate);
        startDateTime = DateUtil.toApiDateTime(calendar.getTime());
        tv_start_date_time.setValue(DateUtil.toDisplayDateTime(calendar.getTime()));

        rsvpDateTime = DateUtil.toApiDateTime(calendar.getTime());
        tv_rsvp_deadline.setValue(DateUtil.toDisplayDateTime(calendar.getTime()));

        calendar.add(Calendar.HOUR_OF_DAY, 1);
        endDateTime = DateUtil.toApiDateTime(calendar.getTime());
        tv_end_date_time.setValue(DateUtil.toDisplayDateTime(calendar.getTime()));

        //endregion

        updateMultimediaTitle();

        // Every keystroke refreshes the word count and re-checks submit, since an empty title
        // disables the button.
        view_event_title.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                view_event_title.updateWordCount();
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Default create action: validate the times, then open the participants screen. Edit and
        // poll modes replace this listener in setupInitialData.
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View view) {
                if (validateDateTimes()) {
                    goToAddParticipants();
                }
            }
        });
        tv_event_detail.removeBottomPadding();
        // The picker row starts disabled because the list is empty. refreshMultimediaList enables
        // it once media exist.
        disableMultimediaPicker();

        setupInitialData();
    }

    /**
     * The two blocks are independent. Edit mode runs when eventInfo is set, poll mode when
     * pollingInfo is set, and each replaces the top bar listener from setupViews.
     */
    private void setupInitialData() {
        if (eventInfo != null) {
            view_topBar.setTitle(getString(R.string.event_detail_edit));
            view_topBar.hideRightIcon();
            view_topBar.setRightText(getString(R.string.event_detail_save));
            view_topBar.enableRightText();
            // Edit mode saves through submitEditEvent instead of opening the participants screen.
            view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int index, View view) {
                    if (validateDateTimes()) {
                        submitEditEvent();
                    }
                }
            });
            loadBannerFromEvent();
            fillEventTitle();
            fillEventTypeAndTitle();
            fillLocation(
                    eventInfo.getLocation_title(),
                    eventInfo.getLocation_address(),
                    eventInfo.getLocation_lat(),
                    eventInfo.getLocation_long()
            );
            // fillDateTimes rebuilds the labels, and that rebuild overwrites rsvpDateTime with the
            // start. fillRsvpDeadline must therefore come after it to restore the server deadline.
            fillDateTimes();
            fillRsvpDeadline();
            fillAlarms();
            fillDetails();
            fillMultimedia();
        }

        // Create event from a polling option
        if (pollingInfo != null) {

            view_topBar.setRightText(getString(R.string.add_to_new_album_add));
            // Poll mode creates the event here. Participants are the people who voted for the
            // chosen option, except the current user, and no one else is added.
            view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int index, View view) {
                    if (validateDateTimes()) {


                        ArrayList<ChatContact> votedPeople = new ArrayList<>();
                        // The voter lists are scanned only when the poll reports members.
                        // Otherwise the event is created with an empty participant list.
                        if (pollingInfo.getPolling_member_count() > 0) {
                            for (PollingOptions pollingOption : pollingInfo.getPolling_options()) {
                                if (String.valueOf(pollingOption.getPolling_option_id()).equals(pollingOptionId)) {
                                    for (PollingVotedDetail pollingVotedDetail : pollingOption.getPeople_voted_details()) {
                                        if (!pollingVotedDetail.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                                            votedPeople.add(new ChatContact(pollingVotedDetail.getUser_info()));
                                        }
                                    }
                                }
                            }
                        }

                        // Must run before the arguments below are read. It finalises alarm times
                        // and applies the all-day conversion to start and end.
                        syncAlarmValues();

                        participantsPresenter.createEvent(
                                votedPeople,
                                new ArrayList<ChatContact>(),
                                eventType,
                                view_event_title.getName(),
                                startDateTime,
                                endDateTime,
                                bannerImageUrl,
                                multimediaList,
                                et_event_detail.getText().toString(),
                                rsvpDateTime,
                                startAlarmDateTime,
                                rsvpAlarmDateTime,
                                tv_location_name.getText().toString(),
                                tv_location_address.getText().toString(),
                                getLatitudeString(),
                                getLongitudeString(),
                                String.valueOf(pollingInfo.getPolling_id()),
                                pollingOptionId
                        );
                    }
                }
            });

            // Poll values are applied after the listener, and the title, times and sometimes the
            // location are then locked against editing.
            view_event_title.setName(pollingInfo.getName());
            checkPollingVotersFriends();
            fillLocation(
                    pollingInfo.getLocation_title(),
                    pollingInfo.getLocation_address(),
                    pollingInfo.getLocation_lat(),
                    pollingInfo.getLocation_long()
            );

            // Create DateTimes from pollingSelectedDate
            Calendar desiredCalendar = Calendar.getInstance();
            // The chosen day comes from pollingSelectedDate, and the clock time comes from the
            // poll's own start and end. Example: day D with a poll start of 09:30 and end of 11:00
            // gives D 09:30 to D 11:00. Seconds and millis keep the values from
            // Calendar.getInstance().
            desiredCalendar.setTimeInMillis(pollingSelectedDate);

            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();

            Calendar temp = Calendar.getInstance();
            temp.setTime(DateUtil.parseApiDateTime(pollingInfo.getStart_time()));

            startCalendar.set(Calendar.YEAR, desiredCalendar.get(Calendar.YEAR));
            startCalendar.set(Calendar.DAY_OF_YEAR, desiredCalendar.get(Calendar.DAY_OF_YEAR));
            startCalendar.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
            startCalendar.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));

            temp.setTime(DateUtil.parseApiDateTime(pollingInfo.getEnd_time()));
            endCalendar.set(Calendar.YEAR, desiredCalendar.get(Calendar.YEAR));
            endCalendar.set(Calendar.DAY_OF_YEAR, desiredCalendar.get(Calendar.DAY_OF_YEAR));
            endCalendar.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
            endCalendar.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));

            startDateTime = DateUtil.toApiDateTime(startCalendar.getTime());
            endDateTime = DateUtil.toApiDateTime(endCalendar.getTime());

            // Poll events are always timed, so updateDateTimeViews shows date and time and resets
            // RSVP to the start.
            isAllDay = false;

            updateDateTimeViews();

            view_event_title.disableEditing();
            tv_start_date_time.setEnabled(false);
            tv_end_date_time.setEnabled(false);

            // disable tv_location only when location is not tbc
            if (!TextUtils.isEmpty(pollingInfo.getLocation_title()) &&
                    !TextUtils.isEmpty(pollingInfo.getLocation_address()) &&
                    !TextUtils.isEmpty(pollingInfo.getLocation_lat()) &&
                    !TextUtils.isEmpty(pollingInfo.getLocation_long())) {
                // A complete poll location is fixed. A TBC poll location leaves the row enabled so
                // the creator can still pick one.
                tv_location.setEnabled(false);
            }
            refreshSubmitState();
        }
    }

    /**
     * Returns null rather than a number when no location is set. The longitude getter below
     * follows the same rule.
     */
    private String getLatitudeString() {
        if (selectedLatLng == null) return null;
        return String.valueOf(selectedLatLng.latitude);
    }

    private String getLongitudeString() {
        if (selectedLatLng == null) return null;
        return String.valueOf(selectedLatLng.longitude);
    }

    /**
     * If any voter for the chosen option other than the current user is not a friend, the type is
     * forced to "2" and both toggles are locked. With no matching option nothing changes, and when
     * several ids match, the last one wins.
     */
    void checkPollingVotersFriends() {
        boolean allVotedUserIsFriend = true;
        PollingOptions selectedPollingOption = null;
        for (PollingOptions pollingOption : pollingInfo.getPolling_options()) {
            if (String.valueOf(pollingOption.getPolling_option_id()).equals(pollingOptionId)) {
                selectedPollingOption = pollingOption;
            }
        }

        // We need to check if we are a "friend" of all the existing voters for this option
        if (selectedPollingOption != null) {
            for (PollingVotedDetail pollingVotedDetail : selectedPollingOption.getPeople_voted_details()) {
                LogUtil.log("PollingVotedDetail , userId : " + pollingVotedDetail.getUser_info().getUser_id());
                LogUtil.log("PollingVotedDetail , isAppUser : " + pollingVotedDetail.getUser_info().getUser_id()
                        .equals(UserSession.getCurrentUser().getUser_id()));
                LogUtil.log("PollingVotedDetail , isFriend : " + pollingVotedDetail.getUser_info().isFriend());
                if (!pollingVotedDetail.getUser_info().getUser_id().equals(UserSession
                        .getCurrentUser().getUser_id()) && !pollingVotedDetail.getUser_info().isFriend()) {
                    allVotedUserIsFriend = false;
                    break;
                }
            }
        }
        LogUtil.log("PollingVotedDetail , allVotedUserIsFriend : " + allVotedUserIsFriend);
        if (!allVotedUserIsFriend) {
            setEventType(false);
            ll_left.setEnabled(false);
            ll_right.setEnabled(false);
        }
    }

    /**
     * Shows the event's stored banner as the current cover. A new pick replaces bannerImageUrl,
     * and the request still receives the stored URL separately.
     */
    void loadBannerFromEvent() {
        bannerImageUrl = eventInfo.getBanner_image_url();
        showCoverImage();
    }

    void fillEventTitle() {
        view_event_title.setName(eventInfo.getName());
    }

    /**
     * Only types "1" and "2" restyle the toggle. Both toggles are disabled afterwards, so the type
     * can't change while editing.
     */
    void fillEventTypeAndTitle() {
        view_event_title.setName(eventInfo.getName());
        eventType = String.valueOf(eventInfo.getEvent_type());
        switch (eventType) {
            case "1":
                setEventType(true);
                break;
            case "2":
                setEventType(false);
                break;
        }
        ll_left.setEnabled(false);
        ll_right.setEnabled(false);
    }

    /**
     * Any missing part of the location counts as to-be-confirmed. Checking TBC calls
     * clearSelectedLocation, which blanks the location fields.
     */
    void fillLocation(String title, String address, String latitude, String longitude) {
        if (TextUtils.isEmpty(title) ||
                TextUtils.isEmpty(address) ||
                TextUtils.isEmpty(latitude) ||
                TextUtils.isEmpty(longitude)) {
            setLocationTbcChecked(true);
        } else {
            showSelectedLocation(title, address, latitude, longitude);
        }
    }

    void fillDateTimes() {
        startDateTime = eventInfo.getStart_datetime();
        endDateTime = eventInfo.getEnd_datetime();
        // The presenter decides from the two server times whether the event is all-day. That
        // choice selects the label format in updateDateTimeViews.
        isAllDay = presenter.checkAllDay(startDateTime, endDateTime);
        updateDateTimeViews();
    }

    /**
     * rsvpDateTime is set even when empty. In that case the label keeps the value just written by
     * updateDateTimeViews.
     */
    void fillRsvpDeadline() {
        rsvpDateTime = eventInfo.getRsvp_datetime();
        if (!TextUtils.isEmpty(rsvpDateTime)) {
            Date serverDateTime = DateUtil.parseApiDateTime(eventInfo.getRsvp_datetime());
            tv_rsvp_deadline.setValue(DateUtil.toDisplayDateTime(serverDateTime));
        }
    }

    void fillAlarms() {
        // Reset first so that toggleAlarm, which flips the flag, always ends with the alarm
        // section shown when the server has any alarm.
        isAlarmVisible = false;
        if (!TextUtils.isEmpty(eventInfo.getRsvp_alarm_datetime()) || !TextUtils.isEmpty(eventInfo.getStart_alarm_datetime())) {
            toggleAlarm();
        }

        String[] alarmList = getResources().getStringArray(R.array.alarm_list);
        if (!TextUtils.isEmpty(eventInfo.getStart_alarm_datetime())) {
            // The index is derived from the gap between the event time and its alarm. It must fall
            // inside R.array.alarm_list, or the array lookup throws.
            startAlarmIndex = DateUtil.getAlarmIndex(eventInfo.getStart_datetime(), eventInfo.getStart_alarm_datetime());
            startAlarmDateTime = eventInfo.getStart_alarm_datetime();
            tv_start_day_alarm.setValue(alarmList[startAlarmIndex]);
        }

        if (!TextUtils.isEmpty(eventInfo.getRsvp_alarm_datetime())) {
            rsvpAlarmIndex = DateUtil.getAlarmIndex(eventInfo.getRsvp_datetime(), eventInfo.getRsvp_alarm_datetime());
            rsvpAlarmDateTime = eventInfo.getRsvp_alarm_datetime();

            String[] rsvpAlarmList = getResources().getStringArray(R.array.alarm_list);
            List<String> alarmListRsvp = new ArrayList<String>(Arrays.asList(rsvpAlarmList));
            // The RSVP list drops the second entry of the shared list. Server indices above 1 step
            // down by one to point at the same label, so a full-list index of 3 becomes 2. That
            // shifted index is then kept and handed to the RSVP alarm picker.
            alarmListRsvp.remove(rsvpAlarmList[1]);
            rsvpAlarmList = alarmListRsvp.toArray(new String[alarmListRsvp.size()]);
            if (rsvpAlarmIndex > 1) {
                rsvpAlarmIndex -= 1;
            }
            tv_rsvp_deadline_alarm.setValue(rsvpAlarmList[rsvpAlarmIndex]);

        }
    }

    void fillDetails() {
        et_event_detail.setText(eventInfo.getDetails());
    }

    void fillMultimedia() {
        // An empty server list leaves the default empty list and the disabled picker unchanged.
        if (eventInfo.getMultimedia().size() > 0) {
            multimediaList.clear();
            for (Multimedia multimedia : eventInfo.getMultimedia()) {
                multimediaList.add(multimedia.getUrl());
            }
            refreshMultimediaList();
            updateMultimediaTitle();
        }
    }

    // CORE LOGIC

    @BindView(R.id.iv_image_edit)
    ImageView iv_image_edit;
    @BindView(R.id.ll_add_cover_photo)
    LinearLayout ll_add_cover_photo;
    @BindView(R.id.iv_cover_photo)
    ImageView iv_cover_photo;

    /**
     * The cover replaces the add placeholder, and the edit icon appears so the photo sheet can be
     * reopened.
     */
    void showCoverImage() {
        ImageLoader.loadImage(iv_cover_photo, bannerImageUrl);
        ll_add_cover_photo.setVisibility(View.GONE);
        iv_cover_photo.setVisibility(View.VISIBLE);
        iv_image_edit.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.tv_location)
    RightArrowTextView tv_location;

    /**
     * Does nothing unless isGoogleServiceAvailable() reports true. Coordinates arrive as text, and
     * null or the literal "null" means no location. Any other non-numeric text makes
     * Double.parseDouble throw.
     */
    void showSelectedLocation(String title, String address, String latitude, String longitude) {
        if (isGoogleServiceAvailable()) {
            if (latitude == null || longitude == null || latitude.equals("null") || longitude.equals("null")) {
                selectedLatLng = null;
            } else {
                selectedLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
            if (selectedLatLng == null) return;

            // The row label changes to the edit text once a location is shown.
            // clearSelectedLocation sets it back to the add text.
            tv_location.setValue(getString(R.string.event_detail_edit));

            // UI updates
            view_location_divider.setVisibility(View.INVISIBLE);
            ll_selected_location.setVisibility(View.VISIBLE);
            tv_location_name.setText(title);
            tv_location_address.setText(address);

            // Show the location on the map once it is ready
            final Handler handler = new Handler();
            // The map may not be ready yet. The runnable re-posts itself every second until the
            // map field is set, then draws a marker using the name and address from the labels.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (GoogleServiceUtil.isAvailable()) {
                        if (googleMap == null) {
                            handler.postDelayed(this, 1000);
                        } else if (selectedLatLng != null) {

                            GoogleMapUtil.showGoogleMarker(googleMap, selectedLatLng, tv_location_name.getText()
                                    .toString(), tv_location_address.getText().toString());
                        }
                    } else {
                        if (aMap == null) {
                            handler.postDelayed(this, 1000);
                        } else if (selectedLatLng != null) {

                            // AMap has its own LatLng type, so the Google coordinates are copied
                            // across.
                            com.amap.api.maps2d.model.LatLng _latLng = new com.amap.api.maps2d.model.LatLng(
                                    selectedLatLng.latitude, selectedLatLng.longitude);
                            AMapUtil.showAMapMarker(aMap, _latLng, tv_location_name.getText()
                                    .toString(), tv_location_address.getText().toString());
                        }
                    }
                }
            });


        }

    }

    @BindView(R.id.tv_start_date_time)
    RightArrowTextView tv_start_date_time;
    @BindView(R.id.tv_end_date_time)
    RightArrowTextView tv_end_date_time;


    /**
     * Both branches also reset the RSVP deadline from the start. Any date change therefore
     * discards a custom deadline.
     */
    void updateDateTimeViews() {
        if (isAllDay) {
            updateDateTimesAllDay();
        } else {
            updateDateTimesTimed();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LogUtil.log("onMapReady START");
        googleMap = map;
        // The map is a static preview. Location changes go through the picker row, not the map.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        LogUtil.log("onMapReady DONE");
    }

    @Override
    public void showEventInfo(EventInfo eventInfo) {
        // After an edit, a target that opened this screen with request code 20 receives the
        // updated event as result code 123. The screen is then popped in every case.
        if (getTargetFragment() != null && getTargetRequestCode() == 20) {
            // Pass data back to the target fragment to be handled
            Intent data = new Intent();
            data.putExtra("eventInfo", (Parcelable) eventInfo);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 123, data);
        }
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onApproveRequest(String eventId, String eventType) {
        MainActivity _mainActivity = (MainActivity) getMainActivity();
        if (_mainActivity == null) {
            return;
        }

        // The two helper calls run before the id check, so they happen even when the response
        // lacks an id or type.
        DateRangeFormatter.handleEventCreated(_mainActivity);
        DateRangeFormatter.finishEventCreated(_mainActivity);

        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(eventId)) {
            return;
        }

        // Type "1" opens the event detail, "2" the activity detail, and "3" the explore detail.
        // Any other type adds no screen.
        if (eventType.equals("1")) {
            FragmentNavigator.addFragment(_mainActivity.getFragmentHost(),
                    EventDetailFragment.newAfterCreateInstance(eventId, eventType)
            );
        } else if (eventType.equals("2")) {
            FragmentNavigator.addFragment(_mainActivity.getFragmentHost(),
                    ActivityDetailFragment.newPopupInstance(eventId, eventType));
        } else if (eventType.equals("3")) {
            FragmentNavigator.addFragment(_mainActivity.getFragmentHost(),
                    ExploreDetailFragment.newPopupInstance(eventId, eventType));
        }
    }

    // Request Code
    private static final int REQUEST_CODE_CAMERA = 10;
    private static final int REQUEST_CODE_MATISSE = 11;

    private static final int REQUEST_CODE_LOCATION_PICKER = 2000;
    private static final int REQUEST_CODE_START_DATE_TIME = 2001;
    private static final int REQUEST_CODE_END_DATE_TIME = 2002;
    private static final int REQUEST_CODE_RSVP_DEADLINE = 2003;

    private static final int REQUEST_CODE_START_DAY_ALARM_SELECT = 2004;
    private static final int REQUEST_CODE_RSVP_DAY_ALARM_SELECT = 2005;

    private static final int REQUEST_CODE_SHOW_MULTIMEDIA = 2006;
    private static final int REQUEST_CODE_PHOTOVIEWPAGER = 2007;
    private static final int REQUEST_CODE_PICK_MULTIMEDIA = 19;


    /**
     * Result codes that the child fragments pass back. onActivityResult acts only on specific
     * request and result pairs, and the start-time branch matches RESULT_CANCELLED.
     */
    private static final int RESULT_SELECTED = 2010;
    private static final int RESULT_CANCELLED = 2011;
    private static final int RESULT_DONE = 2012;
    private static final int RESULT_SELECTED_TIME = 2013;
    private static final int RESULT_SELECTED_START_DAY_ALARM = 2014;
    private static final int RESULT_SELECTED_RSVP_DAY_ALARM = 2015;
    private static final int RESULT_SELECTED_MULTIMEDIA = 2016;
    private static final int RESULT_REMOVE_MULTIMEDIA = 2017;

    /**
     * Checking TBC clears any chosen location. Unchecking changes only the mark and keeps the
     * location.
     */
    private void setLocationTbcChecked(boolean selected) {
        iv_location_tbc_check.setSelected(selected);
        if (selected) {
            clearSelectedLocation();
        }
    }

    // UI

    @OnClick({
            // Every listed id is routed through one switch. Cases not listed in the switch fall to
            // default and do nothing.
            R.id.ll_add_cover_photo,
            R.id.iv_image_edit,
            R.id.rl_more_options,
            R.id.ll_left,
            R.id.ll_right,

            R.id.tv_start_date_time,
            R.id.tv_end_date_time,
            R.id.tv_rsvp_deadline,
            R.id.tv_start_day_alarm,
            R.id.tv_rsvp_deadline_alarm,
            R.id.tv_location,
            R.id.tv_multimedia,

            R.id.iv_set_alarm,

            R.id.ll_location_tbc,
            R.id.tv_add_multimedia
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_edit:
            case R.id.ll_add_cover_photo:
                showCoverPhotoDialog();
                break;

            case R.id.rl_more_options:
                toggleOptions();
                break;

            case R.id.ll_right:
                // Right selects type "2" and left selects "1". Both rows are disabled in edit mode
                // and when a poll voter is not a friend.
                setEventType(false);
                break;
            case R.id.ll_left:
                setEventType(true);
                break;

            case R.id.tv_start_date_time:
                // The start and end pickers receive the current value and the all-day flag. The
                // RSVP picker is always timed.
                openFragmentForResult(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_start_date), startDateTime, isAllDay, true), REQUEST_CODE_START_DATE_TIME);
                break;
            case R.id.tv_end_date_time:
                openFragmentForResult(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_end_date), endDateTime, isAllDay, true), REQUEST_CODE_END_DATE_TIME);
                break;
            case R.id.tv_rsvp_deadline:
                openFragmentForResult(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_rsvp_deadline), rsvpDateTime, false, false), REQUEST_CODE_RSVP_DEADLINE);
                break;
            case R.id.tv_rsvp_deadline_alarm:
                // Passes the shifted RSVP index, so the picker's list must also omit the second
                // alarm entry.
                openFragmentForResult(SelectAlarmFragment.newInstanceForRsvp(getResources().getString(R.string.create_new_event_rsvp_alarm), rsvpAlarmIndex, true), REQUEST_CODE_RSVP_DAY_ALARM_SELECT);
                break;
            case R.id.tv_start_day_alarm:
                openFragmentForResult(SelectAlarmFragment.newInstance(getResources().getString(R.string.create_new_event_start_day_alarm), startAlarmIndex), REQUEST_CODE_START_DAY_ALARM_SELECT);
                break;

            case R.id.tv_location:
                openFragmentForResult(SelectLocationFragment.newInstance(), REQUEST_CODE_LOCATION_PICKER);
                break;
            case R.id.tv_multimedia:
                // The list itself is handed over. Edits come back as a new list under
                // RESULT_SELECTED_MULTIMEDIA.
                openFragmentForResult(MultimediaFragment.newInstance(multimediaList), REQUEST_CODE_SHOW_MULTIMEDIA);
                break;
            case R.id.iv_set_alarm:
                toggleAlarm();
                break;
            case R.id.ll_location_tbc:
                // Flips the current mark, so a second tap unticks TBC without restoring the old
                // location.
                boolean isSelected = iv_location_tbc_check.isSelected();
                setLocationTbcChecked(!isSelected);
                break;
            case R.id.tv_add_multimedia:
                CreateEditNewEventFragmentPermissionsDispatcher.requestMultimedia(this);
                break;

            default:
                break;
        }
    }


    /**
     * The keyboard is hidden first. The target and code let the child call onActivityResult on
     * this fragment with the request code given here.
     */
    private void openFragmentForResult(Fragment newFragment, int code) {
        getMainActivity().hideKeyboard();
        newFragment.setTargetFragment(this, code);
        FragmentNavigator.addFragment(getMainActivity().getFragmentHost(), newFragment);
    }

    // Cover Photo Handling

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the dispatcher, which decides whether camera, gallery or
        // multimedia picking proceeds.
        CreateEditNewEventFragmentPermissionsDispatcher.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMainActivity().hideKeyboard();

        // bannerImageUrl still holds the output URI string set in openCamera. On success it is
        // turned into a path. Any other result keeps the banner held before the picker was
        // opened.
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_MATISSE) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CODE_CAMERA:
                        // The camera wrote to the URI that openCamera stored in bannerImageUrl, so
                        // that string is parsed back and converted to a file path.
                        bannerImageUrl = UriUtils.getPathFromCameraUri(getBaseActivity(), Uri.parse(bannerImageUrl));
                        break;
                    case REQUEST_CODE_MATISSE:
                        // Only the first Matisse selection is used as the cover.
                        bannerImageUrl = UriUtils.getPathFromUri(getBaseActivity(), Matisse.obtainResult(data).get(0));
                        break;
                    default:
                        break;
                }
                showCoverImage();
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // Only the camera branch restores the earlier cover. A cancelled gallery pick
                // never changed bannerImageUrl.
                bannerImageUrl = previousBannerImageUrl;
            }
        }

        // Location Picker
        if (requestCode == REQUEST_CODE_LOCATION_PICKER && resultCode == RESULT_SELECTED) {
            // Picker data arrives in a nested Bundle under "bundle". Only a true
            // IsSelectedLocation applies coordinates.
            Bundle bundle = (Bundle) data.getBundleExtra("bundle");
            boolean isSelectedLocation = bundle.getBoolean("IsSelectedLocation");

            if (isSelectedLocation) {
                String title = bundle.getString("select_location_name");
                String address = bundle.getString("select_location_address");
                Double latitude = bundle.getDouble("select_location_latitude");
                Double longitude = bundle.getDouble("select_location_longitude");

                // The boxed Doubles become decimal text such as "22.3", and showSelectedLocation
                // parses them back.
                showSelectedLocation(title, address, String.valueOf(latitude), String.valueOf(longitude));
                refreshSubmitState();

                // Uncheck TBC
                setLocationTbcChecked(false);
            }
        }

        if (requestCode == REQUEST_CODE_LOCATION_PICKER && resultCode == RESULT_CANCELLED) {
            // Cancelling the location picker clears any existing location. It does not just keep
            // the old one.
            clearSelectedLocation();
        }

        // Start Date Selection
        if (requestCode == REQUEST_CODE_START_DATE_TIME && resultCode == RESULT_CANCELLED) {
            Bundle bundle = data.getBundleExtra("bundle");
            String dateTimeString = bundle.getString("dateTime");
            // The presenter needs the old start, the new selection and the old end, so it runs
            // before startDateTime is replaced.
            endDateTime = presenter.adjustEndDateTime(startDateTime, dateTimeString, endDateTime);
            startDateTime = DateUtil.fromSelectedDateTimeToAPIDateTime(dateTimeString);

            isAllDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");

            // Refreshing the views also resets RSVP to the new start, as the timed and all-day
            // updaters do.
            updateDateTimeViews();
            refreshSubmitState();
        }

        // Done selecting End Date
        if (requestCode == REQUEST_CODE_END_DATE_TIME && resultCode == RESULT_DONE) {
            String dateTimeString = data.getBundleExtra("bundle").getString("dateTime");
            // Only the end and the all-day flag change here. The start is left as chosen.
            endDateTime = DateUtil.fromSelectedDateTimeToAPIDateTime(dateTimeString);

            isAllDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");

            updateDateTimeViews();
            refreshSubmitState();
        }

        // RSVP
        if (requestCode == REQUEST_CODE_RSVP_DEADLINE && resultCode == RESULT_SELECTED_TIME) {
            // The label takes the picker's display string, and the API value is then derived from
            // that label. The two therefore always agree.
            tv_rsvp_deadline.setValue(data.getBundleExtra("bundle").getString("dateTime"));
            LogUtil.log("tv_rsvp_deadline : " + data.getBundleExtra("bundle").getString("dateTime"));
            LogUtil.log("tv_rsvp_deadline fromSelectedDateTimeToAPIDateTime : " + DateUtil.fromSelectedDateTimeToAPIDateTime(data.getBundleExtra
                    ("bundle").getString("dateTime")));
            rsvpDateTime = DateUtil.fromSelectedDateTimeToAPIDateTime(tv_rsvp_deadline.getValue());
        }

        // RSVP ALARM
        if (requestCode == REQUEST_CODE_RSVP_DAY_ALARM_SELECT && resultCode == RESULT_SELECTED_RSVP_DAY_ALARM) {
            Bundle bundle = (Bundle) data.getBundleExtra("bundle");
            // The alarm time is computed from the current deadline. The changed flag makes
            // syncAlarmValues recompute it at submit in case the deadline moved later.
            rsvpAlarmIndex = bundle.getInt("Selected_Position");
            tv_rsvp_deadline_alarm.setValue(bundle.getString("Selected_Position_String"));
            rsvpAlarmDateTime = DateUtil.getAlarmDateTime(rsvpDateTime, rsvpAlarmIndex, true);

            isRsvpAlarmChanged = true;
        }
        // START DAY ALARM
        if (requestCode == REQUEST_CODE_START_DAY_ALARM_SELECT && resultCode == RESULT_SELECTED_START_DAY_ALARM) {
            Bundle bundle = (Bundle) data.getBundleExtra("bundle");
            // The start alarm is computed from the current start, with false for the non-RSVP
            // list. The flag triggers the same recompute at submit.
            startAlarmIndex = bundle.getInt("Selected_Position");
            tv_start_day_alarm.setValue(bundle.getString("Selected_Position_String"));
            startAlarmDateTime = DateUtil.getAlarmDateTime(startDateTime, startAlarmIndex, false);

            isStartAlarmChanged = true;
        }

        // Multimedia
        if (requestCode == REQUEST_CODE_SHOW_MULTIMEDIA && resultCode == RESULT_SELECTED_MULTIMEDIA) {
            Bundle bundle = (Bundle) data.getBundleExtra("bundle");
            // Replaces the whole list with the returned one, so removals and reordering from the
            // multimedia screen take effect.
            multimediaList = bundle.getStringArrayList("multimedia");

            LogUtil.log(multimediaList);
            refreshMultimediaList();
            updateMultimediaTitle();
        }

        if (requestCode == REQUEST_CODE_PHOTOVIEWPAGER && resultCode == RESULT_REMOVE_MULTIMEDIA) {
            Bundle bundle = (Bundle) data.getBundleExtra("bundle");
            // Grid positions match list indices, because media items come first and the add-more
            // tile is appended last.
            final int deleteIndex = bundle.getInt("deleteMedia");

            multimediaList.remove(deleteIndex);
            refreshMultimediaList();
            updateMultimediaTitle();

        }

        if (requestCode == REQUEST_CODE_PICK_MULTIMEDIA && resultCode == Activity.RESULT_OK) {

            // An empty grid takes the filtered picks only if there are at most 10. Otherwise picks
            // are added only while the total stays at most 10. Example: 7 attached plus 4 picked
            // is 11, so a message shows and nothing is added.
            ArrayList<String> paths = UriUtils.getSelectedImagePaths(getBaseActivity(), data);
            ArrayList<String> filteredList = PickerUtil.filterMediaList(getBaseActivity(), paths);

            if (multimediaAdapter.getContentCount() == 0) {
                if (filteredList.size() <= 10) {
                    multimediaList = filteredList;
                } else {
                    showMessage(getBaseActivity().getString(R.string.create_new_event_max_multimedia_reached));
                }
            } else {
                if ((multimediaAdapter.getContentCount() + filteredList.size()) <= 10) {
                    multimediaList.addAll(filteredList);
                } else {
                    showMessage(getBaseActivity().getString(R.string.create_new_event_max_multimedia_reached));
                }
            }

            refreshMultimediaList();
            updateMultimediaTitle();
        }
    }

    /**
     * All-day labels show dates only. The RSVP deadline comes from DateUtil.toAllDayDeadline
     * applied to the start day, and is then read back from the label into API form.
     */
    private void updateDateTimesAllDay() {
        Date startDate = DateUtil.parseApiDateTime(startDateTime);
        Date endDate = DateUtil.parseApiDateTime(endDateTime);

        tv_start_date_time.setValue(DateUtil.toDisplayDate(startDate));
        tv_end_date_time.setValue(DateUtil.toDisplayDate(endDate));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar = DateUtil.toAllDayDeadline(calendar);
        tv_rsvp_deadline.setValue(DateUtil.toDisplayDateTime(calendar.getTime()));

        rsvpDateTime = DateUtil.fromSelectedDateTimeToAPIDateTime(tv_rsvp_deadline.getValue());
    }

    /**
     * Timed mode copies the start label into the RSVP label, so the deadline equals the start
     * until changed.
     */
    private void updateDateTimesTimed() {
        Date startDate = DateUtil.parseApiDateTime(startDateTime);
        Date endDate = DateUtil.parseApiDateTime(endDateTime);

        tv_start_date_time.setValue(DateUtil.toDisplayDateTime(startDate));
        tv_end_date_time.setValue(DateUtil.toDisplayDateTime(endDate));
        tv_rsvp_deadline.setValue(tv_start_date_time.getValue());

        rsvpDateTime = DateUtil.fromSelectedDateTimeToAPIDateTime(tv_rsvp_deadline.getValue());
    }

    @BindView(R.id.tv_activity_notes)
    SourceSansTextView tv_activity_notes;

    /**
     * eventType is set even when the fragment is detached, but restyling needs an activity. The
     * notes line shows only for type "2".
     */
    private void setEventType(boolean isLeftSelected) {
        if (isLeftSelected) {
            eventType = "1";
            if (getActivity() != null) {
                ll_left.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
                tv_left.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
                tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, getActivity()));

                ll_right.setBackground(getActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_right.setTextColor(getActivity().getResources().getColor(R.color.blue));
            }
        } else {
            eventType = "2";
            if (getActivity() != null) {
                ll_right.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
                tv_right.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
                tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, getActivity()));

                ll_left.setBackground(getActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
                tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_left.setTextColor(getActivity().getResources().getColor(R.color.blue));
            }
        }

        tv_activity_notes.setVisibility(isLeftSelected ? View.GONE : View.VISIBLE);
        refreshSubmitState();
    }

    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.tv_options)
    SourceSansTextView tv_options;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    private void toggleOptions() {
        // The options block is shown when it was gone and hidden otherwise. The arrow icon follows
        // the same state.
        boolean shouldShowOptions = ll_options.getVisibility() == View.GONE;
        if (getMainActivity() != null) {
            getMainActivity().hideKeyboard();
        }


        tv_options.setCompoundDrawablesWithIntrinsicBounds(0, 0, shouldShowOptions ? R.drawable
                .general_btn_dropdown_withdraw_arrow : R.drawable.general_btn_dropdown_arrow, 0);
        ll_options.setVisibility(shouldShowOptions ? View.VISIBLE : View.GONE);

        if (shouldShowOptions) {
            // Posted so the scroll happens after layout includes the newly shown options. The null
            // check covers a view that was unbound before the post ran.
            scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    if (scroll_view != null) scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    @BindView(R.id.iv_set_alarm)
    ImageView iv_set_alarm;
    @BindView(R.id.tv_rsvp_deadline_alarm)
    RightArrowTextView tv_rsvp_deadline_alarm;
    @BindView(R.id.tv_start_day_alarm)
    RightArrowTextView tv_start_day_alarm;
    @BindView(R.id.ll_alarm_detail)
    LinearLayout ll_alarm_detail;

    /**
     * Shows or hides the alarm rows and keeps isAlarmVisible in step. That flag decides whether
     * alarms are sent at submit.
     */
    private void toggleAlarm() {
        if (isAlarmVisible) {
            iv_set_alarm.setSelected(false);
            ll_alarm_detail.setVisibility(View.GONE);
        } else {
            iv_set_alarm.setSelected(true);
            ll_alarm_detail.setVisibility(View.VISIBLE);
        }
        isAlarmVisible = !isAlarmVisible;
    }

    /**
     * Resets the row to its add state and blanks name, address and coordinates. Those blank labels
     * become empty location strings at submit.
     */
    private void clearSelectedLocation() {
        tv_location.setValue(getString(R.string.create_new_event_add));
        tv_location.refreshValueStyle();
        view_location_divider.setVisibility(View.VISIBLE);
        ll_selected_location.setVisibility(View.GONE);
        tv_location_name.setText("");
        tv_location_address.setText("");
        selectedLatLng = null;
        refreshSubmitState();
    }

    /**
     * Submit needs a type, a title, a start and an end. In calendar mode each call that finds
     * these present notifies the target again, so the target may hear about it many times.
     */
    private void refreshSubmitState() {
        if (eventType.isEmpty() || TextUtils.isEmpty(view_event_title.getName()) || startDateTime.isEmpty() ||
                endDateTime.isEmpty()) {
            view_topBar.disableRightText();
        } else {
            view_topBar.enableRightText();

            if (isCalendarCreate) {
                // Pass data back to Calendar (Target Fragment) to be handled
                returnResultToTarget();
            }
        }
    }

    private void showCoverPhotoDialog() {

        // Position 0 starts the camera flow and position 1 the gallery flow, both through the
        // permission dispatcher. Other positions do nothing.
        CommonBottomSheetDialog imagePickerSheet = new CommonBottomSheetDialog(getBaseActivity());

        imagePickerSheet.setStringOptions(
                new ArrayList<String>(
                        Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.create_new_group_icon_sheet))
                )
        );
        imagePickerSheet.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                if (position == 0) {
                    CreateEditNewEventFragmentPermissionsDispatcher.requestCamera(CreateEditNewEventFragment.this);
                } else if (position == 1) {
                    CreateEditNewEventFragmentPermissionsDispatcher.requestGallery(CreateEditNewEventFragment.this);
                }
            }
        });

        imagePickerSheet.show();

    }

    public void openCamera() {
        // Create Image URI
        Uri outputImageUri = DocumentOpenUtil.createImageUri(getBaseActivity());
        // The current cover is saved before being replaced by the output URI. onActivityResult
        // restores it if the camera is cancelled.
        previousBannerImageUrl = bannerImageUrl;
        bannerImageUrl = outputImageUri.toString();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is prepared by UriUtils on Lollipop and later. Older releases get an explicit
        // grant for the output URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = UriUtils.prepareCaptureIntent(intent);
        } else {
            UriUtils.grantUriPermission(getBaseActivity(), intent, outputImageUri);
        }

        // Ask for the front camera
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // With EXTRA_OUTPUT the camera writes to the given URI, which is why the result handler
        // reads the image from the stored URI and not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri);

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void openGallery() {
        // The selection returns to onActivityResult under REQUEST_CODE_MATISSE.
        GalleryPermissionUtil.requestPermission(this, REQUEST_CODE_MATISSE, 1);
    }

    @BindView(R.id.tv_multimedia)
    RightArrowTextView tv_multimedia;

    /**
     * The formatted title shows the adapter's content count, the same count refreshMultimediaList
     * compares with 0 and 10. Before the adapter exists it shows 0.
     */
    private void updateMultimediaTitle() {
        if (multimediaAdapter != null) {
            String title = String.format(getString(R.string.create_new_event_multimedia), multimediaAdapter
                    .getContentCount());
            tv_multimedia.setTitle(title);
        } else {
            tv_multimedia.setTitle(String.format(getString(R.string.create_new_event_multimedia), 0));
        }

    }

    @BindView(R.id.rv_multimedia)
    RecyclerView rv_multimedia;
    @BindView(R.id.tv_add_multimedia)
    SourceSansTextView tv_add_multimedia;

    private void setupMultimediaAdapter() {
        multimediaAdapter = new AlbumThumbRecyclerViewAdapter(getBaseActivity());
        // The add-more tile is matched by its label string. Files that can open locally open by
        // URL or by path. Anything else opens the viewer, which can report deletions.
        multimediaAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object item = multimediaAdapter.getItems().get(position);
                if (item instanceof String) {
                    String thumbUrl = (String) item;
                    if (thumbUrl.equals(getString(R.string.chat_albums_add_more))) {
                        CreateEditNewEventFragmentPermissionsDispatcher.requestMultimedia(CreateEditNewEventFragment.this);
                    } else if (DocumentOpenUtil.canOpenLocally(getBaseActivity(), null, thumbUrl)) {
                        if (URLUtil.isValidUrl(thumbUrl)) {
                            DocumentOpenUtil.openUrl(getMainActivity(), thumbUrl, DocumentOpenUtil
                                    .getFileExtension(thumbUrl));
                        } else {
                            DocumentOpenUtil.openFile(getMainActivity(), thumbUrl);
                        }
                    } else {
                        Fragment fragment = MultimediaViewPagerFragment.newInstance(multimediaList, position);
                        openFragmentForResult(fragment, REQUEST_CODE_PHOTOVIEWPAGER);
                    }
                }
            }
        });
        // The helper's returned view is stored back, so later refreshes use the grid it set up.
        rv_multimedia = RecyclerViewUtil.setupAlbumGrid(getBaseActivity(), rv_multimedia, multimediaAdapter);
        refreshMultimediaList();
    }

    private void refreshMultimediaList() {
        // A fresh list is built each time, so the adapter never holds multimediaList itself.
        ArrayList<Object> itemList = new ArrayList<>();
        // Get the media strings

        itemList.addAll(multimediaList);

        // the adapter's own setItems gives each new item its key; updateItems then redraws the grid
        multimediaAdapter.setItems(itemList);
        multimediaAdapter.updateItems(multimediaAdapter.getItems(), itemList);

        LogUtil.log("multiMediaAdapter.getItemCount() : " + multimediaAdapter.getContentCount());
        boolean shouldAddMoreIcon = true;
        // With no media, the add button shows and the picker row is disabled. At 10 items the
        // add-more tile is left out. Otherwise the tile is appended, so 3 items give 4 cells.
        if (multimediaAdapter.getContentCount() == 0) {
            shouldAddMoreIcon = false;
            tv_add_multimedia.setVisibility(View.VISIBLE);
            disableMultimediaPicker();

        } else if (multimediaAdapter.getContentCount() == 10) {
            shouldAddMoreIcon = false;
            tv_add_multimedia.setVisibility(View.GONE);
            enableMultimediaPicker();

        } else {
            tv_add_multimedia.setVisibility(View.GONE);
            enableMultimediaPicker();
        }

        if (shouldAddMoreIcon) {
            multimediaAdapter.addMoreItem();
        }
    }

    /**
     * With alarms shown, only alarms the user picked here and with a non-zero index are
     * recomputed, and others keep their current values. With alarms hidden, both are sent as null.
     * The all-day conversion runs last and rewrites start and end.
     */
    private void syncAlarmValues() {
        if (isAlarmVisible) {
            if (isRsvpAlarmChanged && rsvpAlarmIndex != 0) {
                rsvpAlarmDateTime = DateUtil.getAlarmDateTime(rsvpDateTime, rsvpAlarmIndex, true);
            }
            if (isStartAlarmChanged && startAlarmIndex != 0) {
                startAlarmDateTime = DateUtil.getAlarmDateTime(startDateTime, startAlarmIndex, false);
            }
        } else {
            rsvpAlarmDateTime = null;
            startAlarmDateTime = null;
        }

        convertDateTimesForAllDay();
    }

    /**
     * Reports only when this fragment was opened with request code 3000. The target gets result
     * code 3001 and IsPassNext set to true.
     */
    private void returnResultToTarget() {

        // Pass data back to Calendar (Target Fragment) to be handled
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsPassNext", true);
        data.putExtra("bundle", bundle);

        if (getTargetRequestCode() == 3000) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 3001, data);
        }
    }

    /**
     * Called only after validateDateTimes. syncAlarmValues runs first so alarm and all-day values
     * are final, then the whole form is handed to the participants screen along with the chat
     * target.
     */
    public void goToAddParticipants() {
        syncAlarmValues();

        LogUtil.log(multimediaList);
        getMainActivity().hideKeyboard();
        FragmentNavigator.addFragment(getMainActivity().getFragmentHost(),
                EventAddParticipantsFragment.newInstance(
                        eventType,
                        view_event_title.getName(),
                        startDateTime,
                        endDateTime,
                        bannerImageUrl,
                        multimediaList,
                        et_event_detail.getText().toString(),
                        rsvpDateTime,
                        startAlarmDateTime,
                        rsvpAlarmDateTime,
                        tv_location_name == null ? null : tv_location_name.getText().toString(),
                        tv_location_address != null ? tv_location_address.getText().toString() : null,
                        getLatitudeString(),
                        getLongitudeString(),
                        targetId,
                        conversationType));
    }

    /**
     * Takes the same validate-then-continue path as the top bar when the event's shouldProceed is
     * true.
     */
    @Subscribe
    public void onMessageEvent(EventTabChangedEvent event) {
        LogUtil.log("Got EventBus");
        if (event.shouldProceed) {
            if (validateDateTimes()) {
                goToAddParticipants();
            }
        }
    }

    /**
     * Enabling restores the arrow and value style. Disabling hides both and ignores taps on the
     * row.
     */
    private void enableMultimediaPicker() {
        tv_multimedia.setEnabled(true);
        tv_multimedia.showArrow();
        tv_multimedia.showValue();
        tv_multimedia.refreshValueStyle();
    }

    private void disableMultimediaPicker() {
        tv_multimedia.hideArrow();
        tv_multimedia.hideValue();
        tv_multimedia.setEnabled(false);
    }

    @BindView(R.id.et_event_detail)
    SourceSansEditText et_event_detail;

    @BindView(R.id.view_event_title)
    InputNameView view_event_title;

    public void pickMultimedia() {
        // The picked items return under REQUEST_CODE_PICK_MULTIMEDIA and are capped at 10 in
        // onActivityResult.
        startActivityForResult(PickerUtil.createPickerIntent(), REQUEST_CODE_PICK_MULTIMEDIA);
    }

    /**
     * Only all-day events are rewritten, through the presenter helpers. Each call works on the
     * current field values.
     */
    private void convertDateTimesForAllDay() {
        if (isAllDay) {
            startDateTime = presenter.toAllDayStartDateTime(startDateTime);
            endDateTime = presenter.toAllDayEndDateTime(endDateTime);
        }
    }

    /**
     * The type and id come from the loaded event, not from eventType. The stored banner and
     * multimedia travel beside the current cover and list.
     */
    private void submitEditEvent() {
        syncAlarmValues();
        EditEventRequest request =
                new EditEventRequest.Builder()
                        .event_type(String.valueOf(eventInfo.getEvent_type()))
                        .event_id(String.valueOf(eventInfo.getEvent_id()))
                        .name(view_event_title.getName())
                        .start_datetime(startDateTime)
                        .end_datetime(endDateTime)
                        .event_info_banner_image_url(eventInfo.getBanner_image_url())
                        .banner_image_url(bannerImageUrl)
                        .details(et_event_detail.getText().toString())
                        .rsvp_datetime(rsvpDateTime)
                        .start_alarm_datetime(startAlarmDateTime)
                        .rsvp_alarm_datetime(rsvpAlarmDateTime)
                        .location_title(tv_location_name.getText().toString())
                        .location_address(tv_location_address.getText().toString())
                        .location_lat(selectedLatLng == null ? null : String.valueOf(selectedLatLng.latitude))
                        .location_lng(selectedLatLng != null ? String.valueOf(selectedLatLng.longitude) : null)
                        .event_info_multimedia(eventInfo.getMultimedia())
                        .edit_event_multimedia(multimediaList)
                        .build();

        presenter.editEvent(request);
    }

    /**
     * The local longs shadow the fields of the same name. The rules are start not before now, end
     * not before start, and RSVP from now to start. Example: with now at 10:00 and start at 12:00,
     * an RSVP of 13:00 fails with the first RSVP message.
     */
    private boolean validateDateTimes() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(startDateTime));
        long startDateTime = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(endDateTime));
        long endDateTime = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(rsvpDateTime));
        long rsvpDateTime = calendar.getTimeInMillis();

        if (startDateTime < currentTime) {
            getMainActivity().showMessage(getString(R.string.create_new_event_invalid_start_date_time));
            return false;
        }
        if (endDateTime < startDateTime) {
            getMainActivity().showMessage(getString(R.string.create_new_event_invalid_end_date_time));
            return false;
        }
        // An RSVP before now shows the second message. An RSVP after the start shows the first.
        if (rsvpDateTime < currentTime || rsvpDateTime > startDateTime) {
            if (rsvpDateTime <= currentTime) {
                getMainActivity().showMessage(getString(R.string.create_new_event_invalid_rsvp_date_time_2));
            } else {
                getMainActivity().showMessage(getString(R.string.create_new_event_invalid_rsvp_date_time_1));
            }
            return false;
        }
        return true;
    }
}
