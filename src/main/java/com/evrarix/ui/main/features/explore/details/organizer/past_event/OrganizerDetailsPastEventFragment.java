/*
 * Lists an organizer's events from a page handed over in the public events field, titles the top
 * bar with the total count, and loads further pages through an OrganizerPastEventContract
 * presenter when scrolling stops at the bottom. The enablePaging flag is cleared when a request is
 * sent and restored in onEventsLoaded, so only one request runs at a time. Each step checks events
 * and its list for null, so an unset page skips the title, the adapter and paging.
 */
package com.evrarix.ui.main.features.explore.details.organizer.past_event;

import android.os.Bundle;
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
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.EventList;
import com.evrarix.ui.main.adapter.PastEventAdapter;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.Locale;

public class OrganizerDetailsPastEventFragment extends BaseFragment implements OrganizerPastEventContract.PastEventsView{

    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_event)
    RecyclerView rv_event;

    public EventList events;
    private PastEventAdapter adapter;
    private boolean enablePaging = true;
    OrganizerPastEventContract.PastEventsPresenter presenter;

    /**
     * Takes no arguments and sets nothing; the opener must assign events afterwards, before the
     * view is created, for anything to show.
     */
    public static OrganizerDetailsPastEventFragment newInstance(){
        OrganizerDetailsPastEventFragment fragment = new OrganizerDetailsPastEventFragment();
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_past_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.presenter = new OrganizerPastEventPresenter(this);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews(){
        if (events != null) {
            // The title uses the page's total count, not the size of its loaded list.
            view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.event_organizer_past_event_title), events.getTotalCount()));
        }
        setupAdapter();

        rv_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("onScrollStateChanged , enablePaging : " + enablePaging);
                // Runs only when scrolling stops with the list unable to move further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)){
                    if (enablePaging && events != null && events.getEvents() != null && events.getEvents().size() > 0){
                        // The organizer id is read from the first event of the handed-over page,
                        // not from pages loaded later.
                        presenter.loadMoreEvents(events.getEvents().get(0).getOrganizer().getId());
                        enablePaging = false;
                    }
                }
            }
        });
    }

    public void setupAdapter() {
        // Without a page and its list, no adapter is created and the RecyclerView stays empty. The
        // scroll listener's own null checks then keep paging from ever reaching onEventsLoaded.
        if (events != null && events.getEvents() != null){
            LinearLayoutManager layoutManager;
            adapter = new PastEventAdapter(getHostContext(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ExploreDetailFragment fragment = ExploreDetailFragment.newInstance(adapter.getItems().get(position).getId() + "", adapter.getItems().get(position).getType() + "");
                    FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
                }
            });
            // A plain linear list here, unlike the grid on the upcoming events screen.
            layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());

            rv_event.setAdapter(adapter);
            rv_event.setLayoutManager(layoutManager);

            RecyclerViewUtil.disableItemAnimations(rv_event);
            adapter.addItems(adapter.getItems(), events.getEvents());
        }
    }

    @Override
    public void onEventsLoaded(EventList eventList) {
        // Paging is turned back on even for a null or empty result, so the next scroll to the
        // bottom asks again; only a non-empty list is appended.
        enablePaging = true;
        if (eventList != null && eventList.getEvents() != null && eventList.getEvents().size() > 0) {
            adapter.appendItems(eventList.getEvents());
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
