/*
 * Hosts the date list for a poll in one of two modes, chosen by whether a non-empty polling_id
 * argument is present. With an id, the presenter loads that poll's options and the confirm action
 * submits the selected option ids as a vote. Without one, it loads free dates between the start
 * and end arguments, and confirm writes the picked time ranges into the request, then either opens
 * the confirm screen or saves. The presenter reports back through showAvailableDates,
 * onSaveFinished and onSaveAborted, and the confirm action is enabled only while at least one row
 * is selected.
 */
package com.evrarix.ui.main.features.more.polling.create.available_date;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.ActivityUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.PollingDateOption;
import com.evrarix.model.TimeRange;
import com.evrarix.model.data.request.PollingRequest;
import com.evrarix.model.event.PollingCreatedEvent;
import com.evrarix.ui.main.features.more.polling.create.confirm.PollingRequestFactory;
import com.evrarix.ui.main.features.more.polling.voted_list.PollingVotedListFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class SelectPollingAvailableDateFragment extends BaseFragment implements SelectPollingAvailableDateContract.View2 {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_polling_dates)
    RecyclerView rv_polling_dates;

    Unbinder unbinder;
    PollingDateAdapter adapter;
    SelectPollingAvailableDateContract.Presenter presenter;
    PollingRequest request;
    String startDatetime;
    String endDatetime;
    String pollingId;
    boolean isCreatePolling;
    private ArrayList<String> selectedOptionIds = new ArrayList<>();
    boolean hasPollingId;

    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Only the poll id and the preselected option ids are set here. The other arguments read in
     * onCreateView are then absent, so isCreatePolling is false and request, targetId and the date
     * range are null.
     */
    public static Fragment newInstance(String pollingId, ArrayList<String> selectedOptionIds) {
        Fragment frag = new SelectPollingAvailableDateFragment();
        Bundle args = new Bundle();
        args.putString("polling_id", pollingId);
        args.putStringArrayList("selectedOptionIdList", selectedOptionIds);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_select_polling_available_date, container, false);
        // Binding comes first because setupTopBar and setupRecyclerView use the bound views.
        unbinder = ButterKnife.bind(this, root);
        presenter = new SelectPollingAvailableDatePresenter(this);
        request = getArguments().getParcelable("request");
        startDatetime = getArguments().getString("start_datetime");
        endDatetime = getArguments().getString("end_datetime");
        pollingId = getArguments().getString("polling_id");
        isCreatePolling = getArguments().getBoolean("isCreatePolling");
        selectedOptionIds = getArguments().getStringArrayList("selectedOptionIdList");
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        Logger.debug("SelectPollingAvailableDateFragment targetId : " + targetId);
        Logger.debug("SelectPollingAvailableDateFragment conversationType : " + conversationType);
        // TextUtils.isEmpty treats both a null and an empty id as no poll. This has to be set
        // before the two setup calls, which read it.
        hasPollingId = !TextUtils.isEmpty(pollingId);
        setupTopBar();
        setupRecyclerView();

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts only here, after onCreateView has built the adapter that
        // showAvailableDates fills.
        if (hasPollingId) {
            presenter.loadPollingOptions(pollingId);
        } else {
            presenter.loadAvailableDates(startDatetime, endDatetime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; unbind throws if it is reached twice.
        unbinder.unbind();
    }

    private void setupTopBar() {
        // The confirm action starts disabled; updateTopBar enables it once something is selected.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int action, View view) {
                // The action code is not checked, so any top bar click runs the confirm logic.
                if (hasPollingId) {
                    // Ids are collected in the adapter's selection order.
                    ArrayList<String> optionIdList = new ArrayList<>();
                    for (PollingDateOption item : adapter.getSelectedItems()) {
                        optionIdList.add(item.getOptionId());
                    }
                    presenter.submitVote(pollingId, optionIdList);
                } else {
                    ArrayList<TimeRange> selectedTimeRangeList = new ArrayList<>();
                    for (PollingDateOption item : adapter.getSelectedItems()) {
                        // Each option's start and end are formatted with DateUtil into a
                        // TimeRange.
                        selectedTimeRangeList.add(new TimeRange(DateUtil.formatDateTime(item.getStartTime().getTime()), DateUtil.formatDateTime(item.getEndTime().getTime())));
                    }
                    request.setTimeRanges(selectedTimeRangeList);

                    // When creating, the filled request goes to the confirm screen; otherwise it
                    // is saved straight away.
                    if (isCreatePolling) {
                        FragmentNavigator.addFragment(getMainActivity().getNavigationHost(), PollingRequestFactory.newInstance(request, targetId, conversationType, true));
                    } else {
                        presenter.savePolling(request);
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Participants are shown only in voting mode, since the flag passed is hasPollingId.
        adapter = new PollingDateAdapter(getHostActivity(), new PollingDateCallback() {
            @Override
            public void onSelectionChanged() {
                updateTopBar();
            }

            @Override
            public void onVotedListClicked(int itemIndex) {
                // Opens the voter list for the tapped row, passing all options and that row's
                // index.
                FragmentNavigator.addFragment(getMainActivity().getNavigationHost(), PollingVotedListFragment.newInstance(adapter.getItems(), itemIndex, false, presenter.getPolling()));
            }
        }, hasPollingId);

        LinearLayoutManager llm = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_polling_dates.setAdapter(adapter);
        rv_polling_dates.setLayoutManager(llm);
        RecyclerViewUtil.addDivider(rv_polling_dates, llm);
        RecyclerViewUtil.disableItemAnimations(rv_polling_dates);
    }

    @Override
    public void showAvailableDates(ArrayList<PollingDateOption> items) {
        // Loads the new items, then applies the starting selection: the preselected ids in voting
        // mode, otherwise free dates when creating or every option when not creating.
        adapter.updateItems(adapter.getItems(), items);
        adapter.updateSelection(selectedOptionIds, isCreatePolling);
        // This call is needed because updateSelection does not report through the callback.
        updateTopBar();
    }

    @Override
    public void onSaveFinished() {
        org.greenrobot.eventbus.c_2.a().d(new PollingCreatedEvent());
        // After a successful save, the progress is hidden and the screen is left.
        ActivityUtil.hideProgress(getMainActivity());
        getHostActivity().onBackPressed();
    }

    @Override
    public void onSaveAborted() {
        ActivityUtil.hideProgress(getMainActivity());
        // On failure the user stays on this screen with an error shown.
        ActivityUtil.showError(getMainActivity());
        org.greenrobot.eventbus.c_2.a().d(new PollingCreatedEvent());
    }

    private void updateTopBar() {
        if (adapter.getSelectedItems().size() > 0) {
            view_topbar.enableRightText();
        } else {
            view_topbar.disableRightText();
        }
    }
}
