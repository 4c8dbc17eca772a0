/*
 * Screen that lists candidate dates for a poll and lets the user select some of them. A non-empty
 * polling_id argument means editing: the presenter loads that poll's dates. Otherwise it fetches
 * dates between the start and end times. The presenter answers with showPollingDates, which fills
 * the adapter and sets the starting selection. The top-bar right button is enabled only while
 * something is selected. Pressing it saves the selected option ids when editing; otherwise it puts
 * the chosen times into the request and either opens the helper screen or saves the poll.
 */
package com.ixrivel.ui.main.features.more.polling.create.available_date;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.PollingDateTime;
import com.ixrivel.model.api.request.PollingRequest;
import com.ixrivel.model.event.RefreshCurrentPollingListEvent;
import com.ixrivel.ui.main.features.more.polling.create.helper.PollingCreateHelperFragment;
import com.ixrivel.ui.main.features.more.polling.voted_list.PollingVotedListFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SelectPollingAvailableDateFragment extends BaseFragment implements SelectPollingAvailableDateContract.SelectPollingAvailableDateView {

    /**
     * Read from arguments and used only outside editing mode. Its time options are overwritten
     * with the selected dates before it is forwarded or saved.
     */
    PollingRequest request;
    String startDatetime;
    String endDatetime;
    String pollingId;
    boolean isCreatePolling;
    boolean isEditing;

    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Replaced from the arguments in onCreateView. getStringArrayList returns null for an absent
     * key, and selectDates accepts null.
     */
    private ArrayList<String> selectedOptionIds = new ArrayList<>();

    @BindView(R.id.rv_polling_dates)
    RecyclerView rv_polling_dates;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    PollingDateAdapter adapter;

    SelectPollingAvailableDateContract.SelectPollingAvailableDatePresenter presenter;

    Unbinder unbinder;

    /**
     * Sets only the polling id and the selected option ids. The request, the date range and the
     * conversation keys that onCreateView also reads are left unset.
     */
    public static Fragment newInstance(String pollingId, ArrayList<String> selectedOptionIdList) {
        Fragment frag = new SelectPollingAvailableDateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("polling_id", pollingId);
        bundle.putStringArrayList("selectedOptionIdList", selectedOptionIdList);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_select_polling_available_date, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new SelectPollingAvailableDatePresenterImpl(this);

        // All arguments are read before initRecyclerView, because the adapter's showVotes flag
        // depends on isEditing.
        request = getArguments().getParcelable("request");
        startDatetime = getArguments().getString("start_datetime");
        endDatetime = getArguments().getString("end_datetime");
        pollingId = getArguments().getString("polling_id");
        isCreatePolling = getArguments().getBoolean("isCreatePolling");
        selectedOptionIds = getArguments().getStringArrayList("selectedOptionIdList");
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        LogUtil.log("SelectPollingAvailableDateFragment targetId : " + targetId);
        LogUtil.log("SelectPollingAvailableDateFragment conversationType : " + conversationType);
        isEditing = !TextUtils.isEmpty(pollingId);

        initTopBar();
        initRecyclerView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here rather than in onCreateView. By this point the adapter exists, so
        // showPollingDates has something to fill.
        if (isEditing) {
            presenter.loadPollingDatesById(pollingId);
        } else {
            presenter.fetchAvailableDates(startDatetime, endDatetime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound view fields must not be used after this
        // call.
        unbinder.unbind();
    }

    private void initTopBar() {

        // Disabled until updateTopBarButton sees at least one selected date.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View view) {
                if (isEditing) {
                    // Editing sends only the option ids of the selected rows.
                    ArrayList<String> selectedOptionIdList = new ArrayList<>();
                    for (PollingDate d : adapter.getSelectedDates()) {
                        selectedOptionIdList.add(d.getPollingOptionId());
                    }
                    presenter.saveSelectedOptions(pollingId, selectedOptionIdList);
                } else {
                    ArrayList<PollingDateTime> times = new ArrayList<>();
                    // Each selected date's start and end calendars are formatted into strings to
                    // build a time option.
                    for (PollingDate d : adapter.getSelectedDates()) {
                        times.add(new PollingDateTime(
                                DateUtil.formatDateTime(d.getCalendar_date_start().getTime()),
                                DateUtil.formatDateTime(d.getCalendar_date_end().getTime())
                        ));
                    }
                    request.setTime_options(times);
                    // Creating a poll continues to the helper screen with the filled request.
                    // Otherwise the request is saved directly.
                    if(isCreatePolling) {
                        FragmentNavigator.addFragment(
                                getBaseActivity().getContentFragmentManager(),
                                PollingCreateHelperFragment.newInstance(request, targetId, conversationType, true )
                        );
                    } else {
                        presenter.savePolling(request);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {

        // showVotes is set to isEditing, so vote counts and voter icons appear only when an
        // existing poll is edited.
        adapter = new PollingDateAdapter(getHostActivity(), new AvailableDateListener() {
            @Override
            public void onSelectionChanged() {
                updateTopBarButton();
            }

            @Override
            public void onVotedListClick(int position) {
                FragmentNavigator.addFragment(
                        getBaseActivity().getContentFragmentManager(),
                        PollingVotedListFragment.newInstance(adapter.getDates(), position, false, presenter.getPollingInfo())
                );
            }
        }, isEditing);

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

        rv_polling_dates.setAdapter(adapter);
        rv_polling_dates.setLayoutManager(manager);
        RecyclerViewUtil.addDivider(rv_polling_dates, manager);
        RecyclerViewUtil.disableItemAnimations(rv_polling_dates);
    }


    @Override
    public void showPollingDates(ArrayList<PollingDate> dates) {
        adapter.updateItems(adapter.getDates(), dates);
        // isCreatePolling is passed as fetchAvailableDate. Outside editing, a new poll therefore
        // starts with only free real dates selected, and any other case starts with every row
        // selected.
        adapter.selectDates(selectedOptionIds, isCreatePolling);
        // selectDates does not call the listener, so the button state is synced here.
        updateTopBarButton();
    }

    @Override
    public void onSaveSuccess() {
        // The refresh event is posted on both success and failure, so the poll list is reloaded
        // either way.
        EventBus.getDefault().post(new RefreshCurrentPollingListEvent());
        DateRangeFormatter.hideProgressDialog(getBaseActivity());
        getHostActivity().onBackPressed();
    }

    @Override
    public void onSaveFailure() {
        DateRangeFormatter.hideProgressDialog(getBaseActivity());
        DateRangeFormatter.showErrorDialog(getBaseActivity());
        EventBus.getDefault().post(new RefreshCurrentPollingListEvent());
    }

    private void updateTopBarButton() {
        if (adapter.getSelectedDates().size() > 0) {
            view_topbar.enableRightText();
        } else {
            view_topbar.disableRightText();
        }
    }
}
