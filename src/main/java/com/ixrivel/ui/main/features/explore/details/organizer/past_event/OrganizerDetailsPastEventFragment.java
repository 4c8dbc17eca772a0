/*
 * Shows the full list of an organizer's past events, titled with their total count, and loads more
 * pages when the list is scrolled to the bottom. The creator sets pastEvents before the view is
 * built, usually the same response object the event screen holds. Setup creates the adapter and
 * seeds it with the events already loaded. The scroll listener then asks the presenter for more
 * using the first event's business id, and onMoreEventsLoaded appends the results and re-enables
 * paging. Tapping an item opens its detail screen.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.past_event;

import android.os.Bundle;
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
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.ui.main.adapter.OrganizerPastEventAdapter;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.Locale;

public class OrganizerDetailsPastEventFragment extends BaseFragment implements OrganizerPastEventContract.View {

    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_event)
    RecyclerView rv_event;

    private OrganizerPastEventAdapter adapter;

    /**
     * May be null. The title, adapter setup and paging checks all guard against that.
     */
    public ListEventsResponse pastEvents;

    OrganizerPastEventContract.Presenter presenter;

    /**
     * Blocks repeated load-more calls until onMoreEventsLoaded runs.
     */
    private boolean enablePaging = true;

    public static OrganizerDetailsPastEventFragment newInstance() {
        return new OrganizerDetailsPastEventFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_past_event, parent, false);
        unbinder = ButterKnife.bind(this, view);

        //Initiate MVP
        presenter = new OrganizerPastEventPresenter(this);

        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        if (pastEvents != null) {
            // The title shows the server's total count, not the number of rows loaded. For
            // example, 10 rows loaded out of 37 still reads 37.
            view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.event_organizer_past_event_title), pastEvents.getTotal_count()));
        }
        setupRecyclerView();

        rv_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.debug("onScrollStateChanged , enablePaging : " + enablePaging);
                // Fires only when scrolling has stopped at the bottom edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (enablePaging && pastEvents != null && pastEvents.getPublic_events() != null && pastEvents.getPublic_events().size() > 0) {
                        presenter.loadMoreEvents(pastEvents.getPublic_events().get(0).getBusiness_info().getBusiness_id());
                        enablePaging = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setupRecyclerView() {
        // Without past events no adapter is created and the list stays empty.
        if (pastEvents == null || pastEvents.getPublic_events() == null) return;
        adapter = new OrganizerPastEventAdapter(getFragmentContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the adapter's list so the tapped position maps to the displayed event.
                ExploreDetailFragment fragment = ExploreDetailFragment.newInstance("" + adapter.getEvents().get(position).getEvent_id(),
                        "" + adapter.getEvents().get(position).getEvent_type());
                FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
            }
        });
        LinearLayoutManager lm = RecyclerViewUtil.createLayoutManager(getFragmentContext());
        rv_event.setAdapter(adapter);

        rv_event.setLayoutManager(lm);
        RecyclerViewUtil.configure(rv_event);
        // Seeds the adapter with the already-loaded events after the list is configured.
        adapter.refreshEvents(adapter.getEvents(), pastEvents.getPublic_events());
    }

    @Override
    public void onMoreEventsLoaded(ListEventsResponse response) {
        // Re-enabled before checking the response, so an empty or failed page still allows another
        // try.
        enablePaging = true;
        if (response != null && response.getPublic_events() != null && response.getPublic_events().size() > 0) {
            adapter.addEvents(response.getPublic_events());
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
