/*
 * Shows the list of events for the category and location held in AppState, with swipe-to-refresh
 * and loading of more events when the list is scrolled to the bottom. Requests go through
 * EventListPresenter, and results come back through the View2 callbacks appendEvents and
 * refreshEvents. The canLoadMore flag is cleared when a request starts and set again by either
 * callback, so only one load-more request at a time starts from scrolling. The adapter is
 * registered with AppContext while the fragment is resumed. Other code can use the public methods
 * to locate, replace or reload events.
 */
package com.evrarix.ui.main.features.explore.main.all_event;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.event.bus.ReactionEvent2;
import com.evrarix.helper.AppState;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.remote.response.Event;
import com.evrarix.model.remote.response.EventList;
import com.evrarix.ui.main.adapter.EventAdapter;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllEventFragment extends BaseFragment implements EventListContract.View2 {

    public static AllEventFragment newInstance() {
        return  new AllEventFragment();
    }

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.rv_all_event) RecyclerView rv_all_event;

    /**
     * If set before the view is created, these events fill the list as soon as setupViews runs.
     */
    public EventList eventList;

    Unbinder unbinder;
    static String TAG = "AllEventFragment";
    EventAdapter adapter;

    EventListPresenter presenter;
    /**
     * Stays false from the start of a request until appendEvents or refreshEvents runs.
     */
    private boolean canLoadMore = true;
    LinearLayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_all_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new EventListPresenter(this);
        setupViews();

        return view;
    }
    @Override
    public boolean isAutoLoad(){
        return true;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after onPause cleared it; setupViews has already registered the first
        // adapter.
        AppContext.getInstance().registerAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppContext.getInstance().registerAdapter(null);
    }

    private void setupViews() {

        rv_all_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list cannot scroll further down, so
                // a request fires only once scrolling has stopped at the bottom.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !recyclerView.canScrollVertically(1)&&
                        canLoadMore) {
                    // The flag is cleared before the call, so further idle events at the bottom
                    // send no duplicate requests until a result arrives.
                    canLoadMore = false;
                    presenter.loadEvents(String.valueOf(AppState.categoryId),
                            String.valueOf(AppState.latitude),
                            String.valueOf(AppState.longitude),
                            String.valueOf(AppState.distance), false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new EventAdapter(getHostActivity(), rv_all_event, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is looked up in the adapter's current list when it is clicked, and the
                // numeric id is turned into a string with "" +.
                FragmentNavigator.showFragment(getActivity(), BusinessEventDetailFragment.newInstance(""+ adapter.getEvents().get(position).getId(), adapter.getEvents().get(position).getEventName()), 3);
            }
        });
        AppContext.getInstance().registerAdapter(adapter);

        layoutManager = RecyclerViewUtil.createLayoutManager(getHostActivity());


        rv_all_event.setAdapter(adapter);
        rv_all_event.setLayoutManager(layoutManager);
        // updateEvents gets the adapter's current list and the preset list.
        if(eventList != null) {
            adapter.updateEvents(adapter.getEvents(), eventList.getEvents());
        }
        RecyclerViewUtil.setupAnimator(rv_all_event);
        RecyclerViewUtil.setupScrolling(rv_all_event);


        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also blocks load-more until refreshEvents restores the flag.
                canLoadMore = false;
                presenter.loadEvents(String.valueOf(AppState.categoryId),
                        String.valueOf(AppState.latitude),
                        String.valueOf(AppState.longitude),
                        String.valueOf(AppState.distance), true);

            }
        });


    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent2 event) {
        // The cast requires RecyclerViewUtil.createLayoutManager to have returned a
        // CustomGridLayoutManager. With POSTING, EventBus runs this on the thread that posted the
        // event.
        Logger.log("ReactionSelectingEvent:" + event.isScrollEnabled());
        ((RecyclerViewUtil.CustomGridLayoutManager) layoutManager).setScrollEnabled(event.isScrollEnabled());
    }

    @Override
    public void appendEvents(EventList data) {
        // The flag is restored even for a null or empty page, so a later scroll to the bottom can
        // try again.
        canLoadMore = true;
        if(data!= null && data.getEvents() != null && data.getEvents().size() > 0) {
            adapter.addEvents(data.getEvents());
        }
    }

    @Override
    public void refreshEvents(EventList data) {
        // The spinner stops even when data is null and the list is left as it was.
        swipe_refresh_layout.setRefreshing(false);
        canLoadMore = true;
        if(adapter != null && data != null) {
            adapter.updateEvents(adapter.getEvents(), data.getEvents());
        }
    }

    // return page of the eventId in EventAdapter
    public int findPageOfEvent(String eventId) {
        // Takes the page of an id, with ten items per page: index 7 gives 7/10+1 = 1, and index 25
        // gives 3. An id that is not found gives 1. A non-numeric eventId makes Long.parseLong
        // throw.
        for(int i =0; i<adapter.getEvents().size(); i++) {
            if(adapter.getEvents().get(i).getId() == Long.parseLong(eventId)) {
                return i/10+1;
            }
        }
        return 1;
    }

    public void replaceEvent(Event event) {
        int replaceIndex = -1;
        // Only the first row with a matching id is replaced, and only that row is redrawn; an
        // event not in the list is ignored.
        for(int i =0; i<adapter.getEvents().size(); i++) {
            if(adapter.getEvents().get(i).getId() == event.getId()) {
                replaceIndex = i;
                break;
            }
        }
        if(replaceIndex != -1) {
            adapter.getEvents().set(replaceIndex, event);
            adapter.notifyItemChanged(replaceIndex);
        }
    }

    public void reloadEvents(){
        presenter.reload();
    }
}
