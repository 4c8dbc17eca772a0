/*
 * Shows an organizer's events in a grid list with a count label above it, and loads more events
 * through an OrganizerEventContract presenter when the user scrolls to the bottom. The
 * enablePaging flag allows one load-more request at a time: the scroll listener clears it and
 * onEventsLoaded sets it again. EventBus messages open the reaction picker or the reaction
 * details, or send a reaction. Opening the picker records pendingEventId. When onVisibilityChanged
 * reports the fragment hidden after a reaction or a refresh request, the page holding that event
 * is fetched again through the presenter. updateEvent replaces a matching list item in place.
 */
package com.evrarix.ui.main.features.explore.details.organizer.event;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.message.EventReactionMessage;
import com.evrarix.bus.message.OrganizerEventMessage;
import com.evrarix.bus.message.ReactionMessage;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.AccountItem;
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.response.EventList;
import com.evrarix.ui.main.adapter.OrganizerEventRecyclerViewAdapter;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.ui.main.features.explore.details.organizer.past_event.OrganizerDetailsPastEventFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.widget.CustomTextView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizerDetailsEventFragment extends BaseFragment implements OrganizerEventContract.EventsView{

    Unbinder unbinder;
    @BindView(R.id.tv_count)
    CustomTextView tv_count;
    @BindView(R.id.rv_event)
    RecyclerView rv_event;

    /**
     * The opener must assign eventPage, upcomingEventPage and eventData before the view is
     * created, because setupViews, setupAdapter and loadEventPage dereference them directly.
     */
    public EventList upcomingEventPage;
    public EventList eventPage;
    public AccountItem eventData;
    private OrganizerEventRecyclerViewAdapter adapter;
    /**
     * Cleared when a load-more request is sent and set again in onEventsLoaded, so repeated
     * idle-at-bottom scroll events don't send duplicate requests.
     */
    private boolean enablePaging = true;
    OrganizerEventContract.EventsPresenter presenter;
    /**
     * Id of the event whose reaction picker was opened last; -1 means none, and
     * onVisibilityChanged reloads that event's page and then resets it to -1.
     */
    public long pendingEventId = -1;
    /**
     * Set from outside through setNeedsRefresh to force the reload in onVisibilityChanged even
     * when no reaction was made.
     */
    private boolean needsRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.presenter = new OrganizerEventPresenter(this);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews(){
        // The count is the size of eventPage's list, or 0 when that list is null; eventPage itself
        // must already be set.
        tv_count.setText(String.format(Locale.getDefault(), getString(R.string.event_organizer_items), (eventPage.getEvents() != null ? eventPage.getEvents().size() : 0)));
        setupAdapter();

        rv_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list can't move further down, so this
                // runs only when scrolling stops at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)){
                    if (enablePaging && upcomingEventPage.getEvents().size() > 0){
                        // The organizer id is taken from the first upcoming event, so paging needs
                        // at least one item in upcomingEventPage.
                        presenter.loadMoreEvents(upcomingEventPage.getEvents().get(0).getOrganizer().getId());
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

    public void setupAdapter() {
        // The adapter is built over upcomingEventPage, and the second listener opens the past
        // events screen with that same page handed over.
        adapter = new OrganizerEventRecyclerViewAdapter(getHostContext(), rv_event, upcomingEventPage, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ExploreDetailFragment fragment = ExploreDetailFragment.newInstance(adapter.getItems().get(position).getId() + "", adapter.getItems().get(position).getType() + "");
                FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrganizerDetailsPastEventFragment fragment = OrganizerDetailsPastEventFragment.newInstance();
                fragment.events = upcomingEventPage;
                FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
            }
        });
        AppContext.getInstance().registerAdapter(adapter);

        LinearLayoutManager layoutManager = RecyclerViewUtil.createGridLayoutManager(getHostContext());

        rv_event.setAdapter(adapter);
        rv_event.setLayoutManager(layoutManager);

        // The items shown first come from eventPage, while the adapter itself was constructed with
        // upcomingEventPage.
        adapter.addItems(adapter.getItems(), eventPage.getEvents());

        RecyclerViewUtil.disableItemAnimations(rv_event);
    }

    @Override
    public void onEventsLoaded(EventList eventList) {
        // Paging is turned back on even when the result is null or empty, so a later scroll to the
        // bottom retries; only a non-empty list is appended.
        enablePaging = true;
        if (eventList != null && eventList.getEvents() != null && eventList.getEvents().size() > 0) {
            adapter.appendItems(eventList.getEvents());
        }
    }

    @Override
    public void loadEventPage(String eventId) {
        // Page (ten items each) that holds the event
        int currentPage = 1;
        // Each item index maps to a ten-item page: index 23 gives 23 / 10 + 1 = 3. With no match
        // the first page is used, and with duplicate ids the last match wins.
        for (int i = 0; i < adapter.getItems().size(); i++){
            // Integer.valueOf throws NumberFormatException if eventId is not a decimal integer.
            if (adapter.getItems().get(i).getId() == Integer.valueOf(eventId).intValue()){
                currentPage = i / 10 + 1;
            }
        }

        // The organizer id comes from eventData, so eventData must be set before this runs; the
        // event id is passed along with the page number.
        presenter.fetchEventPage(eventData.getId(), currentPage, eventId);
    }

    @Override
    public void updateEvent(Event event) {
        int index = -1;
        // The scan keeps the last index whose id matches, and index stays -1 when none does.
        for (int i = 0; i < adapter.getItems().size(); i++){
            if (adapter.getItems().get(i).getId() == event.getId()){
                index = i;
            }
        }

        Logger.log("updateEventAfterReaction called , index : " + index);

        // Only the matching row is replaced and rebound; an event that is not in the list is
        // ignored apart from the log line.
        if (index != -1){
            adapter.getItems().set(index, event);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    /**
     * Acts only when the fragment becomes hidden: it calls onResume directly, and then, if
     * ReactionFragment reports a reaction or a refresh was requested, it reloads the page of
     * pendingEventId.
     */
    public void onVisibilityChanged(boolean isVisible){
        if (!isVisible){
            onResume();
            if (ReactionFragment.reacted || needsRefresh){
                // Only a reaction marks the child ExploreDetailFragment screens for refresh; a
                // needsRefresh request on its own does not.
                if (ReactionFragment.reacted)
                    refreshChildDetails();

                // Both flags are cleared before the reload, so the next visibility change does not
                // repeat it.
                ReactionFragment.reacted = false;
                needsRefresh = false;
                if (pendingEventId != -1)
                    loadEventPage(String.valueOf(pendingEventId));

                pendingEventId = -1;
            }
        }
    }

    /**
     * POSTING delivers the message on the same thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrganizerEventMessage message) {

        // If the event already has a reaction, one request carries that reaction's id with "3".
        // Otherwise one request with "1" goes out for each selected option in the session's
        // reaction list, and none goes out if nothing is selected.
        if (message.getEvent().getMyReaction() != null) {
            presenter.sendReaction("" + message.getEvent().getType(), "" + message.getEvent().getId(), "" + message.getEvent().getMyReaction().getId(), "3");
        } else {
            if (SessionManager.getReactionOptions().size() > 0) {
                for (int i = 0; i < SessionManager.getReactionOptions().size(); i++) {
                    if (SessionManager.getReactionOptions().get(i).isSelected()) {
                        presenter.sendReaction("" + message.getEvent().getType(), "" + message.getEvent().getId(), "" + SessionManager.getReactionOptions().get(i).getId(), "1");
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionMessage message) {

        // Opens the reaction picker over a blurred copy of the root view. It records the event in
        // pendingEventId so that its page is fetched again when onVisibilityChanged later runs.
        ReactionFragment fragment = ReactionFragment.newInstance(true);
        fragment.blurBitmap = ImageLoader.blur(getMainActivity().getRootView());
        pendingEventId = message.getEvent().getId();
        fragment.eventId = message.getEvent().getId();
        fragment.eventType = message.getEvent().getType();
        fragment.currentReaction = message.getEvent().getMyReaction();

        FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventReactionMessage message) {

        // Opens the reaction details screen with the event's reaction list, type and id.
        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        fragment.reactions = message.getEvent().getReactions();
        fragment.eventType = message.getEvent().getType();
        fragment.eventId = message.getEvent().getId();

        FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
    }

    /**
     * Lets another screen choose which event's page onVisibilityChanged reloads.
     */
    public void setPendingEventId(long id){
        this.pendingEventId = id;
    }

    public void setNeedsRefresh(boolean refresh){
        this.needsRefresh = refresh;
    }

    /**
     * Looks through the child fragments of the main activity's current fragment and flags every
     * ExploreDetailFragment among them for refresh; a null or empty list does nothing.
     */
    private void refreshChildDetails(){
        List<Fragment> frags = getMainActivity().getCurrentFragment().getChildFragmentManager().getFragments();
        if (frags != null && frags.size() > 0){
            for(int i = 0; i < frags.size(); i++){

                if (frags.get(i) instanceof ExploreDetailFragment){
                    ((ExploreDetailFragment)frags.get(i)).setNeedsRefresh(true);
                }
            }
        }
    }
}
