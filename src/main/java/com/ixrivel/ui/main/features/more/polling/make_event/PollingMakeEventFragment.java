/*
 * Shows a single-select list of polling dates and, when the top bar is tapped, opens the event
 * editor prefilled from the chosen date. newInstance packs the date list, the starting selected
 * index and the polling info into the arguments Bundle. onCreateView reads those same three keys
 * back before calling setupViews, so the key strings in both places must match. setupViews wires
 * the top bar click, builds the adapter, preselects the passed position and loads the dates. The
 * bound views are released in onDestroyView through the Unbinder.
 */
package com.ixrivel.ui.main.features.more.polling.make_event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.more.polling.create.available_date.AvailableDateListener;
import com.ixrivel.ui.main.features.more.polling.detail.PollingDetailRecyclerViewAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

public class PollingMakeEventFragment extends BaseFragment implements PollingMakeEventContract.View{

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_polling_dates)
    RecyclerView rv_polling_dates;
    PollingMakeEventContract.Presenter presenter;

    private PollingDetailRecyclerViewAdapter adapter;
    private ArrayList<PollingDate> pollingDates;
    private int position;
    private PollingInfo pollingInfo;

    Unbinder unbinder;

    /**
     * The position argument becomes the adapter's starting selected row, so it should index into
     * data; for example, passing 2 with three dates preselects the third date.
     */
    public static Fragment newInstance(ArrayList<PollingDate> data, int position, PollingInfo pollingInfo){
        Fragment fragment = new PollingMakeEventFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pollingDate", data);
        bundle.putInt("position", position);
        bundle.putParcelable("pollingInfo", pollingInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_polling_make_event, container, false);
        unbinder = ButterKnife.bind(this, v);
        presenter = new PollingMakeEventPresenter(this);
        // The arguments are read before setupViews because that method uses pollingDates and
        // position.
        pollingDates = getArguments().getParcelableArrayList("pollingDate");
        position = getArguments().getInt("position");
        pollingInfo = getArguments().getParcelable("pollingInfo");
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews(){

        // Opens the event editor for the currently selected polling date
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int itemResId, View view) {
                // The selected index is read from the adapter when the click happens, so a row the
                // user picked after opening is used rather than the position argument.
                String pollingOptionId = adapter.getDates().get(adapter.getSelectedPosition()).getPollingOptionId();
                // The editor receives the polling info, the chosen option id and that date's
                // calendar value in epoch milliseconds; the trailing 2 is passed to
                // FragmentNavigator unchanged.
                FragmentNavigator.showFragment(getActivity(), CreateEditNewEventFragment
                        .createPollingFragment(pollingInfo, pollingOptionId,
                                adapter.getDates().get(adapter.getSelectedPosition()).getCalendar_date().getTimeInMillis()), 2);
            }
        });

        // Selection is tracked inside the adapter and read back on the top bar click, not through
        // these callbacks.
        adapter = new PollingDetailRecyclerViewAdapter(getHostContext(), new AvailableDateListener() {
            @Override
            public void onDateListChanged() {

            }

            @Override
            public void onDateClick(int position) {

            }
        });
        LinearLayoutManager llm = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_polling_dates.setLayoutManager(llm);
        rv_polling_dates.setAdapter(adapter);
        // Selection is enabled and the start position set before updateItems loads the rows.
        adapter.setSelectionEnabled(true);
        adapter.setSelectedPosition(position);

        // updateItems receives the adapter's current list together with the new dates from the
        // arguments.
        adapter.updateItems(adapter.getDates(), pollingDates);
        RecyclerViewUtil.addDivider(rv_polling_dates, llm);
        RecyclerViewUtil.disableItemAnimations(rv_polling_dates);
    }
}
