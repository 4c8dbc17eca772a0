/*
 * Builds the screen for composing a date poll, either a new one (optionally tied to a chat
 * conversation) or an edit of an existing PollingRequest. The poll has a title, candidate dates, a
 * daily time window from a range seek bar, an RSVP deadline and an optional location previewed on
 * a map. The date, deadline and location pickers open as separate pages with this fragment as
 * their target. Their results return through onActivityResult, keyed by request and result codes,
 * and each result writes into the shared request object and the views. updateTopBarState gates the
 * top-bar action on title, dates and deadline. In create mode the action opens a confirmation
 * page; in edit mode it compares the old and new time slots and either asks to restart the poll or
 * sends an in-place update through the presenter.
 */
package com.evrarix.ui.main.features.more.polling.create;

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
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.calendarview.CalendarDate;
import com.evrarix.helper.AppState;
import com.evrarix.helper.util.ActivityUtil;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.TimeRange;
import com.evrarix.model.event.PollingCreatedEvent;
import com.evrarix.model.request.polling.PollingRequest;
import com.evrarix.ui.main.features.chat.create_new_event.select_location.SelectLocationFragment;
import com.evrarix.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.evrarix.ui.main.features.more.polling.create.confirm.PollingRequestFactory;
import com.evrarix.ui.main.features.more.polling.create.dates.PollingSelectedDateAdapter;
import com.evrarix.view.InputNameView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.text.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CreateEditPollingFragment extends BaseFragment implements OnMapReadyCallback, PollingContract.PollingView {
    /**
     * RSVP deadline that was picked or loaded; null until set, and reset to null when a picked
     * value fails validation.
     */
    private Calendar deadline;
    /**
     * Map handles are filled asynchronously by the map fragments, and setLocation keeps polling
     * them until one is non-null.
     */
    private GoogleMap googleMap;
    private AMap aMap;
    private String targetId;
    private Conversation.ConversationType conversationType;
    Unbinder unbinder;
    /**
     * Coordinates used for the marker; null when no location is set or TBC is ticked.
     */
    private LatLng location = null;
    /**
     * Shared model that every picker result, title edit and location change writes into; replaced
     * by the "request" argument when one is supplied.
     */
    private PollingRequest request = new PollingRequest();
    PollingContract.PollingPresenter presenter;
    private PollingSelectedDateAdapter dateAdapter;
    /**
     * isEditPolling starts true and is overwritten whenever arguments are present; the three
     * change flags feed the edit-mode save decision.
     */
    private boolean isEditPolling = true, datesChanged = false, deadlineChanged = false, locationChanged = false;
    /**
     * Scratch list: copied from the adapter before the date picker opens, and refilled from a
     * validated picker result.
     */
    private ArrayList<CalendarDate> selectedDates = new ArrayList<>();
    /**
     * Start and end timestamps of the original time ranges, computed on the first edit-mode save
     * and kept afterwards as the baseline.
     */
    private ArrayList<Long> selectedTimes = new ArrayList<>();
    /**
     * Time-window bounds after snapping in updateRange; these are what buildTimeRanges receives.
     */
    private float rangeStart, rangeEnd;
    @BindView(R.id.tv_select_time_value)
    TextView tv_select_time_value;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_range_seekbar)
    RangeSeekBar view_range_seekbar;
    @BindView(R.id.view_event_title)
    InputNameView view_event_title;
    @BindView(R.id.rv_selected_date)
    RecyclerView rv_selected_date;
    @BindView(R.id.tv_select_dates)
    RightArrowTextView tv_select_dates;
    @BindView(R.id.tv_rsvp_deadline)
    RightArrowTextView tv_rsvp_deadline;
    @BindView(R.id.tv_location)
    RightArrowTextView tv_location;
    @BindView(R.id.view_create_location)
    LinearLayout view_create_location;
    @BindView(R.id.view_location_divider)
    View view_location_divider;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_selected_location)
    LinearLayout ll_selected_location;
    @BindView(R.id.tv_location_name)
    CustomTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    CustomTextView tv_location_address;
    @BindView(R.id.ll_edit_reminder)
    LinearLayout ll_edit_reminder;
    @BindView(R.id.ll_location_tbc)
    LinearLayout ll_location_tbc;
    @BindView(R.id.iv_location_tbc_check)
    ImageView iv_location_tbc_check;

    /**
     * Sets the global flag to false and passes no arguments, so isEditPolling stays true and
     * initEditMode does nothing.
     */
    public static Fragment newCreateInstance() {
        AppState.editPolling = false;
        CreateEditPollingFragment fragment = new CreateEditPollingFragment();
        return fragment;
    }

    /**
     * Sets only the global AppState flag; with no arguments the fragment itself still runs in
     * create mode.
     */
    public static Fragment newInstance(boolean isEditPolling) {
        AppState.editPolling = isEditPolling;
        CreateEditPollingFragment fragment = new CreateEditPollingFragment();
        return fragment;
    }

    /**
     * The target id and conversation type are forwarded by submit to the confirmation page, and
     * their presence keeps initEditMode from switching to edit mode.
     */
    public static Fragment newInstanceForChat(String targetId, Conversation.ConversationType type) {
        Fragment fragment = newCreateInstance();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Bundle has no "isEditPolling" key, so onCreateView reads false; with no chat target
     * either, initEditMode switches to edit mode.
     */
    public static Fragment newEditInstance(PollingRequest request) {
        CreateEditPollingFragment fragment = new CreateEditPollingFragment();
        Bundle args = new Bundle();
        args.putParcelable("request", request);
        args.putBoolean("isCreatePolling", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_polling, container, false);

        // Views must be bound before the init calls below, since all of them touch bound fields.
        unbinder = ButterKnife.bind(this, view);

        // The presenter gets this fragment as its PollingView for callbacks such as onPollingSaved
        // and setSelectedDates.
        presenter = new PollingPresenterImpl(this);

        if (getArguments() != null) {
            if (getArguments().containsKey("request")) {
                request = getArguments().getParcelable("request");
            }
            // Bundle.getBoolean returns false for a missing key, so any fragment created with
            // arguments ends up with isEditPolling false.
            isEditPolling = getArguments().getBoolean("isEditPolling");
            targetId = getArguments().getString("targetId");
            conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        }

        // Order matters: initTopBar creates the date adapter that initEditMode and
        // updateTopBarState read, and initEditMode may replace the top-bar listener set here.
        initTopBar();
        initMap();
        initEditMode();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBaseActivity().hideKeyboard();
        // Deadline picker result (2003/2013). The picked time must not be earlier than now or
        // later than the first selected date; otherwise it is dropped with a toast. For example,
        // with the first date on the 10th, a pick on the 11th is rejected.
        if (requestCode == 2003 && resultCode == 2013) {
            deadline = Calendar.getInstance();
            deadline.setTimeInMillis(data.getBundleExtra("bundle").getLong("dateTimeLong"));
            // This local list shadows the field. get(0) relies on the deadline picker being opened
            // only when the adapter holds at least one date.
            ArrayList<CalendarDate> selectedDates = dateAdapter.getSelectedDates();
            Calendar firstDate = DateUtil.toCalendar(selectedDates.get(0));
            if (deadline.before(Calendar.getInstance())) {
                deadline = null;
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_rsvp_invalid));
            } else if (deadline.after(firstDate)) {
                deadline = null;
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_rsvp_before_start));
            } else {
                applyDeadline();
                updateTopBarState();
            }
        }
        // Location picker result (2000/2010): copies name, address and coordinates (the
        // coordinates as strings) into the request, shows the place and scrolls to it, then
        // unticks TBC without clearing the new location.
        if (requestCode == 2000 && resultCode == 2010) {
            Bundle bundle = data.getBundleExtra("bundle");
            boolean isSelected = bundle.getBoolean("IsSelectedLocation");
            if (isSelected) {
                final String selectedLocationName = bundle.getString("select_location_name");
                final String selectedLocationAddress = bundle.getString("select_location_address");
                final Double selectedLocationLatitude = bundle.getDouble("select_location_latitude");
                final Double selectedLocationLongitude = bundle.getDouble("select_location_longitude");
                request.setLocationName(selectedLocationName);
                request.setLocationAddress(selectedLocationAddress);
                request.setLatitude(String.valueOf(selectedLocationLatitude));
                request.setLongitude(String.valueOf(selectedLocationLongitude));
                setLocation(selectedLocationName, selectedLocationAddress, selectedLocationLatitude, selectedLocationLongitude, true);
                updateTopBarState();
                locationChanged = true;
                setLocationChecked(false);
            }
        }
        // Result code 2011 from the same picker clears the location instead.
        if (requestCode == 2000 && resultCode == 2011) {
            resetLocation();
        }
        // Date picker result (8000): the whole list is rejected if any date is already in the
        // past, so a partly valid selection never replaces the current one.
        if (requestCode == 8000 && resultCode == Activity.RESULT_OK) {
            ArrayList<CalendarDate> dates = (ArrayList<CalendarDate>) data.getSerializableExtra("pollingSelectedDate");
            boolean allFuture = true;
            for (CalendarDate date : dates) {
                if (DateUtil.toCalendar(date).before(Calendar.getInstance())) {
                    allFuture = false;
                    break;
                }
            }
            if (allFuture) {
                selectedDates.clear();
                selectedDates.addAll(dates);
                dateAdapter.setDates(selectedDates);
                updateDatesText();
                updateTopBarState();
            } else {
                getBaseActivity().showToast(getString(R.string.create_pick_a_date_dates_after_today));
            }
        }
    }

    /**
     * 销毁View
     **/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the posted runnables in setLocation and
        // scrollToBottom check before touching views.
        unbinder.unbind();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The map is a static preview with all gestures turned off; setLocation places the
        // markers.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    @OnClick({R.id.tv_rsvp_deadline, R.id.tv_location, R.id.tv_select_dates, R.id.ll_location_tbc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_dates:
                // Syncs the field with the adapter so the picker opens with the current selection;
                // its result comes back with request code 8000.
                selectedDates.clear();
                selectedDates.addAll(dateAdapter.getSelectedDates());
                Fragment frag = PollingDateSelectionFragment.newInstance(selectedDates);
                openPage(frag, 8000);
                break;
            case R.id.tv_rsvp_deadline:
                // A deadline needs at least one date, because both the default below and the
                // validation in onActivityResult read the first date.
                if (dateAdapter.getSelectedDates() == null || dateAdapter.getSelectedDates().size() <= 0) {
                    getBaseActivity().showToast(getString(R.string.create_pick_a_date_empty_dates));
                } else {
                    String defaultDateTimeStr = "";
                    if (deadline != null) {
                        defaultDateTimeStr = DateUtil.formatDateTime(deadline.getTime());
                    } else {
                        // With no deadline yet, the default is one day before the first selected
                        // date, passed through DateUtil.normalizeTime; a first date on the 10th
                        // gives the 9th.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(DateUtil.toMillis(dateAdapter.getSelectedDates().get(0)));
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        Date date = DateUtil.normalizeTime(calendar).getTime();
                        defaultDateTimeStr = DateUtil.formatDateTime(date);
                    }
                    String selectDateTimeTitle = getResources().getString(R.string.create_new_event_rsvp_deadline);
                    Fragment selectDateTimesFragment = SelectDateTimesFragment.newInstance(selectDateTimeTitle, defaultDateTimeStr, false, false);
                    openPage(selectDateTimesFragment, 2003);
                }
                break;
            case R.id.tv_location:
                Fragment selectLocationFragment = SelectLocationFragment.newInstance();
                openPage(selectLocationFragment, 2000);
                break;
            case R.id.ll_location_tbc:
                // Toggles TBC: ticking it clears any chosen location, while unticking leaves the
                // location empty until one is picked.
                setLocationChecked(!iv_location_tbc_check.isSelected());
                break;
        }
    }

    private void setLocationChecked(boolean checked) {
        // The selected state of the check icon is what stands for location TBC.
        iv_location_tbc_check.setSelected(checked);
        if (checked) {
            resetLocation();
        }
    }

    private void openPage(Fragment frag, int requestCode) {
        // The keyboard is hidden first. Setting this fragment as target routes the opened page's
        // result to onActivityResult with the given request code.
        getBaseActivity().hideKeyboard();
        frag.setTargetFragment(this, requestCode);
        FragmentNavigator.showFragment(getActivity(), frag, 0x02);
    }

    private void initTopBar() {
        view_topbar.disableRightText();
        // Create-mode action that opens the confirmation page; in edit mode initEditMode replaces
        // this listener.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                submit(false);
            }
        });
        view_event_title.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Title edits set locationChanged, so in edit mode a changed title alone is enough
                // for save to send an update.
                locationChanged = true;
                // The title is mirrored into the request on every change, so the request always
                // holds the current text.
                request.setTitle(view_event_title.getName());
                view_event_title.updateWordCount();
                updateTopBarState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_location.setTitle(getString(R.string.create_pick_a_date_event_location));

        // initDateList creates dateAdapter, which updateTopBarState and updateDatesText read from
        // then on.
        initRangeSeekBar();
        initDateList();
    }

    private void initRangeSeekBar() {
        view_range_seekbar.a(view_range_seekbar.getMinProgress(), view_range_seekbar.getMaxProgress());
        // The listener is registered after the initial call, so the first bounds are snapped and
        // shown here directly.
        updateRange(view_range_seekbar.getMinProgress(), view_range_seekbar.getMaxProgress());
        view_range_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                updateRange(leftValue, rightValue);
            }

            @Override
            public void a(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void b(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    private void initDateList() {
        dateAdapter = new PollingSelectedDateAdapter();
        // Keeps list visibility, top-bar state and the dates label in step with the adapter after
        // full changes and removals; other notifications such as inserts are not observed.
        dateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                rv_selected_date.setVisibility(dateAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                updateTopBarState();
                updateDatesText();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                rv_selected_date.setVisibility(dateAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                updateTopBarState();
                updateDatesText();
            }
        });
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_selected_date);
        rv_selected_date.setAdapter(dateAdapter);
        // Horizontal strip of the chosen dates.
        rv_selected_date.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initMap() {
        FrameLayout flRoot = (FrameLayout) view_create_location.findViewById(R.id.fl_create_map);
        // Uses Google Maps when available and AMap otherwise. The handle arrives later through
        // onMapReady or the AMap callback, and the null checks avoid adding a second map fragment.
        if (GoogleMapAvailability.isAvailable()) {
            if (googleMap == null) {
                GoogleMapUtil.addMapFragment(getHostActivity(), getChildFragmentManager(), flRoot, R.id.fl_create_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.addMapFragment(getHostActivity(), getChildFragmentManager(), flRoot, R.id.fl_create_map, true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onMapReady(AMap map) {
                        aMap = map;
                    }
                });
            }
        }
    }

    void resetLocation() {
        // Restores the "add" state: hides the place card, drops the marker coordinates, refreshes
        // the top bar and clears all four location fields of the request.
        tv_location.setValue(getString(R.string.create_new_event_add));
        tv_location.clearValue();
        view_location_divider.setVisibility(View.VISIBLE);
        ll_selected_location.setVisibility(View.GONE);
        tv_location_name.setText("");
        tv_location_address.setText("");
        location = null;
        updateTopBarState();
        if (request != null) {
            request.setLatitude(null);
            request.setLongitude(null);
            request.setLocationName(null);
            request.setLocationAddress(null);
        }
    }

    private void setLocation(final String selectedLocationName, final String selectedLocationAddress, final double latitude, final double longitude, final boolean scrollToBottom) {
        // Shows the place card and stores coordinates; the marker is drawn only once a map handle
        // exists. scrollToBottom is true for a fresh pick and false for the edit-mode prefill.
        tv_location.setValue(getString(R.string.event_detail_edit));
        view_location_divider.setVisibility(View.INVISIBLE);
        ll_selected_location.setVisibility(View.VISIBLE);
        tv_location_name.setText(selectedLocationName);
        tv_location_address.setText(selectedLocationAddress);
        location = new LatLng(latitude, longitude);
        final Handler handler = new Handler();
        // Retries every second until the map is ready, then shows the marker
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stop once the view has been unbound.
                if (tv_location_name == null) {
                    return;
                }
                if (GoogleMapAvailability.isAvailable()) {
                    if (googleMap == null) {
                        handler.postDelayed(this, 1000);
                    } else {
                        // location is read when the runnable runs, so a reset during the wait
                        // skips the marker.
                        if (location != null) {
                            GoogleMapUtil.showMarker(googleMap, location, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                        }
                        if (scrollToBottom) {
                            scrollToBottom();
                        }
                    }
                } else {
                    if (aMap == null) {
                        handler.postDelayed(this, 1000);
                    } else {
                        if (location != null) {
                            // AMap uses its own LatLng type, so the coordinates are copied across.
                            com.amap.api.maps2d.model.LatLng latLng = new com.amap.api.maps2d.model.LatLng(location.latitude, location.longitude);
                            AMapUtil.showMarker(aMap, latLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
                        }
                        if (scrollToBottom) {
                            scrollToBottom();
                        }
                    }
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posting defers the scroll until after pending layout, so the newly shown card is
        // included; the null check covers a view unbound in between.
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view != null) {
                    scroll_view.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }

    public void updateTopBarState() {
        // The action is enabled only with a non-empty title, at least one date and a deadline the
        // row does not report as unchanged; location is optional. For example, a title and dates
        // without a deadline keep it disabled.
        boolean isEventNameEmpty = TextUtils.isEmpty(view_event_title.getName());
        boolean isDateEmpty = dateAdapter.getSelectedDates().size() == 0;
        boolean isRSVPDeadlineEmpty = tv_rsvp_deadline.isValueUnchanged();
        boolean shouldEnable = !isEventNameEmpty && !isDateEmpty && !isRSVPDeadlineEmpty;
        if (shouldEnable) {
            view_topbar.enableRightText();
        } else {
            view_topbar.disableRightText();
        }
    }

    private void initEditMode() {
        // Edit mode needs a request, isEditPolling false, and no chat target or conversation type.
        // newEditInstance meets this; the create and chat factories do not.
        if (request != null && !isEditPolling && targetId == null && conversationType == null) {
            ll_edit_reminder.setVisibility(View.VISIBLE);
            view_topbar.setTitle(getString(R.string.edit_pick_a_date_title));
            view_topbar.setRightText(getString(R.string.edit_pick_a_date_save));
            view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int position, View view) {
                    if (!isEditPolling) {
                        Calendar cal = Calendar.getInstance();
                        // Baseline timestamps of the original ranges are computed once and reused
                        // on later clicks.
                        if (selectedTimes.size() == 0) {
                            selectedTimes = toTimestamps(cal, request.getTimeRanges());
                        }
                        ArrayList<TimeRange> ranges = presenter.buildTimeRanges(dateAdapter.getSelectedDates(), rangeStart, rangeEnd);
                        ArrayList<Long> newTimes = toTimestamps(cal, ranges);
                        // Dates count as changed if the number of timestamps differs or any new
                        // one is missing from the baseline. For example, a baseline of [s1, e1]
                        // and new values [s1, e2] differ at e2, so the poll must restart.
                        boolean dateChanged = selectedTimes.size() != newTimes.size();
                        if (!dateChanged) {
                            for (Long time : newTimes) {
                                if (!selectedTimes.contains(time)) {
                                    dateChanged = true;
                                }
                            }
                        }
                        datesChanged = dateChanged;
                    }
                    // Changed dates lead to the restart dialog. Otherwise a location, title or
                    // deadline change sends an in-place update with fresh ranges, and with no
                    // change the click does nothing.
                    if (datesChanged) {
                        showRestartDialog();
                    } else if (locationChanged || deadlineChanged) {
                        ArrayList<TimeRange> ranges = presenter.buildTimeRanges(dateAdapter.getSelectedDates(), rangeStart, rangeEnd);
                        request.setTimeRanges(ranges);
                        presenter.updatePolling(request);
                    }
                }
            });
            view_event_title.setName(request.getTitle());
            // Cleared after the title is prefilled, so the prefill, should it fire the text
            // watcher, is not counted as an edit.
            locationChanged = false;
            // Dates and the time window are not set here; setSelectedDates, the PollingView
            // callback, applies them to the seek bar and adapter.
            presenter.loadPolling(request);
            // The deadline is parsed from the request's stored string and shown; deadlineChanged
            // stays false until a new pick.
            deadline = Calendar.getInstance();
            deadline.setTime(DateUtil.parseDate(request.getRsvpDeadline()));
            tv_rsvp_deadline.setValue(DateUtil.formatDateTime(deadline.getTime()));
            // Any empty location field counts as no location and ticks TBC, which also nulls the
            // other fields in the request; only a complete set is shown, without scrolling.
            if (TextUtils.isEmpty(request.getLocationName()) || TextUtils.isEmpty(request.getLocationAddress()) || TextUtils.isEmpty(request.getLatitude()) || TextUtils.isEmpty(request.getLongitude())) {
                setLocationChecked(true);
            } else {
                setLocation(request.getLocationName(), request.getLocationAddress(), Double.valueOf(request.getLatitude()), Double.valueOf(request.getLongitude()), false);
            }
        }
    }

    @Override
    public void onPollingSaved() {
        // Runs after the presenter reports a save: hides the keyboard and loading indicator,
        // leaves the page, then hands a PollingCreatedEvent to the default EventBus.
        getBaseActivity().hideKeyboard();
        ActivityUtil.dismissLoading(getBaseActivity());
        getHostActivity().onBackPressed();
        EventBus.getDefault().d(new PollingCreatedEvent());
    }

    @Override
    public void setSelectedDates(ArrayList<CalendarDate> selectedDates, float leftValue, float rightValue) {
        // Applies loaded values in the same order as user input: seek bar, snapped range, then
        // adapter dates.
        view_range_seekbar.a(leftValue, rightValue);
        updateRange(leftValue, rightValue);
        dateAdapter.setDates(selectedDates);
    }

    private ArrayList<Long> toTimestamps(Calendar calendar, ArrayList<TimeRange> timeRanges) {
        // Flattens ranges into start, end, start, end millis and skips any range missing a bound,
        // so two complete ranges give four values. The passed calendar is scratch and is
        // overwritten.
        ArrayList<Long> timestamps = new ArrayList<>();
        for (TimeRange timeRange : timeRanges) {
            if (timeRange.getStartTime() != null && timeRange.getEndTime() != null) {
                calendar.setTime(DateUtil.parseDateTime(timeRange.getStartTime()));
                timestamps.add(calendar.getTimeInMillis());
                calendar.setTime(DateUtil.parseDateTime(timeRange.getEndTime()));
                timestamps.add(calendar.getTimeInMillis());
            }
        }
        return timestamps;
    }

    private void submit(boolean isCreateRequest) {
        // Rebuilds the time ranges from the current dates and snapped window just before leaving,
        // so the confirmation page sees the latest values. The top bar passes false and the
        // restart dialog passes true.
        getBaseActivity().hideKeyboard();
        ArrayList<TimeRange> ranges = presenter.buildTimeRanges(dateAdapter.getSelectedDates(), rangeStart, rangeEnd);
        request.setTimeRanges(ranges);
        FragmentNavigator.showFragment(getActivity(), PollingRequestFactory.newInstance(request, targetId, conversationType, isCreateRequest), 0x02);
    }

    private void showRestartDialog() {
        // Confirming resubmits the poll through the confirmation page with submit(true);
        // cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.dialog_restart_pick_a_date_title));
        builder.setMessage(getString(R.string.dialog_restart_pick_a_date_content));
        builder.setPositiveButton(getString(R.string.dialog_restart_pick_a_date_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submit(true);
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_restart_pick_a_date_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Styled after show(), once the dialog's views exist.
        DialogUtils.styleDialog(alert);
    }

    // Snaps both values down to a multiple of the seek bar's range interval
    private void updateRange(float leftValue, float rightValue) {
        int rangeInterval = (int) view_range_seekbar.getRangeInterval();
        // For example, an interval of 15 and a left value of 47.0 give (int)(47/15) = 3, so
        // rangeStart = 45.
        rangeStart = (int) (leftValue / rangeInterval) * rangeInterval;
        rangeEnd = (int) (rightValue / rangeInterval) * rangeInterval;
        // The label shows the snapped values, so it matches what buildTimeRanges later receives.
        tv_select_time_value.setText(String.format(Locale.getDefault(), "%s - %s", DateUtil.formatTime((int) rangeStart), DateUtil.formatTime((int) rangeEnd)));
    }

    private void applyDeadline() {
        // Keeps two formats: a display string for the row and a server string in the request;
        // deadlineChanged lets edit mode send an update.
        tv_rsvp_deadline.setValue(DateUtil.formatDateTime(deadline.getTime()));
        request.setRsvpDeadline(DateUtil.toServerDateTime(deadline.getTime()));
        deadlineChanged = true;
    }

    private void updateDatesText() {
        // An empty adapter restores the placeholder; otherwise the label shows the date count
        // through a format resource, such as 3 for three dates.
        if (dateAdapter.getItemCount() == 0) {
            tv_select_dates.setValue(getString(R.string.create_pick_a_date_select));
            tv_select_dates.clearValue();
        } else {
            tv_select_dates.setValue(String.format(Locale.getDefault(), getString(R.string.create_pick_a_date_options), dateAdapter.getItemCount()));
        }
    }
}
