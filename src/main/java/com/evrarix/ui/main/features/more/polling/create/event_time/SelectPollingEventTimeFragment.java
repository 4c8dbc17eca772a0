/*
 * Screen for choosing a poll's event time: it lists the time options and returns the chosen one to
 * the fragment that opened it. The previous choice arrives in the arguments under
 * "selectedPollingTimeOptions". When the options load, that choice is matched by type to restore
 * the selection and, for a custom choice, its times. The adapter's change listener keeps
 * selectedTimeOption and the Done button in step, enabling Done for a preset, or for the custom
 * option only once both of its times are set. The top-bar click sends selectedTimeOption back
 * through the target fragment's onActivityResult and closes the screen.
 */
package com.evrarix.ui.main.features.more.polling.create.event_time;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.PollingTimeOption;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;

public class SelectPollingEventTimeFragment extends BaseFragment implements SelectTimeContract.SelectTimeView {
    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_time_options)
    RecyclerView rv_time_options;
    SelectTimeContract.SelectTimePresenter presenter;
    PollingTimeOptionRecyclerViewAdapter adapter;
    PollingTimeOption selectedTimeOption;//selected time option

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_polling_select_time, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter = new SelectTimePresenterImpl(this);
        // getArguments must be non-null here; if the key is absent, selectedTimeOption stays null
        // and nothing is preselected.
        selectedTimeOption = getArguments().getParcelable("selectedPollingTimeOptions");
        setupTopBar();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts after onCreateView, so the adapter that onTimeOptionsLoaded uses already
        // exists.
        presenter.loadTimeOptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTimeOptionsLoaded(ArrayList<PollingTimeOption> options) {
        if (selectedTimeOption != null) {
            // The first option with the same type wins, and the loop stops there.
            for (int i = 0; i < options.size(); i++) {
                PollingTimeOption option = options.get(i);
                if (option.getType().equals(selectedTimeOption.getType())) {
                    adapter.setSelectedPosition(i);
                    // Only a custom choice carries its own start and end, which are copied onto
                    // the loaded option so the adapter's time fields show them.
                    if (selectedTimeOption.getType().equals("custom")) {
                        option.setStartTime(selectedTimeOption.getStartTime());
                        option.setEndTime(selectedTimeOption.getEndTime());
                    }
                    break;
                }
            }
        }
        // Passes the adapter's current list as the old items and the loaded list as the new ones.
        adapter.updateItems(adapter.getOptions(), options);
    }

    private void setupTopBar() {
        // Done starts disabled; only the adapter's change listener enables it.
        view_topbar.disableDoneButton();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int id, View v) {
                // The clicked id is not checked. A result is sent only when a target fragment
                // exists with request code 6000, as result code 6100, with the option under the
                // same key it arrived with.
                if (getTargetFragment() != null && getTargetRequestCode() == 6000) {
                    Intent i = new Intent();
                    i.putExtra("selectedPollingTimeOptions", selectedTimeOption);
                    getTargetFragment().onActivityResult(6000, 6100, i);
                    getBaseActivity().onBackPressed();
                }
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new PollingTimeOptionRecyclerViewAdapter(getBaseActivity(), new TimeOptionChangeListener() {
            @Override
            public void onTimeOptionChanged() {
                // The custom branch covers both NO_POSITION and the custom row's index. For
                // example, after a start-time pick selectedPosition is -1, so Done turns on only
                // once both start and end are non-empty.
                if (adapter.isCustomOption(adapter.getSelectedPosition())) {
                    PollingTimeOption option = adapter.findCustomOption();
                    if (option == null ||
                            TextUtils.isEmpty(option.getStartTime()) ||
                            TextUtils.isEmpty(option.getEndTime())
                            ) {
                        view_topbar.disableDoneButton();
                    } else {
                        view_topbar.enableDoneButton();
                        selectedTimeOption = option;
                    }
                } else {
                    view_topbar.enableDoneButton();
                    // A preset selection is always a real list index, so it is read straight from
                    // the list.
                    selectedTimeOption = adapter.getOptions().get(adapter.getSelectedPosition());
                }
            }
        });
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_time_options.setAdapter(adapter);
        // The divider helper receives the same layout manager the list uses.
        rv_time_options.setLayoutManager(layoutManager);

        RecyclerViewUtil.addDivider(rv_time_options, layoutManager);
    }
}
