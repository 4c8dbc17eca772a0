/*
 * Drives a screen for creating or editing a date poll: a title, candidate days, a time-of-day
 * range from a range seek bar, an RSVP deadline and an optional location previewed on either a
 * Google map or an AMap map. Every edit is gathered into one PollingRequest. Pickers are opened as
 * target fragments with request codes 2000, 2003 and 8000, and their picks return through
 * onActivityResult, which checks them before applying them. In create mode the top-bar action
 * passes the request to a helper fragment. In edit mode the save action compares the time options
 * with the loaded ones, then either offers to restart the poll or sends the update through the
 * presenter. The presenter calls back through showTimeOptions and onPollingUpdated.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.PollingDateTime;
import com.ixrivel.model.api.request.PollingRequest;
import com.ixrivel.model.event.RefreshCurrentPollingListEvent;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.SelectLocationFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.ixrivel.ui.main.features.more.polling.create.dates.PollingSelectedDateAdapter;
import com.ixrivel.ui.main.features.more.polling.create.helper.PollingCreateHelperFragment;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback to receive the Google map, and PollingContract.View so the
 * presenter can push loaded time options and report a finished update.
 */
public class CreateEditPollingFragment extends BaseFragment implements OnMapReadyCallback, PollingContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.ll_edit_reminder)
    LinearLayout ll_edit_reminder;
    @BindView(R.id.view_event_title)
    InputNameView view_event_title;
    @BindView(R.id.tv_select_dates)
    RightArrowTextView tv_select_dates;
    @BindView(R.id.rv_selected_date)
    RecyclerView rv_selected_date;
    @BindView(R.id.tv_select_time_value)
    TextView tv_select_time_value;
    @BindView(R.id.view_range_seekbar)
    RangeSeekBar view_range_seekbar;

    Unbinder unbinder;
    @BindView(R.id.tv_rsvp_deadline)
    RightArrowTextView tv_rsvp_deadline;

    PollingContract.Presenter presenter;

    /**
     * Chosen RSVP deadline. It is null until a deadline is picked or loaded, and is set back to
     * null when a pick is rejected, so the deadline picker then opens on the day before the first
     * date.
     */
    private Calendar rsvpCalendar;

    private PollingSelectedDateAdapter dateAdapter;
    /**
     * Seek-bar ends after snapping in updateTimeRange; these values, not the raw bar values, are
     * passed to buildTimeOptions.
     */
    private float rangeStart, rangeEnd;

    @BindView(R.id.view_create_location)
    LinearLayout view_create_location;
    @BindView(R.id.ll_location_tbc)
    LinearLayout ll_location_tbc;
    @BindView(R.id.iv_location_tbc_check)
    ImageView iv_location_tbc_check;
    @BindView(R.id.tv_location)
    RightArrowTextView tv_location;
    @BindView(R.id.view_location_divider)
    View view_location_divider;
    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;
    @BindView(R.id.tv_location_name)
    SourceSansTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    SourceSansTextView tv_location_address;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    private GoogleMap googleMap;
    private AMap aMap;
    /**
     * Read by the marker runnable only when it fires, so clearing the location before the map is
     * ready means no marker is placed.
     */
    private LatLng selectedLatLng = null;

    /**
     * Collects the title, location, deadline and time options, and is replaced by the "request"
     * argument when one is passed.
     */
    private PollingRequest request = new PollingRequest();
    /**
     * Defaults to true but is overwritten whenever arguments exist, and setupEditMode enters edit
     * mode only when it is false.
     */
    private boolean isEditPolling = true;
    /**
     * Recomputed on each save tap in edit mode; when true, saving shows the restart dialog instead
     * of updating.
     */
    private boolean timeOptionsChanged = false;
    /**
     * Set by applyRsvpDate; either this flag or hasChanges lets an edit-mode save send an update.
     */
    private boolean rsvpChanged = false;
    /**
     * Set by title keystrokes and location picks, and reset after edit mode loads the stored
     * title.
     */
    private boolean hasChanges = false;

    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Scratch list that is handed to the date picker and then filled from its result.
     */
    private ArrayList<CalendarDay> selectedCalendarDays = new ArrayList<>();
    /**
     * Loaded time options as start and end millis, cached on the first save tap.
     */
    private ArrayList<Long> originalTimeOptions = new ArrayList<>();

    /**
     * Clears AppConstants.isCreatePolling, a static flag, so the value is shared by everything
     * that reads it rather than held per fragment.
     */
    public static Fragment newInstance() {
        AppConstants.isCreatePolling = false;
        return new CreateEditPollingFragment();
    }

    /**
     * needIntro goes only into the static flag, not into the fragment arguments.
     */
    public static Fragment newInstance(boolean needIntro) {
        AppConstants.isCreatePolling = needIntro;
        return new CreateEditPollingFragment();
    }

    /**
     * Goes through newInstance() so the flag is cleared; a non-null target or conversation type
     * later keeps setupEditMode out of edit mode.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = newInstance();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments holding only a request are what setupEditMode treats as editing. onCreateView
     * reads the key "isEditPolling", which this bundle lacks, so it gets false. The static
     * AppConstants.isCreatePolling keeps whatever value an earlier factory call set.
     */
    public static Fragment newInstance(PollingRequest request) {
        Fragment fragment = new CreateEditPollingFragment();
        Bundle args = new Bundle();
        args.putParcelable("request", request);
        args.putBoolean("isCreatePolling", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_polling, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new PollingPresenter(this);

        // Keys absent from the bundle give a null target and type; the default request is kept
        // unless "request" is present.
        if (getArguments() != null) {
            if (getArguments().containsKey("request")) {
                request = getArguments().getParcelable("request");
            }

            // Bundle.getBoolean returns false when the key is absent.
            isEditPolling = getArguments().getBoolean("isEditPolling");
            targetId = getArguments().getString("targetId");
            conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        }

        // setupListeners creates dateAdapter, and updateTopBarState and the edit-mode loading both
        // use it, so this call must come first.
        setupListeners();
        // The map fragment is added before edit mode shows a stored location, so the marker
        // runnable only has to wait for the map to load, not for it to be created.
        setupMap();

        setupEditMode();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBaseActivity().hideKeyboard();

        // Deadline pick. It is rejected if it lies before now or after the first selected date.
        // Example: it is 10:00 on 5 May and the first date is 8 May; a 4 May pick fails the first
        // check, a 9 May pick fails the second, and a 6 May pick is applied.
        if (requestCode == 2003 && resultCode == 2013) {
            rsvpCalendar = Calendar.getInstance();
            rsvpCalendar.setTimeInMillis(data.getBundleExtra("bundle").getLong("dateTimeLong"));

            // The picker opens only when the adapter holds at least one date, so get(0) exists;
            // the comparison uses the first date in adapter order.
            Calendar startTime = DateUtil.toCalendar(dateAdapter.getSelectedDates().get(0));

            if (rsvpCalendar.before(Calendar.getInstance())) {
                rsvpCalendar = null;
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_rsvp_invalid));
            } else if (rsvpCalendar.after(startTime)) {
                rsvpCalendar = null;
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_rsvp_before_start));
            } else {
                applyRsvpDate();
                updateTopBarState();
            }
        }
        // Location pick. The coordinates are stored as decimal strings through String.valueOf, so
        // 31.23 becomes "31.23"; getDouble yields 0.0 for a missing key.
        if (requestCode == 2000 && resultCode == 2010) {
            Bundle bundle;
            bundle = data.getBundleExtra("bundle");
            if (bundle.getBoolean("IsSelectedLocation")) {
                String name = bundle.getString("select_location_name");
                String address = bundle.getString("select_location_address");
                Double latitude = bundle.getDouble("select_location_latitude");
                Double longitude = bundle.getDouble("select_location_longitude");

                request.setLocation_title(name);
                request.setLocation_address(address);
                request.setLocation_lat(String.valueOf(latitude));
                request.setLocation_long(String.valueOf(longitude));

                showSelectedLocation(name, address, latitude, longitude, true);
                updateTopBarState();
                hasChanges = true;
                // Passing false only unchecks the TBC box and does not clear the location just
                // applied.
                setLocationEnabled(false);
            }
        }
        // The picker's other result code clears the shown location and the request's location
        // fields.
        if (requestCode == 2000 && resultCode == 2011) {
            clearLocation();
        }
        // Date pick. If any day's calendar falls before now, the whole selection is dropped and
        // the previous dates stay.
        if (requestCode == 8000 && resultCode == Activity.RESULT_OK) {
            boolean invalidDate = false;
            ArrayList<CalendarDay> pollingSelectedDate = (ArrayList<CalendarDay>) data.getSerializableExtra("pollingSelectedDate");
            for (CalendarDay day : pollingSelectedDate) {
                if (DateUtil.toCalendar(day).before(Calendar.getInstance())) {
                    invalidDate = true;
                    break;
                }
            }
            if (!invalidDate) {
                selectedCalendarDays.clear();
                selectedCalendarDays.addAll(pollingSelectedDate);
                // The label and the top bar are refreshed directly after setDates, whatever
                // notifications the adapter sends.
                dateAdapter.setDates(selectedCalendarDays);
                updateSelectDatesText();
                updateTopBarState();
            } else {
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_dates_after_today));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound views here; the posted runnables check for that before
        // touching them.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_location_tbc, R.id.tv_location, R.id.tv_rsvp_deadline, R.id.tv_select_dates})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_dates:
                // Copies the adapter's current dates so the picker opens with the present
                // selection.
                selectedCalendarDays.clear();
                selectedCalendarDays.addAll(dateAdapter.getSelectedDates());
                startFragmentForResult(PollingDateSelectionFragment.newInstance(selectedCalendarDays), 8000);
                break;
            case R.id.tv_rsvp_deadline:
                // Set rsvp deadline date, should be in future (after today), before poll time_options
                if (dateAdapter.getSelectedDates() == null || dateAdapter.getSelectedDates().size() <= 0) {
                    getBaseActivity().showToast(getString(R.string.create_pick_a_date_empty_dates));
                    break;
                }

                String startDate;
                // When a deadline is reopened the picker starts on it; otherwise it starts on the
                // day before the first date. Calendar.add rolls the month and year, so 1 March
                // gives the last day of February.
                if (rsvpCalendar != null) {
                    startDate = DateUtil.formatDisplayDate(rsvpCalendar.getTime());
                } else {
                    Calendar datesCalendar = Calendar.getInstance();
                    datesCalendar.setTimeInMillis(DateUtil.toMillis(dateAdapter.getSelectedDates().get(0)));
                    datesCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    startDate = DateUtil.formatDisplayDate(DateUtil.normalizeTime(datesCalendar).getTime());
                }

                // Request code 2003 matches the deadline branch of onActivityResult.
                startFragmentForResult(SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_new_event_rsvp_deadline),
                        startDate, false, false), 2003);
                break;
            case R.id.tv_location:
                // Request code 2000 matches the two location branches.
                startFragmentForResult(SelectLocationFragment.newInstance(), 2000);
                break;
            case R.id.ll_location_tbc:
                // Flips the TBC check; checking it clears any chosen location.
                setLocationEnabled(!iv_location_tbc_check.isSelected());
                break;
        }
    }

    /**
     * enable true means "location TBC" is checked, which wipes the current location and its
     * request fields.
     */
    private void setLocationEnabled(boolean enable) {
        iv_location_tbc_check.setSelected(enable);
        if (enable) {
            clearLocation();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // With all gestures off, the map acts only as a static preview of the marker.
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * The parameter named resultCode is used as the request code for setTargetFragment, and
     * onActivityResult receives it back.
     */
    private void startFragmentForResult(Fragment fragment, int resultCode) {
        getBaseActivity().hideKeyboard();
        fragment.setTargetFragment(this, resultCode);
        FragmentNavigator.addFragment(getActivity(), fragment, 2);
    }

    private void setupListeners() {
        // The action stays disabled until updateTopBarState finds a title, at least one date and a
        // deadline.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View v) {
                // Create-mode action: sends the current request to the helper with isCreate false.
                // setupEditMode registers a different listener after this one.
                openPollingHelper(false);
            }
        });

        view_event_title.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke marks a change and copies the title into the request, so the
                // helper and the save path see the latest name.
                hasChanges = true;
                request.setName(view_event_title.getName());
                view_event_title.updateWordCount();
                updateTopBarState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_location.setTitle(getString(R.string.create_pick_a_date_event_location));

        setupRangeSeekBar();
        setupDateList();
    }

    private void setupRangeSeekBar() {
        // Starts at the full range and snaps it once, so rangeStart and rangeEnd are valid before
        // the user drags.
        view_range_seekbar.setProgress(view_range_seekbar.getMinProgress(), view_range_seekbar.getMaxProgress());
        updateTimeRange(view_range_seekbar.getMinProgress(), view_range_seekbar.getMaxProgress());
        view_range_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // isFromUser is ignored, so every reported change re-snaps the stored range and
                // the label.
                updateTimeRange(min, max);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    private void setupDateList() {
        dateAdapter = new PollingSelectedDateAdapter();
        // Only onChanged and onItemRangeRemoved are handled. Each hides the list when it is empty
        // and refreshes the top bar and the dates label.
        dateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                rv_selected_date.setVisibility(dateAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                updateTopBarState();
                updateSelectDatesText();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                rv_selected_date.setVisibility(dateAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                updateTopBarState();
                updateSelectDatesText();
            }
        });

        RecyclerViewUtil.disableNestedScrolling(rv_selected_date);
        rv_selected_date.setAdapter(dateAdapter);
        rv_selected_date.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void setupMap() {
        FrameLayout map = (FrameLayout) view_create_location.findViewById(R.id.fl_create_map);
        // Uses the Google map when GoogleServiceUtil reports it available and AMap otherwise;
        // showSelectedLocation makes the same check. The null checks stop a second map fragment
        // from being added.
        if (GoogleServiceUtil.isAvailable()) {
            if (googleMap == null) {
                GoogleMapUtil.addMapFragment(getHostActivity(), getChildFragmentManager(), map, R.id.fl_create_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.addMapFragment(getHostActivity(), getChildFragmentManager(), map, R.id.fl_create_map, true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onMapReady(AMap map) {
                        aMap = map;
                    }
                });
            }
        }
    }

    void clearLocation() {
        tv_location.setValue(getString(R.string.create_new_event_add));
        tv_location.refreshValueStyle();
        view_location_divider.setVisibility(View.VISIBLE);
        ll_selected_location.setVisibility(View.GONE);
        tv_location_name.setText("");
        tv_location_address.setText("");
        selectedLatLng = null;
        // Calls updateTopBarState, which reads dateAdapter, so this must not run before
        // setupDateList.
        updateTopBarState();

        // Clears the stored location so a later save or helper hand-off sends none.
        if (request != null) {
            request.setLocation_lat(null);
            request.setLocation_long(null);
            request.setLocation_title(null);
            request.setLocation_address(null);
        }
    }

    /**
     * Updates the text views at once and places the map marker later, polling until the matching
     * map has loaded.
     */
    private void showSelectedLocation(final String name, final String address, final double latitude, final double longitude, final boolean scrollToBottom) {
        tv_location.setValue(getString(R.string.event_detail_edit));
        view_location_divider.setVisibility(View.INVISIBLE);
        ll_selected_location.setVisibility(View.VISIBLE);

        tv_location_name.setText(name);
        tv_location_address.setText(address);

        selectedLatLng = new LatLng(latitude, longitude);
        // A Handler built with no arguments uses the calling thread's looper, here the main thread
        // that runs these lifecycle callbacks.
        final Handler handler = new Handler();
        // Retry every second until the map is ready, then place the marker
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stop once the view has been unbound.
                if (tv_location_name == null) return;
                if (GoogleServiceUtil.isAvailable()) {
                    if (googleMap == null) {
                        handler.postDelayed(this, 1000);
                    } else {
                        if (selectedLatLng != null) {
                            // Marker labels are read from the text views when the runnable fires,
                            // not from the parameters.
                            GoogleMapUtil.showMarker(googleMap, selectedLatLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                        }
                        if (scrollToBottom) scrollToBottom();
                    }
                } else {
                    if (aMap == null) {
                        handler.postDelayed(this, 1000);
                    } else {
                        if (selectedLatLng != null) {
                            // AMap has its own LatLng type, so the coordinates are copied into it.
                            com.amap.api.maps2d.model.LatLng latLng = new com.amap.api.maps2d.model.LatLng(selectedLatLng.latitude, selectedLatLng.longitude);
                            AMapUtil.showMarker(aMap, latLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                        }
                        if (scrollToBottom) scrollToBottom();
                    }
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posting defers the scroll until after layout, so the newly shown location block is
        // counted in the scroll height.
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view != null) {
                    scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
    }

    @Override
    public void onPollingUpdated() {
        getBaseActivity().hideKeyboard();
        DateRangeFormatter.update(getBaseActivity());
        getHostActivity().onBackPressed();
        EventBus.getDefault().post(new RefreshCurrentPollingListEvent());
    }

    public void updateTopBarState() {
        // isRsvpDeadlineEmpty is true when no dates are selected, and isRsvpDeadlineChanged holds
        // isValueUnchanged. So the action needs a title, at least one date, and a deadline value
        // that isValueUnchanged does not report as unchanged.
        boolean hasTitle = !TextUtils.isEmpty(view_event_title.getName());
        boolean isRsvpDeadlineEmpty = dateAdapter.getSelectedDates().size() == 0;
        boolean isRsvpDeadlineChanged = tv_rsvp_deadline.isValueUnchanged();

        if (hasTitle && !isRsvpDeadlineEmpty && !isRsvpDeadlineChanged) {
            view_topbar.enableRightText();
        } else {
            view_topbar.disableRightText();
        }
    }

    private void setupEditMode() {
        // Edit mode applies only when a request exists, isEditPolling is false and there is no
        // target or conversation type, which matches the request-only factory.
        if (request != null && !isEditPolling && targetId == null && conversationType == null) {
            ll_edit_reminder.setVisibility(View.VISIBLE);
            view_topbar.setTitle(getString(R.string.edit_pick_a_date_title));
            view_topbar.setRightText(getString(R.string.edit_pick_a_date_save));
            view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int index, View v) {
                    // Check for time_options
                    if (!isEditPolling) {
                        boolean changed = false;
                        Calendar calendar = Calendar.getInstance();
                        // The cache is filled on the first tap, before the update and helper paths
                        // overwrite the request's time options with rebuilt ones. An empty loaded
                        // list is simply rebuilt on each tap.
                        if (originalTimeOptions.size() == 0) {
                            originalTimeOptions = toMillisList(calendar, request.getTime_options());
                        }
                        // Options are rebuilt from the current dates and the snapped range, using
                        // the same millis form as the cache.
                        ArrayList<Long> changedTimeOptions = toMillisList(calendar, presenter.buildTimeOptions(dateAdapter.getSelectedDates(), rangeStart, rangeEnd));

                        // A different count means changed. Otherwise each new value must appear in
                        // the cached list, in any order. Example: 9:00 to 17:00 moved from 10 June
                        // to 11 June keeps two entries, but neither value is in the cache, so it
                        // is changed.
                        if (originalTimeOptions.size() != changedTimeOptions.size()) {
                            changed = true;
                        } else {
                            for (Long timeOption : changedTimeOptions) {
                                if (!originalTimeOptions.contains(timeOption)) {
                                    changed = true;
                                }
                            }
                        }
                        timeOptionsChanged = changed;
                    }

                    // Changed options go through the restart dialog. Title, location or deadline
                    // edits alone are saved in place, and a tap with no changes does nothing.
                    if (timeOptionsChanged) {
                        showRestartDialog();
                    } else if (hasChanges || rsvpChanged) {
                        request.setTime_options(presenter.buildTimeOptions(dateAdapter.getSelectedDates(), rangeStart, rangeEnd));
                        presenter.updatePolling(request);
                    }
                }
            });

            view_event_title.setName(request.getName());
            // setName can fire the title watcher, which sets hasChanges, so the loaded title is
            // not counted as a user edit.
            hasChanges = false;

            presenter.loadPolling(request);

            // Loads the stored deadline so the top bar and the deadline picker start from it.
            rsvpCalendar = Calendar.getInstance();
            rsvpCalendar.setTime(DateUtil.parseRsvpDate(request.getRsvp_datetime()));
            tv_rsvp_deadline.setValue(DateUtil.formatDisplayDate(rsvpCalendar.getTime()));

            // A stored location is shown only when all four fields are non-empty; Double.valueOf
            // throws NumberFormatException if the latitude or longitude text is not numeric.
            if (!TextUtils.isEmpty(request.getLocation_title()) && !TextUtils.isEmpty(request.getLocation_address()) && !TextUtils.isEmpty(request.getLocation_lat()) && !TextUtils.isEmpty(request.getLocation_long())) {
                showSelectedLocation(request.getLocation_title(), request.getLocation_address(), Double.valueOf(request.getLocation_lat()), Double.valueOf(request.getLocation_long()), false);
            } else {
                // Without a complete stored location, the screen starts with TBC checked.
                setLocationEnabled(true);
            }
        }
    }

    @Override
    public void showTimeOptions(ArrayList<CalendarDay> calendarDays, float timeOptionStart, float timeOptionEnd) {
        view_range_seekbar.setProgress(timeOptionStart, timeOptionEnd);
        updateTimeRange(timeOptionStart, timeOptionEnd);
        dateAdapter.setDates(calendarDays);
    }

    /**
     * Adds two entries for each option with both ends set, start then end; an option missing
     * either end adds nothing. The shared calendar is overwritten on each parse.
     */
    private ArrayList<Long> toMillisList(Calendar calendar, ArrayList<PollingDateTime> dateTimes) {
        ArrayList<Long> millis = new ArrayList<>();
        for (PollingDateTime dateTime : dateTimes) {
            if (dateTime.getStart_datetime() != null && dateTime.getEnd_datetime() != null) {
                calendar.setTime(DateUtil.parseDateTime(dateTime.getStart_datetime()));
                millis.add(calendar.getTimeInMillis());
                calendar.setTime(DateUtil.parseDateTime(dateTime.getEnd_datetime()));
                millis.add(calendar.getTimeInMillis());
            }
        }
        return millis;
    }

    private void openPollingHelper(final boolean isCreate) {
        getBaseActivity().hideKeyboard();
        // The request takes the time options built from the current screen before it is passed on,
        // so the helper sees the present selection.
        request.setTime_options(presenter.buildTimeOptions(dateAdapter.getSelectedDates(), rangeStart, rangeEnd));
        FragmentNavigator.addFragment(getActivity(), PollingCreateHelperFragment.newInstance(request, targetId, conversationType, isCreate), 2);
    }

    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.dialog_restart_pick_a_date_title));
        builder.setMessage(getString(R.string.dialog_restart_pick_a_date_content));
        builder.setPositiveButton(getString(R.string.dialog_restart_pick_a_date_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming restarts the poll by opening the helper in create mode.
                        openPollingHelper(true);
                    }
                });
        builder.setNegativeButton(getString(R.string.dialog_restart_pick_a_date_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Styling follows show(), because an AlertDialog's content and button views are built when
        // it is first shown.
        DialogUtil.styleDialog(alertDialog);
    }

    private void updateTimeRange(float min, float max) {
        // Snap both ends down to a multiple of the seek bar's interval
        int interval = (int) view_range_seekbar.getRangeInterval();
        rangeStart = ((int) (min / interval)) * interval;
        rangeEnd = ((int) (max / interval)) * interval;
        tv_select_time_value.setText(String.format(Locale.getDefault(), "%s - %s",
                DateUtil.formatTimeOfDay((int) rangeStart),
                DateUtil.formatTimeOfDay((int) rangeEnd)));
    }

    private void applyRsvpDate() {
        // The deadline is written twice: in the display format for the row and in the server
        // format for the request.
        tv_rsvp_deadline.setValue(DateUtil.formatDisplayDate(rsvpCalendar.getTime()));
        request.setRsvp_datetime(DateUtil.formatServerDate(rsvpCalendar.getTime()));
        // Marks the deadline as edited so an edit-mode save sends an update even when nothing else
        // changed.
        rsvpChanged = true;
    }

    private void updateSelectDatesText() {
        // An empty list shows the select prompt in its restyled value look; otherwise the label
        // shows the date count, e.g. 3 for three dates.
        if (dateAdapter.getItemCount() == 0) {
            tv_select_dates.setValue(getString(R.string.create_pick_a_date_select));
            tv_select_dates.refreshValueStyle();
        } else {
            tv_select_dates.setValue(
                    String.format(Locale.getDefault(), getString(R.string.create_pick_a_date_options), dateAdapter.getItemCount())
            );
        }
    }

}
