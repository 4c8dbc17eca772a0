/*
 * Shows one organizer's events in a list: a count of upcoming events on top, and one adapter fed
 * with the past events plus the upcoming events, which loads more past events when the list is
 * scrolled to the bottom. The caller must set upcomingEvents, pastEvents and businessInfo before
 * the view is created, because setup, paging and refreshEvent read them. Reaction traffic arrives
 * through EventBus subscribers: a plain reaction is sent through the presenter, and a long press
 * opens ReactionFragment and records pendingEventId. refreshAfterReaction later uses that id to
 * ask the presenter to reload the event's page, and updateEvent swaps a returned event into the
 * list in place.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.event;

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
import com.ixrivel.model.event.EventReactionRequestEvent;
import com.ixrivel.model.event.EventUpdateEvent;
import com.ixrivel.model.event.ReactionLongPressEvent;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.adapter.OrganizerEventRecyclerViewAdapter;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.ui.main.features.explore.details.organizer.past_event.OrganizerDetailsPastEventFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizerDetailsEventFragment extends BaseFragment implements OrganizerEventContract.View {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_count)
    SourceSansTextView tv_count;
    @BindView(R.id.rv_event)
    RecyclerView rv_event;

    /**
     * Public and filled in by whoever creates the fragment; refreshEvent reads its business id for
     * the reload request.
     */
    public BusinessInfo businessInfo;
    /**
     * Both must be non-null before onCreateView: the count text dereferences upcomingEvents, and
     * the adapter and scroll listener dereference pastEvents.
     */
    public ListEventsResponse upcomingEvents, pastEvents;

    private OrganizerEventRecyclerViewAdapter adapter;

    OrganizerEventContract.Presenter presenter;

    /**
     * Stops a second load-more request while one is in flight. It is cleared when a request is
     * sent and set back in onMoreEventsLoaded.
     */
    private boolean enablePaging = true;

    /**
     * -1 means no event is waiting. It is set by the long-press handler or its setter, and
     * refreshAfterReaction consumes and resets it.
     */
    public long pendingEventId = -1;

    private boolean needsRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_event, parent, false);
        // Binding has to happen before setupViews, which uses tv_count and rv_event.
        unbinder = ButterKnife.bind(this, view);

        //Initiate MVP
        presenter = new OrganizerEventPresenter(this);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        // Fills the count placeholder with the number of upcoming events, using the device locale.
        // For example, 4 upcoming events put 4 into the string, and a null list shows 0.
        tv_count.setText(String.format(Locale.getDefault(), getString(R.string.event_organizer_items),
                upcomingEvents.getPublic_events() != null ? upcomingEvents.getPublic_events().size() : 0));
        setupRecyclerView();

        rv_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging fires only once scrolling has stopped and the list cannot move further
                // down, so it triggers at the bottom and not during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (enablePaging && pastEvents.getPublic_events().size() > 0) {
                        // The business id comes from the first past event's business_info, so this
                        // needs at least one past event, which the size check ensures.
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
        adapter = new OrganizerEventRecyclerViewAdapter(getFragmentContext(), rv_event, pastEvents, new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Looks the event up in the adapter's own list so that position matches what is
                // displayed. Id and type are passed as strings.
                ExploreDetailFragment fragment = ExploreDetailFragment.newInstance("" + adapter.getEvents().get(position).getEvent_id(),
                        "" + adapter.getEvents().get(position).getEvent_type());
                FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizerDetailsPastEventFragment fragment = OrganizerDetailsPastEventFragment.newInstance();
                // Hands the same response object to the past-event screen, which pages it further
                // on its own.
                fragment.pastEvents = pastEvents;
                FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
            }
        });
        // Registers the adapter with the application object so it is reachable outside this
        // fragment.
        BaseApplication.getInstance().setOrganizerEventAdapter(adapter);
        LinearLayoutManager lm = RecyclerViewUtil.createEventLayoutManager(getFragmentContext());

        rv_event.setAdapter(adapter);
        rv_event.setLayoutManager(lm);
        // Passes the adapter's current list together with the upcoming events, after the layout
        // manager is set.
        adapter.updateItems(adapter.getEvents(), upcomingEvents.getPublic_events());
        RecyclerViewUtil.configure(rv_event);
    }

    @Override
    public void onMoreEventsLoaded(ListEventsResponse response) {
        // Paging is re-enabled even for a null or empty response, so the next scroll to the bottom
        // can try again.
        enablePaging = true;
        if (response != null && response.getPublic_events() != null && response.getPublic_events().size() > 0) {
            adapter.appendEvents(response.getPublic_events());
        }
    }


    @Override
    public void refreshEvent(String event_id) {
        // Defaults to page 1 when the event is not in the list.
        int pageQuery = 1;
        for (int i = 0; i < adapter.getEvents().size(); i++) {
            // The loop does not break, so the last matching index decides the page. A match at
            // index 23 gives 23 / 10 + 1 = page 3, and index 9 gives page 1.
            if (adapter.getEvents().get(i).getEvent_id() == Integer.valueOf(event_id)) {
                // a page holds 10 events
                pageQuery = (i / 10) + 1;
            }
        }

        presenter.reloadEvent(businessInfo.getBusiness_id(), pageQuery, event_id);
    }

    @Override
    public void updateEvent(PublicEvents event) {
        // -1 marks "not found". As above, the last match wins.
        int index = -1;
        for (int i = 0; i < adapter.getEvents().size(); i++) {
            if (adapter.getEvents().get(i).getEvent_id() == event.getEvent_id()) {
                index = i;
            }
        }
        LogUtil.debug("updateEventAfterReaction called , index : " + index);
        // An event that is not in the list is ignored; otherwise only that row is rebound.
        if (index != -1) {
            adapter.getEvents().set(index, event);
            adapter.notifyItemChanged(index);
        }
    }

    public void refreshAfterReaction(boolean shouldRefreshData) {
        // Does nothing when shouldRefreshData is true.
        if (!shouldRefreshData) {
            onResume();
            // The refresh runs when ReactionFragment reported a change or the needsRefresh flag
            // was set; only a reported change also marks child detail screens.
            if (ReactionFragment.reactionChanged || needsRefresh) {
                if (ReactionFragment.reactionChanged) {
                    refreshChildDetails();
                }
                // Both flags are cleared before the reload, so one change triggers a single
                // refresh.
                ReactionFragment.reactionChanged = false;
                needsRefresh = false;
                if (pendingEventId != -1) {
                    refreshEvent(String.valueOf(pendingEventId));
                }
                // The pending id is reset only inside this branch. If neither flag was set, it
                // stays for the next call.
                pendingEventId = -1;

            }
        }
    }

    /**
     * POSTING delivers on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventUpdateEvent event) {
        // An event that already has a user reaction sends that reaction id with mode "3".
        // Otherwise the session's default reaction is sent with mode "1".
        if (event.getEvent().getUser_event_reaction() != null) {
            presenter.sendReaction(event.getEvent().getEvent_type() + "", event.getEvent().getEvent_id() + "",
                    event.getEvent().getUser_event_reaction().getReaction_id() + "", "3");
        } else if (UserSession.getReactions().size() > 0) {
            // Every reaction marked default triggers its own send, so two defaults would send two
            // requests.
            for (int i = 0; i < UserSession.getReactions().size(); i++) {
                if (UserSession.getReactions().get(i).is_default()) {
                    presenter.sendReaction(event.getEvent().getEvent_type() + "", event.getEvent().getEvent_id() + "",
                            UserSession.getReactions().get(i).getReaction_id() + "", "1");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionLongPressEvent event) {
        ReactionFragment fragment = ReactionFragment.newInstance(true);
        // Snapshots the main content layout so the reaction screen can show it as a blurred
        // background.
        fragment.blurBitmap = ImageLoader.snapshot(getMainActivity().getContentLayout());

        // Remembered so refreshAfterReaction can reload this event once the reaction screen
        // closes.
        pendingEventId = event.getEvent().getEvent_id();
        fragment.eventId = event.getEvent().getEvent_id();
        fragment.eventType = event.getEvent().getEvent_type();
        fragment.userEventReaction = event.getEvent().getUser_event_reaction();
        FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventReactionRequestEvent event) {
        // Opens the list of reactions for the event, labelled with the event name.
        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        fragment.extraInfo = event.getEvent().getName();
        fragment.targetType = event.getEvent().getEvent_type();
        fragment.targetId = event.getEvent().getEvent_id();
        FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    public void setPendingEventId(long pendingEventId) {
        this.pendingEventId = pendingEventId;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * Marks every ExploreDetailFragment among the current fragment's children to reload, so detail
     * screens pick up the changed reaction. A null or empty child list is skipped.
     */
    private void refreshChildDetails(){
        List<Fragment> fragments = getMainActivity().getCurrentFragment().getChildFragmentManager().getFragments();
        if(fragments!=null && fragments.size()>0){
            for(Fragment f : fragments){
                if(f instanceof ExploreDetailFragment){
                    ((ExploreDetailFragment) f).setNeedsReload(true);
                }
            }
        }
    }
}
