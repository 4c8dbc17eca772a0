/*
 * Shows a list of past polls in a RecyclerView. The view is inflated and bound, a presenter is
 * created for this fragment, and the list is set up; once the activity exists, the first load is
 * requested. The presenter answers through showPastPollings, which fills the adapter. A refresh
 * event delivered on the main thread asks the presenter to load again, and the bindings are
 * released when the view is destroyed.
 */
package com.ixrivel.ui.main.features.more.polling.past_polling;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixrivel.base.BaseRootPageFragment;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.model.event.RefreshPastPollingListEvent;
import com.ixrivel.ui.main.features.more.polling.main.PollingRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PastPollingListFragment extends BaseRootPageFragment implements PastPollingListContract.View {

    @BindView(R.id.rv_past_polling) RecyclerView rv_past_polling;
    PollingRecyclerViewAdapter adapter;
    PastPollingListContract.Presenter presenter;
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new PastPollingListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_past_polling_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created here, before onActivityCreated, so the presenter already exists when the first
        // load runs.
        presenter = new PastPollingListPresenter(this);
        // Must run after ButterKnife.bind, because it needs rv_past_polling to be set.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadPastPollings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showPastPollings(ArrayList<PollingInfo> pastPollings) {
        // The adapter's history count is reset to zero. Then setItems gets the adapter's current
        // data size as its first argument, together with the loaded list.
        adapter.setHistoryCount(0);
        adapter.setItems(adapter.getDataSize(), pastPollings);
    }

    /**************************************
     * Event Listeners
     **************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPastPollingListEvent(RefreshPastPollingListEvent event) {
        // Each refresh event repeats the same load, and the result comes back through
        // showPastPollings.
        presenter.loadPastPollings();
    }

    /**************************************
     * Private Functions
     **************************************/

    private void setupRecyclerView() {
        adapter = new PollingRecyclerViewAdapter(getHostActivity(), null);

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        // The divider is added using the same manager that becomes the layout manager below.
        RecyclerViewUtil.addDivider(rv_past_polling, manager);
        rv_past_polling.setAdapter(adapter);
        rv_past_polling.setLayoutManager(manager);
    }

}
