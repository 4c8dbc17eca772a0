/*
 * Runs one event form in three modes, chosen by its arguments: creating an event, editing an
 * existing one when `eventInfo` is present, and creating one from a poll option when `pollingInfo`
 * is present. The form's state lives in fields: start, end and RSVP times as API-format strings,
 * alarm times, cover photo URI, multimedia paths and the chosen `LatLng`. Picker fragments are
 * pushed with `pushFragment` and a request code, and their results come back through
 * `onActivityResult`, which rewrites those fields and refreshes the labels. `validateForm` turns
 * the top-bar action on or off. That action first checks `validateDates`, then opens the
 * participants screen, saves the edit through `dateCalculator.updateEvent`, or creates the event
 * from the poll through `participantsHelper`.
 */
package com.evrarix.ui.main.features.chat.create_new_event;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.IntentUtil2;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.ActivityUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.model.ChatContact;
import com.evrarix.model.api.EventInfo;
import com.evrarix.model.api.EventMedia;
import com.evrarix.model.api.request.EventRequest;
import com.evrarix.model.api.polling.PollingInfo;
import com.evrarix.model.api.polling.PollingOption;
import com.evrarix.model.api.polling.PollingVote;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsContract;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.ParticipantsHelper;
import com.evrarix.ui.main.features.chat.create_new_event.select_alarm.SelectAlarmFragment;
import com.evrarix.ui.main.features.chat.create_new_event.select_location.SelectLocationFragment;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.ui.main.features.event.ToDoListSaveEvent;
import com.evrarix.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.view.InputNameView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the Google map-ready callback so the preview map can be stored, and the register-view
 * callbacks `onEventSaved` and `openEventDetail`.
 */
public class CreateEditNewEventFragment extends BaseFragment2 implements OnMapReadyCallback, BusinessRegisterContract.BusinessRegisterView {
    //UI
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_add_cover_photo)
    LinearLayout ll_add_cover_photo;
    @BindView(R.id.ll_location_tbc)
    LinearLayout ll_location_tbc;
    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.ll_alarm_detail)
    LinearLayout ll_alarm_detail;
    @BindView(R.id.ll_left)
    View ll_left;
    @BindView(R.id.tv_left)
    CustomTextView tv_left;
    @BindView(R.id.ll_right)
    View ll_right;
    @BindView(R.id.tv_right)
    CustomTextView tv_right;
    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    @BindView(R.id.tv_location)
    RightArrowTextView tv_location;
    @BindView(R.id.tv_location_name)
    CustomTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    CustomTextView tv_location_address;
    @BindView(R.id.iv_location_tbc_check)
    ImageView iv_location_tbc_check;
    @BindView(R.id.iv_cover_photo)
    ImageView iv_cover_photo;
    @BindView(R.id.iv_image_edit)
    ImageView iv_image_edit;
    @BindView(R.id.tv_options)
    CustomTextView tv_options;
    @BindView(R.id.view_location_divider)
    View view_location_divider;
    @BindView(R.id.views_create)
    LinearLayout view_create_location;
    @BindView(R.id.view_event_title)
    InputNameView view_event_title;
    @BindView(R.id.tv_start_day_alarm)
    RightArrowTextView tv_start_day_alarm;
    @BindView(R.id.tv_rsvp_deadline_alarm)
    RightArrowTextView tv_rsvp_deadline_alarm;
    @BindView(R.id.tv_start_date_time)
    RightArrowTextView tv_start_date_time;
    @BindView(R.id.tv_end_date_time)
    RightArrowTextView tv_end_date_time;
    @BindView(R.id.tv_multimedia)
    RightArrowTextView tv_multimedia;
    @BindView(R.id.iv_set_alarm)
    ImageView iv_set_alarm;
    @BindView(R.id.rv_multimedia)
    RecyclerView rv_multimedia;
    @BindView(R.id.tv_add_multimedia)
    CustomTextView tv_add_multimedia;
    @BindView(R.id.tv_rsvp_deadline)
    RightArrowTextView tv_rsvp_deadline;
    @BindView(R.id.et_event_detail)
    AppEditText et_event_detail;
    @BindView(R.id.tv_event_detail)
    RightArrowTextView tv_event_detail;
    @BindView(R.id.tv_activity_notes)
    CustomTextView tv_activity_notes;
    /**
     * Holds the ButterKnife binding made in `onCreateView`, which is released in `onDestroyView`.
     */
    Unbinder unbinder;
    //Logic/Data
    private boolean isAlarmEnabled = false;
    /**
     * Chooses date-only or date-time labels in `refreshDisplayTimes`, and decides whether
     * `convertDatesForApi` rewrites the times before sending.
     */
    private boolean isAllDay;
    /**
     * Before a camera capture this holds the output URI string, and after the capture it holds the
     * resolved file path. In edit mode it starts as the event's existing cover. A cancelled pick
     * sets it to null.
     */
    private String mediaUri = null;
    private String rsvpAlarmTime;
    private String startDayAlarmTime;
    /**
     * Index into the alarm list picked on the alarm screens. When the index is 0,
     * `updateAlarmValues` skips recomputing the alarm time.
     */
    private int startDayAlarmPosition = 0;
    private int rsvpAlarmPosition = 0;
    private AlbumThumbRecyclerViewAdapter multimediaAdapter;
    /**
     * Set once the user picks an alarm. `updateAlarmValues` recomputes an alarm only after that
     * pick, so alarms loaded from an existing event keep their stored times.
     */
    private boolean rsvpAlarmChanged = false;
    private boolean startAlarmChanged = false;
    /**
     * API-format strings. `validateForm` calls `isEmpty` on them, so they must be non-null before
     * the first validation; `setUpViews` assigns them before installing the title watcher.
     */
    private String startDateTime;
    private String endDateTime;
    /**
     * Starts at "1", the value the left invitation button sets; the right button sets "2".
     */
    private String invitationType = String.valueOf("1");
    private String rsvpDeadline;

    /**
     * Null when no location is chosen. `getLatitudeString` and `getLongitudeString` then return
     * null.
     */
    private LatLng selectedLatLng = null;
    /**
     * When true, the top bar is hidden and each successful `validateForm` reports to the target
     * fragment instead.
     */
    private boolean isCalendarCreate;
    /**
     * Local file paths or remote URLs. The picker result branch keeps the total at 10 or fewer.
     */
    private ArrayList<String> multimediaPaths = new ArrayList<>();
    private Date selectedDate = null;
    /**
     * Only one of the two maps is created, depending on Google map availability.
     * `showSelectedLocation` waits until the matching field becomes non-null.
     */
    private GoogleMap googleMap;
    private AMap aMap;

    /**
     * Serves both as the date helper (default start, end recalculation, all-day checks) and as the
     * presenter that `saveEditedEvent` sends updates through.
     */
    private BusinessRegisterContract.BusinessRegisterPresenter dateCalculator;
    private EventAddParticipantsContract.ParticipantsCallback participantsHelper;
    private String[] eventTypes;
    private EventInfo eventInfo;
    private PollingInfo pollingInfo;
    private String pollingOptionId;
    private long pollingSelectedDate;
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Android re-creates fragments through a public no-argument constructor, so every input
     * travels in the arguments Bundle built by the two factories.
     */
    public CreateEditNewEventFragment() {
    }

    /**
     * Builds the create or edit entry. A non-null `eventInfo` switches `configureTopBarForMode`
     * into edit mode. `selectedDate` may be null and is passed to `getDefaultStartCalendar` as is.
     */
    public static Fragment newCalendarCreateFragment(boolean isCalendarCreate, Date selectedDate, EventInfo eventInfo, String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new CreateEditNewEventFragment();
        Bundle bdl = new Bundle();
        bdl.putBoolean("IsCalendarCreate", isCalendarCreate);
        bdl.putSerializable("selectedDate", selectedDate);
        bdl.putParcelable("eventInfo", eventInfo);
        bdl.putString("targetId", targetId);
        bdl.putSerializable("conversationType", conversationType);
        fragment.setArguments(bdl);
        return fragment;
    }

    /**
     * Builds the poll entry. `IsCalendarCreate`, `selectedDate`, `eventInfo`, `targetId` and
     * `conversationType` are left out, so they read back as false or null. `pollingSelectedDate`
     * is epoch milliseconds and is unboxed, so a null value throws `NullPointerException` here.
     */
    public static Fragment newPollingFragment(PollingInfo pollingInfo, String pollingOptionId, Long pollingSelectedDate) {
        Fragment fragment = new CreateEditNewEventFragment();
        Bundle bdl = new Bundle();
        bdl.putParcelable("pollingInfo", pollingInfo);
        bdl.putString("pollingOptionId", pollingOptionId);
        bdl.putLong("pollingSelectedDate", pollingSelectedDate);
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and helper are created before binding so that callbacks fired while the
        // views are set up have somewhere to go.
        final View rootView = inflater.inflate(R.layout.frag_create_new_event, container, false);
        dateCalculator = new DateTimeCalculator(this);
        participantsHelper = new ParticipantsHelper(this);
        unbinder = ButterKnife.bind(this, rootView);

        // Both factories set arguments. Keys missing from the chosen factory read back as false, 0
        // or null, and that is how each mode's fields stay unset.
        isCalendarCreate = getArguments().getBoolean("IsCalendarCreate");
        selectedDate = (Date) getArguments().getSerializable("selectedDate");
        eventInfo = getArguments().getParcelable("eventInfo");
        pollingInfo = getArguments().getParcelable("pollingInfo");
        pollingOptionId = getArguments().getString("pollingOptionId");
        pollingSelectedDate = getArguments().getLong("pollingSelectedDate");
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        // Resize mode lets the keyboard shrink the window so the scroll view can reach fields
        // under it. `onDestroyView` switches back to pan mode.
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must run before `setUpViews`, because `updateMultimediaTitle` and the edit-mode
        // `setMultimediaFromEvent` both use `multimediaAdapter`.
        setUpMultimediaList();
        setUpViews();
        Logger.log("onCreateView pollingOptionId : " + pollingOptionId);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Restores the pan input mode set for the rest of the activity, then drops the view
        // bindings; the views must not be touched after this.
        super.onDestroyView();
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder.unbind();
    }

    /**
     * Builds the default state of the form: map preview, hidden or disabled top-bar action,
     * default times, title watcher and top-bar listener. It finishes with
     * `configureTopBarForMode`, which overwrites these defaults for edit and poll modes.
     */
    private void setUpViews() {
        //init alt maps
        FrameLayout mapContainer = (FrameLayout) view_create_location.findViewById(R.id.fl_create_map);
        // Google Maps is used when available, and AMap otherwise. Each callback stores its map so
        // `showSelectedLocation` can place a marker later.
        if (GoogleMapAvailability.isAvailable()) {
            if (googleMap == null) {
                // Passing `this` routes the ready map to `onMapReady`.
                GoogleMapUtil.initMap(getHostActivity(), getChildFragmentManager(), mapContainer, R.id.fl_create_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.initMap(getHostActivity(), getChildFragmentManager(), mapContainer, R.id.fl_create_map, true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onAMapReady(AMap map) {
                        aMap = map;
                    }
                });
            }
        }

        // In calendar-create mode the top bar is hidden, and progress is reported to the target
        // fragment from `validateForm` instead.
        if (isCalendarCreate) {
            view_topBar.setVisibility(View.GONE);
        }
        // Stays disabled until `validateForm` finds a title, type and both times.
        view_topBar.disableRightText();
        eventTypes = getResources().getStringArray(R.array.event_type);

        // The start and the RSVP deadline share one instant, and the end is that instant plus one
        // hour. The `add` must come after both are formatted. Example: a default start of 10:00
        // gives an RSVP deadline of 10:00 and an end of 11:00.
        Calendar cal = dateCalculator.getDefaultStartCalendar(selectedDate);
        startDateTime = DateUtil.formatApiDateTime(cal.getTime());
        tv_start_date_time.setValue(DateUtil.formatDisplayDateTime(cal.getTime()));
        rsvpDeadline = DateUtil.formatApiDateTime(cal.getTime());
        tv_rsvp_deadline.setValue(DateUtil.formatDisplayDateTime(cal.getTime()));
        cal.add(Calendar.HOUR_OF_DAY, 1);

        endDateTime = DateUtil.formatApiDateTime(cal.getTime());
        tv_end_date_time.setValue(DateUtil.formatDisplayDateTime(cal.getTime()));
        updateMultimediaTitle();

        // Each keystroke in the title updates its counter and revalidates, so the top-bar action
        // tracks whether the title is empty.
        view_event_title.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                view_event_title.updateWordCount();
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Default create action. `configureTopBarForMode` replaces this listener in edit and poll
        // modes.
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                if (validateDates()) {
                    goToAddParticipants();
                }
            }
        });

        tv_event_detail.clearBottomPadding();
        // The multimedia row stays inert until at least one item exists; `refreshMultimediaList`
        // enables it again.
        disableMultimediaAdd();
        configureTopBarForMode();
    }

    /**
     * Dispatches every clickable control. Picker screens are opened with fixed request codes that
     * `onActivityResult` matches: 2000 location, 2001 start, 2002 end, 2003 RSVP deadline, 2004
     * start alarm, 2005 RSVP alarm and 2006 multimedia list.
     */
    @OnClick({R.id.iv_image_edit, R.id.ll_add_cover_photo, R.id.iv_set_alarm,
            R.id.ll_left, R.id.ll_right, R.id.tv_location, R.id.tv_start_date_time, R.id.tv_end_date_time,
            R.id.tv_rsvp_deadline, R.id.tv_start_day_alarm, R.id.tv_multimedia, R.id.tv_rsvp_deadline_alarm,
            R.id.rl_more_options, R.id.tv_add_multimedia, R.id.ll_location_tbc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location_tbc:
                // Flips the "to be confirmed" tick. Ticking it also clears any chosen location.
                setLocationTbc(!iv_location_tbc_check.isSelected());
                break;
            case R.id.iv_image_edit:
            case R.id.ll_add_cover_photo:
                showImagePicker();
                break;
            case R.id.tv_add_multimedia:
                MediaPicker.pickMediaWithCheck(this);
                break;
            case R.id.iv_set_alarm:
                toggleAlarm();
                break;
            case R.id.ll_left:
                setInvitationType(true);
                break;
            case R.id.ll_right:
                setInvitationType(false);
                break;
            case R.id.tv_location:
                pushFragment(SelectLocationFragment.newInstance(), 2000);
                break;
            case R.id.tv_start_date_time:
                // The start and end pickers receive the current API time and the all-day flag. The
                // RSVP picker always gets false for both flags.
                pushFragment(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_start_date),
                        startDateTime, isAllDay, true), 2001);
                break;
            case R.id.tv_end_date_time:
                pushFragment(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_end_date),
                        endDateTime, isAllDay, true), 2002);
                break;
            case R.id.tv_rsvp_deadline:
                pushFragment(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_rsvp_deadline),
                        rsvpDeadline, false, false), 2003);
                break;
            case R.id.tv_start_day_alarm:
                pushFragment(SelectAlarmFragment.newInstance(getResources().getString(R.string.create_new_event_start_day_alarm),
                        startDayAlarmPosition), 2004);
                break;
            case R.id.tv_rsvp_deadline_alarm:
                pushFragment(SelectAlarmFragment.newRsvpInstance(getResources().getString(R.string.create_new_event_rsvp_alarm),
                        rsvpAlarmPosition, true), 2005);
                break;
            case R.id.tv_multimedia:
                pushFragment(MultimediaFragment.newInstance(multimediaPaths), 2006);
                break;
            case R.id.rl_more_options:
                toggleOptions();
                break;
        }
    }

    /**
     * Only ticking clears the location. Unticking leaves the location empty until one is picked.
     */
    private void setLocationTbc(boolean check) {
        iv_location_tbc_check.setSelected(check);
        if (check)
            clearSelectedLocation();
    }

    /**
     * Setting this fragment as the target lets the pushed picker call back into `onActivityResult`
     * with `requestCode`. The keyboard is hidden first so it does not cover the new screen.
     */
    private void pushFragment(Fragment fragment, int requestCode) {
        getMainActivity().hideKeyboard();
        fragment.setTargetFragment(this, requestCode);
        FragmentNavigator.push(getMainActivity().getActiveFragmentManager(), fragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes are forwarded to `MediaPicker`, which was given this fragment when
        // the camera, gallery or media pick was requested.
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Handles both real activity results (10 camera, 11 gallery, 19 media picker) and results
     * delivered by pushed fragments through their target. Each block matches one request code with
     * its success result code, and any other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMainActivity().hideKeyboard();
        // 10: cover photo taken with the camera, 11: cover photo chosen from the gallery
        if (requestCode == 10 || requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 10:
                        // At this point `mediaUri` still holds the output URI string stored by
                        // `openCamera`, so it is parsed back and resolved to the saved image path.
                        mediaUri = FileUtil.getCameraImagePath(getHostActivity(), Uri.parse(mediaUri));
                        break;
                    case 11:
                        // Only the first returned item is used as the cover.
                        mediaUri = FileUtil.getPathFromUri(getHostActivity(), com.zhihu.matisse.Matisse.obtainResult(data).get(0));
                        break;
                }
                showCoverPhoto();
            } else {
                mediaUri = null;
            }
        }

        // The location picker returns its coordinates as doubles. They are turned into strings so
        // the same `showSelectedLocation` used for event and poll data can parse them back.
        if (requestCode == 2000 && resultCode == 2010) {
            Bundle bundle = data.getBundleExtra("bundle");
            boolean isSelected = bundle.getBoolean("IsSelectedLocation");
            if (isSelected) {
                String name = bundle.getString("select_location_name");
                String address = bundle.getString("select_location_address");
                Double latitude = bundle.getDouble("select_location_latitude");
                Double longitude = bundle.getDouble("select_location_longitude");
                showSelectedLocation(name, address, String.valueOf(latitude), String.valueOf(longitude));
                validateForm();

                // Runs after the location is shown, so the tick is removed without clearing the
                // location that was just set.
                setLocationTbc(false);
            }
        }

        if (requestCode == 2000 && resultCode == 2011) {
            clearSelectedLocation();
        }

        // The end must be recalculated from the old `startDateTime`, the new selection and the old
        // end before `startDateTime` is overwritten; swapping these lines would feed the new start
        // in twice.
        if (requestCode == 2001 && resultCode == 2011) {
            String startDate = data.getBundleExtra("bundle").getString("dateTime");
            endDateTime = dateCalculator.calculateEndDateTime(startDateTime, startDate, endDateTime);
            startDateTime = DateUtil.fromSelectedDateTimeToApiDateTime(startDate);
            isAllDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");
            // Besides the labels, `refreshDisplayTimes` resets the RSVP deadline from the new
            // start, so any RSVP deadline picked earlier is replaced.
            refreshDisplayTimes();
            validateForm();
        }

        if (requestCode == 2002 && resultCode == 2012) {
            endDateTime = DateUtil.fromSelectedDateTimeToApiDateTime(data.getBundleExtra("bundle").getString("dateTime"));
            isAllDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");
            refreshDisplayTimes();
            validateForm();
        }

        // The label is set from the picker string first, and the API value is then derived from
        // that label, so the two always agree.
        if (requestCode == 2003 && resultCode == 2013) {
            tv_rsvp_deadline.setValue(data.getBundleExtra("bundle").getString("dateTime"));
            Logger.log("tv_rsvp_deadline : " + data.getBundleExtra("bundle").getString("dateTime"));
            Logger.log("tv_rsvp_deadline fromSelectedDateTimeToAPIDateTime : " + DateUtil.fromSelectedDateTimeToApiDateTime(data.getBundleExtra("bundle").getString("dateTime")));
            rsvpDeadline = DateUtil.fromSelectedDateTimeToApiDateTime(tv_rsvp_deadline.getValue());
        }

        // The RSVP alarm time is computed against the current `rsvpDeadline`. Setting the changed
        // flag lets `updateAlarmValues` recompute it if the deadline moves before sending.
        if (requestCode == 2005 && resultCode == 2015) {
            Bundle bundle = data.getBundleExtra("bundle");
            rsvpAlarmPosition = bundle.getInt("Selected_Position");
            tv_rsvp_deadline_alarm.setValue(bundle.getString("Selected_Position_String"));
            rsvpAlarmTime = DateUtil.calculateAlarmTime(rsvpDeadline, rsvpAlarmPosition, true);
            rsvpAlarmChanged = true;
        }

        if (requestCode == 2004 && resultCode == 2014) {
            Bundle bundle = data.getBundleExtra("bundle");
            startDayAlarmPosition = bundle.getInt("Selected_Position");
            tv_start_day_alarm.setValue(bundle.getString("Selected_Position_String"));
            startDayAlarmTime = DateUtil.calculateAlarmTime(startDateTime, startDayAlarmPosition, false);
            startAlarmChanged = true;
        }

        // Replaces the list with the one returned by the multimedia screen, which may have
        // reordered or removed items.
        if (requestCode == 2006 && resultCode == 2016) {
            Bundle bundle = data.getBundleExtra("bundle");
            multimediaPaths = bundle.getStringArrayList("multimedia");
            Logger.logList(multimediaPaths);
            refreshMultimediaList();
            updateMultimediaTitle();
        }

        // The viewer was opened with `multimediaPaths` and the tapped position, so the returned
        // index addresses that same list.
        if (requestCode == 2007 && resultCode == 2017) {
            Bundle bundle = data.getBundleExtra("bundle");
            int position = bundle.getInt("deleteMedia");
            multimediaPaths.remove(position);
            refreshMultimediaList();
            updateMultimediaTitle();
        }

        // Enforces a total of 10 items. Example: with 4 items already held, 6 picked give 10 and
        // all are added, while 7 picked give 11 and none are added, only a message is shown. With
        // none held, picking 12 shows the message and keeps the list unchanged.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> realPaths = FileUtil.getSelectedMediaPaths(getHostActivity(), data);
            ArrayList<String> paths = IntentUtil2.filterMediaPaths(getHostActivity(), realPaths);
            if (multimediaAdapter.getMediaCount() == 0) {
                if (paths.size() <= 10) {
                    multimediaPaths = paths;
                } else {
                    showMessage(getHostActivity().getString(R.string.create_new_event_max_multimedia_reached));
                }
            } else {
                if (multimediaAdapter.getMediaCount() + paths.size() <= 10) {
                    multimediaPaths.addAll(paths);
                } else {
                    showMessage(getHostActivity().getString(R.string.create_new_event_max_multimedia_reached));
                }
            }
            refreshMultimediaList();
            updateMultimediaTitle();
        }
    }

    /**
     * Stores the Google map for `showSelectedLocation` and turns off all gestures, so the map
     * works as a fixed preview.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        Logger.log("onMapReady START");
        googleMap = map;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        Logger.log("onMapReady DONE");
    }

    /**
     * Shows date-only labels for an all-day event. The RSVP deadline comes from the start through
     * `getAllDayRsvpDeadline`, and the API value is parsed back from the label it was written to.
     */
    private void refreshAllDayDisplay() {
        Date startDate = DateUtil.parseApiDateTime(startDateTime);
        Date endDate = DateUtil.parseApiDateTime(endDateTime);
        tv_start_date_time.setValue(DateUtil.formatDisplayDate(startDate));
        tv_end_date_time.setValue(DateUtil.formatDisplayDate(endDate));

        Calendar deadline = Calendar.getInstance();
        deadline.setTime(startDate);
        deadline = DateUtil.getAllDayRsvpDeadline(deadline);
        tv_rsvp_deadline.setValue(DateUtil.formatDisplayDateTime(deadline.getTime()));
        rsvpDeadline = DateUtil.fromSelectedDateTimeToApiDateTime(tv_rsvp_deadline.getValue());
    }

    /**
     * For timed events, the RSVP deadline is reset to the start time by copying the start label
     * and converting it back to API form.
     */
    private void refreshTimedDisplay() {
        Date startDate = DateUtil.parseApiDateTime(startDateTime);
        Date endDate = DateUtil.parseApiDateTime(endDateTime);
        tv_start_date_time.setValue(DateUtil.formatDisplayDateTime(startDate));
        tv_end_date_time.setValue(DateUtil.formatDisplayDateTime(endDate));

        tv_rsvp_deadline.setValue(tv_start_date_time.getValue());
        rsvpDeadline = DateUtil.fromSelectedDateTimeToApiDateTime(tv_rsvp_deadline.getValue());
    }

    /**
     * Left (true) sets type "1" and right (false) sets type "2", and the chosen button is
     * highlighted. Styling is skipped when detached from an activity, but the type, the notes
     * visibility and validation still update. The activity notes show only for type "2".
     */
    private void setInvitationType(boolean isRequestToJoin) {
        if (isRequestToJoin) {
            invitationType = String.valueOf(1);
            if (getActivity() != null) {
                ll_left.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
                tv_left.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
                tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(10f, getActivity()));

                ll_right.setBackground(getActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_right.setTextColor(getActivity().getResources().getColor(R.color.blue));
            }
        } else {
            invitationType = String.valueOf(2);
            if (getActivity() != null) {
                ll_right.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
                tv_right.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
                tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10f, getActivity()));

                ll_left.setBackground(getActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
                tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_left.setTextColor(getActivity().getResources().getColor(R.color.blue));
            }
        }

        tv_activity_notes.setVisibility(isRequestToJoin ? View.GONE : View.VISIBLE);
        validateForm();
    }

    private void toggleOptions() {
        // A hidden options panel means this click opens it.
        boolean isShowOptions = ll_options.getVisibility() == View.GONE;
        if (getMainActivity() != null) {
            getMainActivity().hideKeyboard();
        }
        tv_options.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShowOptions ? R.drawable.general_btn_dropdown_withdraw_arrow : R.drawable.general_btn_dropdown_arrow, 0);
        ll_options.setVisibility(isShowOptions ? View.VISIBLE : View.GONE);

        if (isShowOptions) {
            // Posted so the scroll runs after layout has measured the newly visible options; the
            // null check covers a view unbound before the runnable runs.
            scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    if (scroll_view != null) {
                        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
        }
    }

    /**
     * Keeps the switch state, the detail panel and `isAlarmEnabled` in step; the flag flips after
     * the views so both branches read its old value.
     */
    private void toggleAlarm() {
        if (isAlarmEnabled) {
            iv_set_alarm.setSelected(false);
            ll_alarm_detail.setVisibility(View.GONE);
        } else {
            iv_set_alarm.setSelected(true);
            ll_alarm_detail.setVisibility(View.VISIBLE);
        }
        isAlarmEnabled = !isAlarmEnabled;
    }

    /**
     * Formats the count into the row title, using 0 before the adapter exists.
     */
    private void updateMultimediaTitle() {
        if (multimediaAdapter != null) {
            String mediaTitle = String.format(getString(R.string.create_new_event_multimedia), multimediaAdapter.getMediaCount());
            tv_multimedia.setTitle(mediaTitle);
        } else {
            tv_multimedia.setTitle(String.format(getString(R.string.create_new_event_multimedia), 0));
        }
    }

    /**
     * The top-bar action needs a type, a non-empty title and both times. In calendar-create mode
     * every passing check also signals the target through `passToNextStep`, so it can fire again
     * on each keystroke.
     */
    private void validateForm() {
        if (!invitationType.isEmpty() &&
                !TextUtils.isEmpty(view_event_title.getName()) &&
                !startDateTime.isEmpty() &&
                !endDateTime.isEmpty()) {
            view_topBar.enableRightText();
            if (isCalendarCreate) {
                passToNextStep();
            }
        } else {
            view_topBar.disableRightText();
        }
    }

    /**
     * Offers a two-choice sheet. Position 0 opens the camera and position 1 opens the gallery,
     * both after `MediaPicker` checks permissions; any other position does nothing.
     */
    private void showImagePicker() {
        final CommonBottomSheetDialog commonBottomSheetDialog = new CommonBottomSheetDialog(getHostActivity());
        ArrayList<String> items = new ArrayList<String>(Arrays.asList(getHostActivity().getResources().getStringArray(R.array.create_new_group_icon_sheet)));
        commonBottomSheetDialog.setItems(items);
        commonBottomSheetDialog.setSheetListener(new BottomSheetListener() {
            @Override
            public void onSheetItemClick(CommonBottomSheetDialog dialog, int pos) {
                if (pos == 0) {
                    MediaPicker.openCameraWithCheck(CreateEditNewEventFragment.this);
                } else if (pos == 1) {
                    MediaPicker.openGalleryWithCheck(CreateEditNewEventFragment.this);
                }
            }
        });
        commonBottomSheetDialog.show();
    }

    /**
     * Stores the output URI in `mediaUri` before launching, because the result for request 10
     * carries no path and `onActivityResult` resolves this stored value instead.
     */
    public void openCamera() {
        Uri outputFileUri = CameraUtil.createImageUri(getHostActivity());
        mediaUri = outputFileUri.toString();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 21 and later the intent is prepared by `prepareCameraIntent`. Older versions
        // grant URI permission for `outputFileUri` explicitly.
        if (Build.VERSION.SDK_INT >= 21)
            cameraIntent = FileUtil.prepareCameraIntent(cameraIntent);
        else
            FileUtil.grantCameraUriPermission(getHostActivity(), cameraIntent, outputFileUri);
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, 10);
    }

    /**
     * The picked image returns to `onActivityResult` with request code 11.
     */
    public void openGallery() {
        PermissionUtil.startImagePicker(this, 11, 1);
    }


    /**
     * Builds the thumbnail grid. A tap on the "add more" tile (matched by its label string) opens
     * the media picker. A video plays remotely when its path is a valid URL and from a file
     * otherwise. An image opens the pager viewer with request 2007, whose deletions come back to
     * `onActivityResult`. Non-string items are ignored.
     */
    private void setUpMultimediaList() {
        multimediaAdapter = new AlbumThumbRecyclerViewAdapter(getHostActivity());
        multimediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object media = multimediaAdapter.getItems().get(position);
                if (media instanceof String) {
                    final String mediaPath = (String) media;
                    if (mediaPath.equals(getString(R.string.chat_albums_add_more))) {
                        MediaPicker.pickMediaWithCheck(CreateEditNewEventFragment.this);
                    } else {
                        if (CameraUtil.isVideo(getHostActivity(), (Uri) null, mediaPath)) {
                            if (URLUtil.isValidUrl(mediaPath)) {
                                CameraUtil.playOnlineVideo(getMainActivity(), mediaPath, CameraUtil.getFileName(mediaPath));
                            } else {
                                CameraUtil.playLocalVideo(getMainActivity(), mediaPath);
                            }
                        } else {
                            Fragment fragment = MultimediaViewPagerFragment.newInstance(multimediaPaths, position);
                            pushFragment(fragment, 2007);
                        }

                    }
                }
            }
        });
        // The helper returns the configured RecyclerView, which replaces the bound reference.
        rv_multimedia = RecyclerViewUtil.setupAlbumGrid(getHostActivity(), rv_multimedia, multimediaAdapter);
        refreshMultimediaList();
    }

    /**
     * Pushes the current paths into the adapter, then sets the controls from the count. With 0
     * items the add link shows and the row is disabled. With 10 items the add link hides and no
     * add-more tile is appended. With 1 to 9 items an add-more tile is appended; for example, 3
     * items show 3 thumbnails plus the tile.
     */
    private void refreshMultimediaList() {
        ArrayList<Object> multiMediaList = new ArrayList<>();
        multiMediaList.addAll(multimediaPaths);
        multimediaAdapter.updateItems(multimediaAdapter.getItems(), multiMediaList);

        Logger.log("multiMediaAdapter.getItemCount() : " + multimediaAdapter.getMediaCount());
        if (multimediaAdapter.getMediaCount() == 0) {
            tv_add_multimedia.setVisibility(View.VISIBLE);
            disableMultimediaAdd();
        } else if (multimediaAdapter.getMediaCount() == 10) {
            tv_add_multimedia.setVisibility(View.GONE);
            enableMultimediaAdd();
        } else {
            tv_add_multimedia.setVisibility(View.GONE);
            enableMultimediaAdd();
            multimediaAdapter.addMoreItem();
        }
    }

    /**
     * Called right before any send. Alarms the user picked are recomputed against the latest RSVP
     * deadline and start, and a disabled alarm nulls both. The date conversion then runs after the
     * alarm math, so alarms are based on the unconverted start.
     */
    private void updateAlarmValues() {
        if (isAlarmEnabled) {
            if (rsvpAlarmChanged && rsvpAlarmPosition != 0) {
                rsvpAlarmTime = DateUtil.calculateAlarmTime(rsvpDeadline, rsvpAlarmPosition, true);
            }
            if (startAlarmChanged && startDayAlarmPosition != 0) {
                startDayAlarmTime = DateUtil.calculateAlarmTime(startDateTime, startDayAlarmPosition, false);

            }
        } else {
            rsvpAlarmTime = null;
            startDayAlarmTime = null;
        }
        convertDatesForApi();
    }

    /**
     * Reports readiness only when opened for request 3000, calling the target with result 3001 and
     * `IsPassNext` true; this assumes a target fragment was set with that code.
     */
    private void passToNextStep() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsPassNext", true);
        intent.putExtra("bundle", bundle);

        if (getTargetRequestCode() == 3000) {
            getTargetFragment().onActivityResult(3000, 3001, intent);
        }
    }

    /**
     * Converts alarms and dates first, then hands every field to the participants screen. The
     * location view null checks cover calls arriving after the views were unbound; a cleared
     * location sends empty strings and null coordinates.
     */
    public void goToAddParticipants() {
        updateAlarmValues();
        Logger.logList(multimediaPaths);
        getMainActivity().hideKeyboard();
        FragmentNavigator.push(getMainActivity().getActiveFragmentManager(), EventAddParticipantsFragment.createWithEventParams(invitationType, view_event_title.getName(), startDateTime, endDateTime,
                mediaUri, multimediaPaths, et_event_detail.getText().toString(), rsvpDeadline,
                startDayAlarmTime, rsvpAlarmTime, tv_location_name == null ? null : tv_location_name.getText().toString(),
                tv_location_address == null ? null : tv_location_address.getText().toString(),
                getLatitudeString(), getLongitudeString(), targetId, conversationType));
    }

    /**
     * EventBus handler. It starts the same flow as the top-bar action, but only when the event
     * asks to save and the dates pass `validateDates`.
     */
    @Subscribe
    public void onMessageEvent(ToDoListSaveEvent event) {
        Logger.log("Got EventBus");
        if (event.shouldSave && validateDates()) {
            goToAddParticipants();
        }
    }

    /**
     * Makes the multimedia row tappable and shows its value and arrow, used once any media exists.
     */
    private void enableMultimediaAdd() {
        tv_multimedia.setEnabled(true);
        tv_multimedia.hideBottomDivider();
        tv_multimedia.showValue();
        tv_multimedia.showArrow();
    }

    private void disableMultimediaAdd() {
        tv_multimedia.hideArrow();
        tv_multimedia.hideValue();
        tv_multimedia.setEnabled(false);
    }

    /**
     * Launches the system media picker. Its selection returns with request code 19 and is filtered
     * and capped at 10 there.
     */
    public void pickMedia() {
        Intent imagePicker = IntentUtil2.createMediaPickerIntent();
        startActivityForResult(imagePicker, 19);
    }

    /**
     * Sets the page up for editing an existing event or for creating one from a poll.
     */
    private void configureTopBarForMode() {
        // Edit mode: relabels the action as save, enables it without waiting for validation, and
        // swaps its listener to `saveEditedEvent`. The loaders below then fill each section from
        // `eventInfo`.
        if (eventInfo != null) {
            view_topBar.setTitle(getString(R.string.event_detail_edit));
            view_topBar.hideRightIcon();
            view_topBar.setRightText(getString(R.string.event_detail_save));
            view_topBar.enableRightText();

            view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int position, View view) {
                    if (validateDates()) {
                        saveEditedEvent();
                    }
                }
            });

            // The dates load before the RSVP deadline and the alarms because `refreshDisplayTimes`
            // overwrites the RSVP deadline, which `setRsvpFromEvent` then restores from the event.
            loadCoverFromEvent();
            setTitleFromEvent();
            setInvitationFromEvent();
            setLocationFromEvent(eventInfo.getLocationName(), eventInfo.getLocationAddress(), eventInfo.getLatitude(), eventInfo.getLongitude());
            setDatesFromEvent();
            setRsvpFromEvent();
            setAlarmsFromEvent();
            setDetailFromEvent();
            setMultimediaFromEvent();
        }

        // Poll mode: the action creates the event directly from the chosen poll option.
        if (pollingInfo != null) {
            view_topBar.setRightText(getString(R.string.add_to_new_album_add));
            view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int topBarPosition, View rightTextView) {
                    if (validateDates()) {
                        ArrayList<ChatContact> pollingVotedUsers = new ArrayList<>();
                        // Collects the voters of the option whose id matches `pollingOptionId`,
                        // leaving out the current user. They become the invitee list.
                        if (pollingInfo.getVoteCount() > 0) {
                            for (PollingOption option : pollingInfo.getOptions()) {
                                if (String.valueOf(option.getId()).equals(pollingOptionId)) {
                                    List<PollingVote> votes = option.getVotes();
                                    for (PollingVote vote : votes) {
                                        if (!vote.getVoterId().equals(SessionManager.getInstance().getUserId())) {
                                            pollingVotedUsers.add(new ChatContact(vote.getVoter()));
                                        }
                                    }
                                }
                            }
                        }

                        // Alarms and all-day dates are finalised before the values are read for
                        // the creation call.
                        updateAlarmValues();
                        participantsHelper.createEventFromPolling(pollingVotedUsers, new ArrayList<ChatContact>(), invitationType, view_event_title.getName(), startDateTime,
                                endDateTime, mediaUri, multimediaPaths, et_event_detail.getText().toString(), rsvpDeadline, startDayAlarmTime,
                                rsvpAlarmTime, tv_location_name.getText().toString(), tv_location_address.getText().toString(), getLatitudeString(),
                                getLongitudeString(), String.valueOf(pollingInfo.getId()), pollingOptionId);
                    }
                }
            });

            view_event_title.setName(pollingInfo.getTitle());
            setPollingVotesState();
            setLocationFromEvent(pollingInfo.getLocationName(), pollingInfo.getLocationAddress(), pollingInfo.getLatitude(), pollingInfo.getLongitude());
            // Combines the year and day of the selected date with the hour and minute of the
            // poll's start and end times. Example: selected day D with a poll running 19:30 to
            // 21:00 gives a start of D 19:30 and an end of D 21:00.
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTimeInMillis(pollingSelectedDate);
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            Calendar option = Calendar.getInstance();
            option.setTime(DateUtil.parseApiDateTime(pollingInfo.getStartTime()));
            startCalendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            startCalendar.set(Calendar.DAY_OF_YEAR, selectedCalendar.get(Calendar.DAY_OF_YEAR));
            startCalendar.set(Calendar.HOUR_OF_DAY, option.get(Calendar.HOUR_OF_DAY));
            startCalendar.set(Calendar.MINUTE, option.get(Calendar.MINUTE));
            option.setTime(DateUtil.parseApiDateTime(pollingInfo.getEndTime()));
            endCalendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            endCalendar.set(Calendar.DAY_OF_YEAR, selectedCalendar.get(Calendar.DAY_OF_YEAR));
            endCalendar.set(Calendar.HOUR_OF_DAY, option.get(Calendar.HOUR_OF_DAY));
            endCalendar.set(Calendar.MINUTE, option.get(Calendar.MINUTE));
            startDateTime = DateUtil.formatApiDateTime(startCalendar.getTime());
            endDateTime = DateUtil.formatApiDateTime(endCalendar.getTime());
            isAllDay = false;
            refreshDisplayTimes();

            // The title and times come from the poll and are locked. The location is locked only
            // when the poll supplies all four location values.
            view_event_title.disableEditing();
            tv_start_date_time.setEnabled(false);
            tv_end_date_time.setEnabled(false);
            if (!TextUtils.isEmpty(pollingInfo.getLocationName()) && !TextUtils.isEmpty(pollingInfo.getLocationAddress()) && !TextUtils.isEmpty(pollingInfo.getLatitude()) && !TextUtils.isEmpty(pollingInfo.getLongitude())) {
                tv_location.setEnabled(false);
            }
            // Runs last so the action's enabled state reflects the filled title and times.
            validateForm();
        }

    }

    /**
     * Null when no location is set, so the request can carry no coordinates.
     */
    private String getLatitudeString() {
        return selectedLatLng == null ? null : String.valueOf(selectedLatLng.latitude);
    }

    private String getLongitudeString() {
        return selectedLatLng == null ? null : String.valueOf(selectedLatLng.longitude);
    }

    /**
     * Searches the options for `pollingOptionId`, and the last match wins. If any voter other than
     * the current user is not a friend, type "2" is forced and both buttons are disabled. With no
     * matching option, nothing changes.
     */
    void setPollingVotesState() {
        //check if votes are completely from friends. If not, disable invitation type selection
        PollingOption option = null;
        for (PollingOption polling : pollingInfo.getOptions()) {
            if (String.valueOf(polling.getId()).equals(pollingOptionId)) {
                option = polling;
            }
        }
        boolean allFriendsVoted = true;
        if (option != null) {
            for (PollingVote vote : option.getVotes()) {
                Logger.log("PollingVotedDetail , userId : " + vote.getVoter().getUserId());
                Logger.log("PollingVotedDetail , isAppUser : " + vote.getVoter().getUserId().equals(SessionManager.getInstance().getUserId()));
                Logger.log("PollingVotedDetail , isFriend : " + vote.getVoter().isFriend());
                if (!vote.getVoter().getUserId().equals(SessionManager.getInstance().getUserId()) && !vote.getVoter().isFriend()) {
                    allFriendsVoted = false;
                    break;
                }
            }
        }
        Logger.log("PollingVotedDetail , allVotedUserIsFriend : " + allFriendsVoted);
        if (!allFriendsVoted) {
            setInvitationType(false);
            ll_left.setEnabled(false);
            ll_right.setEnabled(false);
        }
    }

    /**
     * Uses the event's stored cover URL as `mediaUri`. `saveEditedEvent` sends it next to the
     * original cover, so a replaced cover can be told apart from the original.
     */
    void loadCoverFromEvent() {
        mediaUri = eventInfo.getCoverPhoto();
        showCoverPhoto();
    }

    void setTitleFromEvent() {
        view_event_title.setName(eventInfo.getTitle());
    }

    /**
     * Restores the button state from the event type. Types other than "1" and "2" keep the stored
     * value but leave both buttons unstyled. Both buttons are then disabled so the type cannot
     * change while editing.
     */
    void setInvitationFromEvent() {
        view_event_title.setName(eventInfo.getTitle());
        invitationType = String.valueOf(eventInfo.getType());
        switch (invitationType) {
            case "1":
                setInvitationType(true);
                break;
            case "2":
                setInvitationType(false);
                break;
        }

        ll_left.setEnabled(false);
        ll_right.setEnabled(false);
    }

    /**
     * All four values must be non-empty to show the location. Otherwise "to be confirmed" is
     * ticked, which also clears any location.
     */
    void setLocationFromEvent(String name, String address, String latitude, String longitude) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            showSelectedLocation(name, address, latitude, longitude);
        } else {
            setLocationTbc(true);
        }
    }

    /**
     * Times come straight from the event, and `isAllDay` is inferred from the pair before the
     * labels are refreshed.
     */
    void setDatesFromEvent() {
        startDateTime = eventInfo.getStartTime();
        endDateTime = eventInfo.getEndTime();
        isAllDay = dateCalculator.isAllDayEvent(startDateTime, endDateTime);
        refreshDisplayTimes();
    }

    /**
     * Runs after `setDatesFromEvent`, whose refresh reset the RSVP label. The label is updated
     * only when the event has a deadline.
     */
    void setRsvpFromEvent() {
        rsvpDeadline = eventInfo.getRsvpDeadline();
        if (!TextUtils.isEmpty(rsvpDeadline)) {
            Date alarmTime = DateUtil.parseApiDateTime(eventInfo.getRsvpDeadline());
            tv_rsvp_deadline.setValue(DateUtil.formatDisplayDateTime(alarmTime));
        }
    }

    void setAlarmsFromEvent() {
        // Resetting the flag first makes `toggleAlarm` switch alarms on exactly when the event has
        // either alarm.
        isAlarmEnabled = false;
        if (!TextUtils.isEmpty(eventInfo.getRsvpAlarm()) || !TextUtils.isEmpty(eventInfo.getStartAlarm())) {
            toggleAlarm();
        }

        String[] alarmList = getResources().getStringArray(R.array.alarm_list);

        if (!TextUtils.isEmpty(eventInfo.getStartAlarm())) {
            startDayAlarmPosition = DateUtil.getAlarmPosition(eventInfo.getStartTime(), eventInfo.getStartAlarm());
            startDayAlarmTime = eventInfo.getStartAlarm();
            tv_start_day_alarm.setValue(alarmList[startDayAlarmPosition]);
        }

        // The RSVP alarm list drops the entry at index 1, so stored positions above 1 shift down
        // by one. Example: position 3 becomes 2, which in the shortened list is the label that sat
        // at index 3 of the full list.
        if (!TextUtils.isEmpty(eventInfo.getRsvpAlarm())) {
            rsvpAlarmPosition = DateUtil.getAlarmPosition(eventInfo.getRsvpDeadline(), eventInfo.getRsvpAlarm());
            rsvpAlarmTime = eventInfo.getRsvpAlarm();

            String[] alarmListArray = getResources().getStringArray(R.array.alarm_list);
            List<String> alarmListList = new ArrayList<>(Arrays.asList(alarmListArray));
            alarmListList.remove(alarmListArray[1]);
            alarmListArray = alarmListList.toArray(new String[alarmListList.size()]);

            if (rsvpAlarmPosition > 1) {
                rsvpAlarmPosition = rsvpAlarmPosition - 1;
            }
            tv_rsvp_deadline_alarm.setValue(alarmListArray[rsvpAlarmPosition]);
        }
    }

    void setDetailFromEvent() {
        et_event_detail.setText(eventInfo.getDetail());
    }

    /**
     * Only a non-empty event list replaces `multimediaPaths`, with each item's URL. The thumbnails
     * and title are refreshed afterwards.
     */
    void setMultimediaFromEvent() {
        if (eventInfo.getMultimedia().size() > 0) {
            multimediaPaths.clear();
            for (EventMedia multimedia : eventInfo.getMultimedia()) {
                multimediaPaths.add(multimedia.getUrl());
            }
            refreshMultimediaList();
            updateMultimediaTitle();
        }
    }

    /**
     * Shows the loaded cover and its edit icon in place of the "add cover" placeholder.
     */
    void showCoverPhoto() {
        ImageLoader.loadImage(iv_cover_photo, mediaUri);
        ll_add_cover_photo.setVisibility(View.GONE);
        iv_cover_photo.setVisibility(View.VISIBLE);
        iv_image_edit.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the location row to its empty state, drops the coordinates and revalidates.
     */
    private void clearSelectedLocation() {
        tv_location.setValue(getString(R.string.create_new_event_add));
        tv_location.clearValue();
        view_location_divider.setVisibility(View.VISIBLE);
        ll_selected_location.setVisibility(View.GONE);
        tv_location_name.setText("");
        tv_location_address.setText("");
        selectedLatLng = null;
        validateForm();
    }

    /**
     * Does nothing once the fragment is inactive. Coordinates that are null or the string "null"
     * are treated as missing, and without them no location is shown.
     */
    void showSelectedLocation(String name, String address, String latitude, String longitude) {
        if (isFragmentActive()) {
            if (latitude != null && longitude != null && !latitude.equals("null") && !longitude.equals("null")) {
                selectedLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } else {
                selectedLatLng = null;
            }
            if (selectedLatLng != null) {
                tv_location.setValue(getString(R.string.event_detail_edit));
                view_location_divider.setVisibility(View.INVISIBLE);
                ll_selected_location.setVisibility(View.VISIBLE);
                tv_location_name.setText(name);
                tv_location_address.setText(address);
                // The Handler runs on the thread that called this method. The runnable below
                // reschedules itself until the map for the active provider exists.
                final Handler handler = new Handler();
                // retry every second until the map is ready
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GoogleMapAvailability.isAvailable()) {
                            if (googleMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {
                                // Checked again because the location may have been cleared while
                                // waiting for the map.
                                if (selectedLatLng != null) {
                                    GoogleMapUtil.showLocationMarker(googleMap, selectedLatLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                                }
                            }
                        } else {
                            if (aMap == null) {
                                handler.postDelayed(this, 1000);
                            } else {
                                if (selectedLatLng != null) {
                                    // AMap uses its own `LatLng` type, so the coordinates are
                                    // copied into it.
                                    com.amap.api.maps2d.model.LatLng latlng = new com.amap.api.maps2d.model.LatLng(selectedLatLng.latitude, selectedLatLng.longitude);
                                    AMapUtil.showLocationMarker(aMap, latlng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Dispatches to the all-day or timed labels. Either path also rewrites the RSVP deadline.
     */
    void refreshDisplayTimes() {
        if (isAllDay) {
            refreshAllDayDisplay();
        } else {
            refreshTimedDisplay();
        }
    }

    /**
     * When opened for request 20, the saved event is handed to the target with result 123. The
     * screen then closes in either case.
     */
    @Override
    public void onEventSaved(EventInfo eventInfo) {
        if (getTargetFragment() != null) {
            if (getTargetRequestCode() == 20) {
                Intent intent = new Intent();
                intent.putExtra("eventInfo", eventInfo);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 123, intent);
            }
        }
        getHostActivity().onBackPressed();
    }

    /**
     * Returns early without an activity. Otherwise it clears the fragment stack, then opens the
     * popup detail chosen by `boardId`: "1" event, "2" activity, "3" explore. Any other or empty
     * id leaves the cleared stack with nothing pushed.
     */
    @Override
    public void openEventDetail(String eventId, String boardId) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) return;

        ActivityUtil.prepareForNavigation(mainActivity);
        ActivityUtil.clearFragments(mainActivity);
        if (!TextUtils.isEmpty(boardId) && !TextUtils.isEmpty(eventId)) {
            if (boardId.equals("1")) {
                FragmentNavigator.push(mainActivity.getActiveFragmentManager(), EventDetailFragment.newPopupInstance(eventId, boardId));
            } else if (boardId.equals("2")) {
                FragmentNavigator.push(mainActivity.getActiveFragmentManager(), ActivityDetailFragment.newPopupInstance(eventId, boardId));
            } else if (boardId.equals("3")) {
                FragmentNavigator.push(mainActivity.getActiveFragmentManager(), ExploreDetailFragment.newPopupInstance(eventId, boardId));
            }
        }
    }

    /**
     * For all-day events, converts the start and end date-times to the all-day form sent to the API.
     */
    private void convertDatesForApi() {
        // Overwrites the stored times in place for all-day events and leaves timed events
        // untouched.
        if (isAllDay) {
            startDateTime = dateCalculator.toAllDayStartDateTime(startDateTime);
            endDateTime = dateCalculator.toAllDayEndDateTime(endDateTime);
        }
    }

    /**
     * Builds the update from the current form. The original cover is sent next to the current
     * `mediaUri`, and the event's existing media next to the current paths. The request goes out
     * through `dateCalculator.updateEvent`.
     */
    private void saveEditedEvent() {
        updateAlarmValues();
        EventRequest.Builder eventRequestBuilder = new EventRequest.Builder();
        eventRequestBuilder.setType(String.valueOf(eventInfo.getType())).setEventId(String.valueOf(eventInfo.getId())).setTitle(view_event_title.getName())
                .setStartTime(startDateTime).setEndTime(endDateTime).setOriginalCoverPhoto(eventInfo.getCoverPhoto()).setCoverPhoto(mediaUri).setDetail(et_event_detail.getText().toString())
                .setRsvpDeadline(rsvpDeadline).setStartAlarm(startDayAlarmTime).setRsvpAlarm(rsvpAlarmTime).setLocationName(tv_location_name.getText().toString())
                .setLocationAddress(tv_location_address.getText().toString()).setLatitude(selectedLatLng == null ? null : String.valueOf(selectedLatLng.latitude))
                .setLongitude(selectedLatLng == null ? null : String.valueOf(selectedLatLng.longitude))
                .setExistingMedia(eventInfo.getMultimedia())
                .setMultimedia(multimediaPaths);
        EventRequest eventRequest = eventRequestBuilder.build();
        dateCalculator.updateEvent(eventRequest);
    }

    /**
     * Accepts only a start no earlier than now, an end no earlier than the start, and an RSVP
     * deadline between now and the start. Example: now 09:00, start 10:00, end 10:00 and RSVP
     * 10:00 pass, while an RSVP of 10:30 fails. Each failure shows its own toast.
     */
    private boolean validateDates() {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(startDateTime));
        long startDate = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(endDateTime));
        long endDate = calendar.getTimeInMillis();
        calendar.setTime(DateUtil.toDate(rsvpDeadline));
        long rsvpDate = calendar.getTimeInMillis();
        if (startDate < current) {
            getMainActivity().showToast(getString(R.string.create_new_event_invalid_start_date_time));
            return false;
        } else if (endDate < startDate) {
            getMainActivity().showToast(getString(R.string.create_new_event_invalid_end_date_time));
            return false;
        } else if (rsvpDate < current || rsvpDate > startDate) {
            getMainActivity().showToast(getString(R.string.create_new_event_invalid_rsvp_date_time));
            return false;
        }
        return true;
    }
}
