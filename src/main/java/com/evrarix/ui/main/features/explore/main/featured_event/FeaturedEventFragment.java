/*
 * Shows a list of featured events in a RecyclerView, fills it from eventData, and asks the
 * presenter for more events when the user pulls to refresh or scrolls to the bottom. The presenter
 * replies through showEvents, which replaces the list contents, or appendEvents, which adds to
 * them. Each request closes the canLoadMore gate, and each reply opens it again, so the scroll
 * listener starts no new page while a reply is pending. A clicked event, received from the event
 * bus, opens that event's detail screen.
 */
package com.evrarix.ui.main.features.explore.main.featured_event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.AppState;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.response.CategoryListModel;
import com.evrarix.model.event.EventClickEvent;
import com.evrarix.ui.main.adapter.ExploreFeatureEventRecyclerViewAdapter;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeaturedEventFragment extends BaseFragment implements FeaturedEventContract.View2 {

    /**
     * Prefix used on every log line from this fragment.
     */
    static String TAG = FeaturedEventFragment.class.getSimpleName();
    @BindView(R.id.rv_feature_event) RecyclerView rv_feature_event;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Read only once, in setupRecyclerView, so it must be set before onCreateView runs; setting it
     * later does not change the list.
     */
    public CategoryListModel eventData;
    private ExploreFeatureEventRecyclerViewAdapter adapter;
    /**
     * Closed when a load starts and opened again when showEvents or appendEvents delivers a reply;
     * it starts open so the first time the list reaches the bottom a load is triggered.
     */
    private boolean canLoadMore = true;
    Unbinder unbinder; //ButterKnife Unbinder
    FeaturedEventContract.Presenter presenter;

    // LifeCycle START =
    public static FeaturedEventFragment newInstance(){
        FeaturedEventFragment fragment = new FeaturedEventFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_explore_feature_event, container, false);
        // Binding must come before setupRecyclerView, which uses both rv_feature_event and
        // swipe_refresh_layout.
        unbinder = ButterKnife.bind(this, rootView);
        Logger.log(TAG + " onCreateView");

        // Created before setupRecyclerView because the scroll and refresh listeners it installs
        // call presenter.
        this.presenter = new FeaturedEventPresenter(this);

        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG + " onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; a second unbind raises IllegalStateException.
        unbinder.unbind();
    }

    // LifeCycle END =

    @Override
    public boolean canGoBack() {
        return true;
    }

    // Init START =

    private void setupRecyclerView() {
        // Set fake data
        ArrayList fakeEvent = new ArrayList<Integer>();
        if (null != eventData){
            for (int i = 0; i < eventData.getEvents().size(); i++) {
                fakeEvent.add(1);
            }
        }

        // Set adapter
        adapter = new ExploreFeatureEventRecyclerViewAdapter(getHostContext());
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_feature_event.setAdapter(adapter);
        rv_feature_event.setLayoutManager(layoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_feature_event);

        // Set real data
        if (null != eventData){
            // Here and in showEvents, the adapter receives its own current list along with the
            // incoming events.
            adapter.setItems(adapter.getEvents(), eventData.getEvents());
        }
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_feature_event);

        rv_feature_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped, so a fling ends in a single bottom check
                // rather than one check per frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;

                // Load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && canLoadMore) {
                    // canScrollVertically(1) is false once the list can move no further down. The
                    // gate closes before the request so that another idle state before the reply
                    // does not ask for the same page again.
                    canLoadMore = false;
                    // Each AppState filter is sent as its string form; the final false marks a
                    // next-page load, where the refresh listener passes true.
                    presenter.loadEvents(String.valueOf(AppState.exploreFilterPrimary), String.valueOf(AppState.exploreFilterSecondary),
                            String.valueOf(AppState.exploreFilterTertiary), String.valueOf(AppState.exploreFilterQuaternary), false);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Set Swipe refresh
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also closes the gate, so reaching the bottom during a refresh starts
                // no page load until the reply arrives.
                canLoadMore = false;
                presenter.loadEvents(String.valueOf(AppState.exploreFilterPrimary), String.valueOf(AppState.exploreFilterSecondary),
                        String.valueOf(AppState.exploreFilterTertiary), String.valueOf(AppState.exploreFilterQuaternary), true);
            }
        });


    }

    // Init END =

    // EventBus START =

    /**
     * Opens the detail screen of the clicked event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventClickEvent event) {
        // The event's id is passed as text, together with its title, to the detail screen.
        FragmentNavigator.showFragment(
                getActivity(),
                BusinessEventDetailFragment.newInstance("" + event.getEvent().getId(), event.getEvent().getTitle())
                , 3);
    }

    // EventBus END =

    @Override
    public void appendEvents(CategoryListModel events) {
        // The gate opens even when the page is empty or null, so the next time the list reaches
        // the bottom it asks again.
        canLoadMore = true;
        if (null != events && null != events.getEvents() && events.getEvents().size() > 0) {
            adapter.appendItems(events.getEvents());
        }
    }

    @Override
    public void showEvents(CategoryListModel events) {
        // After onDestroyView the binding sets this field to null, so the check stops a late reply
        // from touching a view that is gone.
        if (null != swipe_refresh_layout) {
            swipe_refresh_layout.setRefreshing(false);
        }
        canLoadMore = true;
        // Skipped when the adapter has not been built yet or when events is null; otherwise the
        // list contents are replaced.
        if (null != adapter && null != events) {
            adapter.setItems(adapter.getEvents(), events.getEvents());
        }
    }

    public void onEventsEmpty() {

    }
}
