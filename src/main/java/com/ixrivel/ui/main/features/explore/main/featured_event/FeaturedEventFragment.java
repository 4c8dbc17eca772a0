/*
 * Shows a vertical list of featured explore events, with pull-to-refresh and a next-page load when
 * the list stops at its bottom. Both paths call presenter.loadEvents with the explore location,
 * radius and category from AppConstants, true for a refresh and false for a next page. The loading
 * flag is cleared as a request goes out and set again when either result callback runs. Taps on
 * items do not come through a listener on the adapter. They come as event-bus messages to
 * onMessageEvent, which opens the event's detail page. A response placed in the public field is
 * shown by setupViews or refresh.
 */
package com.ixrivel.ui.main.features.explore.main.featured_event;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.model.event.ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent;
import com.ixrivel.ui.main.adapter.ExploreFeatureEventRecyclerViewAdapter;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeaturedEventFragment extends BaseFragment implements FeaturedEventContract.View {

    static String TAG = "FeaturedEventFragment";

    FeaturedEventContract.Presenter presenter;
    private ExploreFeatureEventRecyclerViewAdapter adapter;
    /**
     * Public so the owner can hand over a response; this class only reads it.
     */
    public ListFeaturedEventsResponse response;
    /**
     * True while a next-page load may start, false while one is pending.
     */
    private boolean loading = true;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.rv_feature_event)
    RecyclerView rv_feature_event;

    Unbinder unbinder;

    public static FeaturedEventFragment newInstance() {
        return new FeaturedEventFragment();
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View mView =
                inflater.inflate(R.layout.frag_explore_feature_event, container, false);
        unbinder = ButterKnife.bind(this, mView);
        LogUtil.debug(TAG + " onCreateView");
        // Created before setupViews because the listeners set up there call it.
        presenter = new FeaturedEventPresenter(this);
        setupViews();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug(TAG + " onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        ArrayList<Integer> items = new ArrayList<>();
        if (response != null)
            for (int i = 0; i < response.getPublic_events().size(); i++) {
                items.add(1);
            }
        adapter = new ExploreFeatureEventRecyclerViewAdapter(getAppContext());
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getAppContext());
        rv_feature_event.setAdapter(adapter);
        rv_feature_event.setLayoutManager(layoutManager);
        RecyclerViewUtil.applyDefaults(rv_feature_event);
        // Shows a response handed over before the view was built.
        if (response != null)
            adapter.updateItems(adapter.getEvents(), response.getPublic_events());
        RecyclerViewUtil.applyScrollSettings(rv_feature_event);

        rv_feature_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the list has stopped at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (!recyclerView.canScrollVertically(1)) {
                        // Cleared before the request so repeated idle events at the bottom do not
                        // send it again before a result arrives.
                        if (loading) {
                            loading = false;
                            // False asks for the next page rather than a refresh.
                            presenter.loadEvents(AppConstants.exploreLatitude+"", AppConstants.exploreLongitude+"", AppConstants.exploreRadius+"", AppConstants.exploreCategory+"", false);
                        }
                    }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh ignores the flag but clears it, which holds off bottom-of-list loads
                // until its result arrives.
                loading = false;
                presenter.loadEvents(AppConstants.exploreLatitude+"", AppConstants.exploreLongitude+"", AppConstants.exploreRadius+"", AppConstants.exploreCategory+"", true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent event){
        // Opens the detail page for the event carried by the message, with its id as text and its
        // square image URL.
        FragmentNavigator.open(getActivity(), BusinessEventDetailFragment.newInstance(event.getEvent().getEvent_id()+"",event.getEvent().getSquare_image_url()), 3);
    }


    @Override
    public void onEventsLoaded(ListFeaturedEventsResponse mResponse) {
        // Reset even for an empty or null page, so the next stop at the bottom asks again.
        loading = true;
        if (mResponse != null && mResponse.getPublic_events() != null && mResponse.getPublic_events().size() > 0) {
            adapter.appendEvents(mResponse.getPublic_events());
        }
    }

    @Override
    public void onEventsRefreshed(ListFeaturedEventsResponse mResponse) {
        // After onDestroyView the bound views are null, so the spinner is only stopped while the
        // view exists.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        loading = true;
        if (adapter != null && mResponse != null) {
            // A null response leaves the list as it is.
            adapter.updateItems(adapter.getEvents(), mResponse.getPublic_events());
        }
    }

    public void onRetry() {

    }

    /** Shows the response the explore pager set on this page. */
    public void refresh() {
        // Does nothing before the view is built or when no response was set.
        if (adapter != null && response != null) {
            adapter.updateItems(adapter.getEvents(), response.getPublic_events());
        }
    }
}
