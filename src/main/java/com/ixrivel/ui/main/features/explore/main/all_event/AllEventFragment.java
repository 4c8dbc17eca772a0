/*
 * Shows a paged grid of public explore events, with pull-to-refresh and a next-page load when the
 * list stops at its bottom. setupViews wires the adapter, layout manager and both listeners, and
 * each listener calls presenter.loadEvents with the explore location, radius and category from
 * AppConstants. The last argument is true for a refresh and false for a next page. The loading
 * flag is cleared when a request goes out and set again in onEventsLoaded or onEventsRefreshed, so
 * no second bottom-of-list request is sent until a result comes back. A response placed in the
 * public field is shown by setupViews, or later by refresh.
 */
package com.ixrivel.ui.main.features.explore.main.all_event;

import android.os.Bundle;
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
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.adapter.AllEventAdapter;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllEventFragment extends BaseFragment implements AllEventContract.View {

    static String TAG = "AllEventFragment";
    AllEventAdapter adapter;
    /**
     * Public so the owner can hand over a response; this class only reads it, in setupViews and
     * refresh.
     */
    public ListEventsResponse response;
    /**
     * True while a next-page load may start and false while one is pending; it starts true so the
     * first stop at the bottom loads.
     */
    private boolean loading = true;
    LinearLayoutManager layoutManager;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.rv_all_event)
    RecyclerView rv_all_event;

    AllEventPresenter presenter;

    Unbinder unbinder;

    public static AllEventFragment newInstance() {
        return new AllEventFragment();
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
                inflater.inflate(R.layout.frag_explore_all_event, container, false);
        // Binding must come before setupViews, which uses both bound views; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, mView);
        // Created before setupViews because the scroll and refresh listeners call it.
        presenter = new AllEventPresenter(this);
        setupViews();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // Registers the adapter again on each resume, because onPause clears it.
            BaseApplication.getInstance().setActiveListener(adapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        {
            // While paused, the application holds no listener from this page.
            BaseApplication.getInstance().setActiveListener(null);
        }
    }

    private void setupViews() {
        rv_all_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the list has stopped at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (!recyclerView.canScrollVertically(1)) {
                        // The flag is cleared before the request, so further idle events at the
                        // bottom send nothing until a result sets it back to true.
                        if (loading) {
                            loading = false;
                            // The numbers become strings by concatenation with an empty string;
                            // false asks for the next page rather than a refresh.
                            presenter.loadEvents(AppConstants.exploreLatitude+"", AppConstants.exploreLongitude+"", AppConstants.exploreRadius+"", AppConstants.exploreCategory+"", false);
                        }
                    }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The click listener reads the tapped event from adapter.getEvents(), so a position must
        // index that same list.
        adapter = new AllEventAdapter(getAppContext(), rv_all_event, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail page with the event id as text and its square image URL; 3 is
                // passed to FragmentNavigator as it is.
                FragmentNavigator.open(getActivity(), BusinessEventDetailFragment.newInstance(adapter.getEvents().get(position).getEvent_id()+"",adapter.getEvents().get(position).getSquare_image_url()), 3);
            }
        });
        // Registered as soon as the adapter exists; onResume and onPause then keep the
        // registration in step with visibility.
        BaseApplication.getInstance().setActiveListener(adapter);
        // Kept in a field because onMessageEvent casts it to CustomGridLayoutManager, so it must
        // come from createGridLayoutManager.
        layoutManager = RecyclerViewUtil.createGridLayoutManager(getAppContext());
        rv_all_event.setAdapter(adapter);
        rv_all_event.setLayoutManager(layoutManager);
        // Shows a response handed over before the view was built; with none, nothing is added
        // here.
        if (response != null)
            adapter.setItems(adapter.getEvents(), response.getPublic_events());
        RecyclerViewUtil.applyDefaults(rv_all_event);
        RecyclerViewUtil.applyScrollSettings(rv_all_event);

        // A refresh ignores the loading flag but clears it, so no bottom-of-list load starts
        // before the refresh result arrives.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Refresh
                loading = false;
                presenter.loadEvents(AppConstants.exploreLatitude+"", AppConstants.exploreLongitude+"", AppConstants.exploreRadius+"", AppConstants.exploreCategory+"", true);
            }
        });
    }

    /**
     * Turns grid scrolling on or off as the event says; with POSTING it runs on the thread that
     * posted the event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        LogUtil.debug("ReactionSelectingEvent:" + event.isScrollEnabled());
        ((RecyclerViewUtil.CustomGridLayoutManager) layoutManager).setScrollEnabled(event.isScrollEnabled());

    }

    @Override
    public void onEventsLoaded(ListEventsResponse mResponse) {
        // Reset even when the page is null or empty, so the next stop at the bottom asks again.
        loading = true;
        if (mResponse != null && mResponse.getPublic_events() != null && mResponse.getPublic_events().size() > 0) {
            adapter.appendEvents(mResponse.getPublic_events());
        }
    }

    @Override
    public void onEventsRefreshed(ListEventsResponse mResponse) {
        // Stops the refresh spinner before the list is updated.
        swipe_refresh_layout.setRefreshing(false);
        loading = true;
        // A null response leaves the current list as it is.
        if (adapter != null && mResponse != null) {
            adapter.setItems(adapter.getEvents(), mResponse.getPublic_events());
        }
    }

    /**
     * Searches the adapter's list in order and returns the 1-based page of the first match, for
     * example index 23 gives 23/10 = 2, so page 3; an id not in the list gives page 1. A
     * non-numeric event_id makes Long.parseLong throw NumberFormatException.
     */
    public int findPageOfEvent(String event_id){
        for(int i = 0 ; i < adapter.getEvents().size() ; i++){
            if(adapter.getEvents().get(i).getEvent_id() == Long.parseLong(event_id)){
                // pages hold 10 events each, numbered from 1
                return (i/10)+1;
            }
        }
        return 1;
    }

    /**
     * Replaces the first listed event with the same id as mEvent and redraws only that row; with
     * no match, nothing changes.
     */
    public void updateEvent(PublicEvents mEvent) {
        int index = -1;
        //find event index
        for (int i = 0; i < adapter.getEvents().size(); i++) {
            PublicEvents publicEvent = adapter.getEvents().get(i);
            if (publicEvent.getEvent_id() == mEvent.getEvent_id()) {
                index = i;
                // Setting i to the size ends the loop after the first match.
                i = adapter.getEvents().size();
            }
        }
        if (index != -1) {
            adapter.getEvents().set(index, mEvent);
            adapter.notifyItemChanged(index);
        }
    }

    public void reloadEvents() {
        presenter.reload();
    }

    /** Shows the response the explore pager set on this page. */
    public void refresh() {
        // Does nothing before the view is built, when adapter is still null, or when no response
        // was set.
        if (adapter != null && response != null) {
            adapter.setItems(adapter.getEvents(), response.getPublic_events());
        }
    }
}
