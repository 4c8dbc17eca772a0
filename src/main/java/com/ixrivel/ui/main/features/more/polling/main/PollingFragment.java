/*
 * Root page that lists the user's current polls. onCreateView binds the views, creates a
 * PollingPresenter with this fragment as its view, and builds the adapter. onActivityCreated then
 * asks the presenter for the list, which comes back through showPollingList or refreshSelection.
 * The two EventBus handlers reload the list or just the past-poll count. The adapter's footer
 * opens the past polls screen, and the floating button opens the create screen. The presenter and
 * adapter must exist before onActivityCreated, so the order of these callbacks matters.
 */
package com.ixrivel.ui.main.features.more.polling.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseRootPageFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.model.event.RefreshCurrentPollingListEvent;
import com.ixrivel.model.event.UpdatePastPollingCountEvent;
import com.ixrivel.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.ixrivel.ui.main.features.more.polling.past_polling.PastPollingListFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PollingFragment extends BaseRootPageFragment implements PollingContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rv_polling)
    RecyclerView rv_polling;

    @BindView(R.id.fab_create_polling)
    FloatingActionButton fab_create_polling;

    /**
     * Created once in setupRecyclerView; every presenter callback updates this same instance.
     */
    PollingRecyclerViewAdapter adapter;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    PollingContract.Presenter presenter;

    public static Fragment newInstance() {
        return new PollingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_polling, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Attach presenter.
        presenter = new PollingPresenter(this);

        // Runs after ButterKnife.bind, because it needs rv_polling to be set.
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has created the presenter and adapter that the callback will
        // use.
        presenter.loadPollingList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time on the same binding throws.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        // The footer listener opens the past polling list through FragmentNavigator.
        adapter = new PollingRecyclerViewAdapter(getFragmentContext(), new PastPollingListener() {
            @Override
            public void onPastPollingClicked() {
                FragmentNavigator.navigate(getActivity(), PastPollingListFragment.newInstance(), 2);
            }
        });

        LinearLayoutManager llm = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_polling.setAdapter(adapter);
        rv_polling.setLayoutManager(llm);
    }

    @Override
    public void showPollingList(ArrayList<PollingInfo> polling_list, int history_count) {
        // Set first, because the adapter's getItemCount and getItemViewType read it to decide
        // whether a footer row follows the polls.
        adapter.setHistoryCount(history_count);
        adapter.updateItems(adapter.getItems(), polling_list);
    }

    @Override
    public void refreshSelection(int history_count) {
        adapter.setHistoryCount(history_count);
        // A full redraw is used because the footer row can appear or disappear: a count going from
        // 0 to 3 adds one row at the end.
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so the presenter's callbacks can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPollingListEvent(RefreshCurrentPollingListEvent event) {
        presenter.loadPollingList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePastPollingCountEvent(UpdatePastPollingCountEvent event) {
        presenter.loadPastPollingCount();
    }

    /**
     * Public entry point that lets other screens force the same reload that the refresh event
     * does.
     */
    public void refreshPollingList() {
        presenter.loadPollingList();
    }

    @OnClick(R.id.fab_create_polling)
    public void onViewClicked() {
        FragmentNavigator.navigate(getActivity(), CreateEditPollingFragment.newInstance(), 2);
    }
}
