/*
 * Shows events as a sectioned list with pull-to-refresh and load-more paging, plus a request-count
 * badge and a button that opens the drawer. The fragment is the view of a BusinessRegisterContract
 * presenter. Lifecycle callbacks and gestures call the presenter, and results come back through
 * showActivities, showRequestCount and updateActivity. showActivities sorts the events into
 * this-week, this-month and per-date buckets, and hands the adapter one flat list of header
 * strings and EventInfo rows. Event-bus subscribers post reactions or open other screens, and a
 * pending event id asks for one event to be refreshed when the fragment is shown again.
 */
package com.evrarix.ui.main.features.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.event.CommentsEvent;
import com.evrarix.bus.event.ReactionDetailsEvent;
import com.evrarix.bus.event.ReactionEvent;
import com.evrarix.helper.HintHelper;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.CalendarUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.data.EventInfo;
import com.evrarix.model.event.MyTicketsPastCountEvent;
import com.evrarix.model.event.UpdateActivityCountEvent;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.adapter.ActivitiesRecyclerViewAdapter;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.ui.main.tabs.ActivityTabFragment;
import com.evrarix.view.BadgeTextView;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMainFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    static String TAG = ActivityMainFragment.class.getSimpleName();

    @BindView(R.id.srl_activity)
    SwipeRefreshLayout srl_activity;

    @BindView(R.id.rv_activity)
    EmptyRecyclerView rv_activity;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.tv_empty_btn)
    View tv_empty_btn;

    @BindView(R.id.tv_event_request_count)
    BadgeTextView tv_event_request_count;

    @BindView(R.id.fl_activity_request)
    FrameLayout fl_activity_request;

    @BindView(R.id.fl_slide_view)
    FrameLayout fl_slide_view;

    @BindView(R.id.tv_circle)
    TextView tv_circle;

    @BindView(R.id.iv_reminder)
    ImageView iv_reminder;

    @BindView(R.id.iv_navigation)
    ImageView iv_navigation;

    LinearLayoutManager layoutManager;
    private BusinessRegisterContract.BusinessRegisterPresenter presenter;
    Unbinder unbinder;
    /**
     * Last list passed to showActivities, kept in its original order. updateActivity edits entries
     * in it and re-sections it, so showActivities must have run first.
     */
    ArrayList<EventInfo> activities;
    /**
     * Flat list given to the adapter, mixing String section titles with EventInfo rows. Its
     * positions match adapter positions, which is how the item click finds its event.
     */
    ArrayList<Object> listItems;
    /**
     * Set true whenever a result reaches showActivities and cleared as soon as a load-more request
     * is sent, so reaching the bottom repeatedly sends at most one request per page.
     */
    private boolean canLoadMore;
    /**
     * The empty view is hooked up only when the first result arrives, so the placeholder is not
     * attached while the initial load is running.
     */
    private boolean firstLoad = true;

    ActivitiesRecyclerViewAdapter adapter;

    // Event to refresh once the fragment is shown again
    public long pendingEventId = -1;
    /**
     * When true, onHiddenChanged refreshes pendingEventId instead of ReactionFragment.lastEventId.
     */
    private boolean hasPendingEvent = false;

    public static Fragment newInstance() {
        ActivityMainFragment activityMainFragment = new ActivityMainFragment();
        Bundle args = new Bundle();
        activityMainFragment.setArguments(args);
        return activityMainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_main, container, false);
        // Views are bound before setupViews runs, because setupViews reads the bound fields. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = new BusinessRegisterPresenterImpl(this);
        setupViews();

        iv_reminder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the notification screen with 2 as the third argument; the request badge
                // opens the same screen with 1.
                FragmentNavigator.addFragment(getActivity(), ActivityNotificationFragment.newInstance(), 2);
            }
        });

        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored badge state of 0 stays 0, and any other value becomes 1 once the drawer
                // is opened. setupViews shows the circle only for state 2, so the circle stays
                // hidden from then on.
                if (SessionManager.getMenuBadgeState() != 0) {
                    SessionManager.setMenuBadgeState(1);
                }
                // The cast below assumes the host is MainActivity; any other host throws
                // ClassCastException.
                getHostActivity().setMenuBadgeVisible(false);
                ((MainActivity) getActivity()).openDrawer();
                tv_circle.setVisibility(View.GONE);
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The count comes back through showRequestCount.
        presenter.loadActivityCount();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The count is reloaded only while the host's current fragment is ActivityTabFragment.
        if(getHostActivity().getCurrentFragment() instanceof ActivityTabFragment) {
            presenter.loadActivityCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hide and show transactions do not call onResume, so it is called here to reload the
            // count when the fragment becomes visible.
            onResume();
            // A pending event id takes precedence over ReactionFragment.lastEventId; either way
            // only that one event is refreshed, with "2".
            if (ReactionFragment.reacted || hasPendingEvent) {
                if (hasPendingEvent) {
                    presenter.refreshActivity("2", "" + pendingEventId);
                } else {
                    presenter.refreshActivity("2", "" + ReactionFragment.lastEventId);
                }
                // Both ids return to -1 and both flags to false, so each request causes one
                // refresh and not one on every later show.
                ReactionFragment.lastEventId = -1;
                pendingEventId = -1;
                ReactionFragment.reacted = false;
                hasPendingEvent = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why showActivities and showRequestCount
        // check them before use.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_empty_btn)
    public void emptyViewBtnOnClick() {
        // Opens the create-event screen from the empty-list placeholder, with every optional
        // argument null.
        Fragment fragment = CreateEditNewEventFragment.newCalendarCreateFragment(false, null, null, null, null);
        FragmentNavigator.addFragment(getActivity(), fragment, 2);
    }

    @OnClick(R.id.fl_activity_request)
    public void notificationOnClick() {
        FragmentNavigator.addFragment(getActivity(), ActivityNotificationFragment.newInstance(), 1);
    }

    @OnClick(R.id.fl_slide_view)
    public void slideViewOnClick() {
        if (SessionManager.getMenuBadgeState() != 0) {
            SessionManager.setMenuBadgeState(1);
        }
        getHostActivity().setMenuBadgeVisible(false);
        ((MainActivity) getActivity()).openDrawer();
        tv_circle.setVisibility(View.GONE);
    }


    private void setupViews() {

        // Section headers are Strings in listItems, so clicks on them do nothing. An EventInfo row
        // opens its detail screen, passing the id as a string together with "2".
        adapter = new ActivitiesRecyclerViewAdapter(getFragmentContext(), rv_activity,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        if (listItems.get(position) instanceof EventInfo) {
                            EventInfo eventInfo = (EventInfo) listItems.get(position);

                            Logger.log("ActivityDetailFragment addFragment called");
                            FragmentNavigator.addFragment(ActivityMainFragment.this.getActivity(),
                                    ActivityDetailFragment.newInstance(eventInfo.getId() + "", "2"),
                                    2);

                        }
                    }
                });

        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_activity.setAdapter(adapter);
        rv_activity.setLayoutManager(layoutManager);

        // The first load passes true, while paging and pull-to-refresh pass false.
        presenter.loadActivities(true);
        FragmentNavigator.activityListInitialized = true;

        // OnScrollListener for loadmore
        rv_activity.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops and the list cannot scroll further down, that is,
                // when the last row is fully in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (canLoadMore) {
                            presenter.loadActivities(false);
                            // Cleared at once so further idle events at the bottom do not send
                            // duplicate requests; showActivities sets it back to true.
                            canLoadMore = false;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        srl_activity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, as load-more does. The spinner is stopped in showActivities when
                // the result arrives.
                presenter.loadActivities(false);
            }
        });

        // Show the circle indicator when the stored menu badge state is 2
        if (SessionManager.getMenuBadgeState() == 2) {
            // Only state 2 shows the circle; 0, 1 or any other value hides it.
            tv_circle.setVisibility(View.VISIBLE);
        } else {
            tv_circle.setVisibility(View.GONE);
        }


    }

    /**
     * Keeps the passed list as activities. Sections are built from a copy sorted by date
     * (earliest first).
     */
    @Override
    public void showActivities(final ArrayList<EventInfo> activities) {
        // Set before the null check, so paging is re-enabled even when the views are already
        // unbound.
        canLoadMore = true;
        // adapter is null until setupViews runs, and rv_activity is null after onDestroyView, so a
        // result at either time only re-enables paging.
        if (adapter != null && rv_activity != null) {
            if (firstLoad) {
                firstLoad = false;
                rv_activity.setEmptyView(empty_view);
            }
            // Stops the pull-to-refresh spinner for both refresh and load-more results.
            srl_activity.setRefreshing(false);

            this.activities = activities;
            ArrayList<EventInfo> undecidedEvents = new ArrayList<>();
            ArrayList<EventInfo> isBecomingThisMonth = new ArrayList<>();
            LinkedHashMap<String, ArrayList<EventInfo>> isBelongsToDate = new LinkedHashMap<>();

            // Events dated before the end of this week go to the first bucket, and events before
            // the end of this month to the second. Past dates land in the this-week bucket too,
            // because they are also before the week's end.
            Date thisWeekDate = CalendarUtil.getEndOfWeek();

            Date thisMonthDate = CalendarUtil.getEndOfMonth();
            Logger.log(thisWeekDate + "");
            Logger.log(thisMonthDate + "");


            ArrayList<EventInfo> cloneArrayList = new ArrayList<>();
            // Sorting a copy leaves the caller's list, stored in activities, in its original
            // order.
            cloneArrayList.addAll(activities);

            Collections.sort(cloneArrayList, new Comparator<EventInfo>() {
                @Override
                public int compare(EventInfo o1, EventInfo o2) {
                    return compareByDate(o1 ,o2);
                }

                public int compareByDate(EventInfo t1, EventInfo t2) {
                    Date  date1 = (DateUtil.parseDate(t1.getDate()));
                    Date  date2 = (DateUtil.parseDate(t2.getDate()));

                    // Earlier dates sort first. Equal dates return 0, and Collections.sort is
                    // stable, so such events keep their original relative order.
                    return date1.after(date2) ? 1 : date1.before(date2) ? -1 : 0;
                }
            });

            for (EventInfo tempEventInfo : cloneArrayList) {
                Date tempEventInfoDate = DateUtil.parseDate(tempEventInfo.getDate());
                // Example: with the week ending on the 7th and the month on the 30th, an event on
                // the 3rd goes to this week. One on the 20th goes to this month, and one next
                // month gets its own titled section.
                if (tempEventInfoDate.before(thisWeekDate)) {//this week event
                    undecidedEvents.add(tempEventInfo);
                } else if (tempEventInfoDate.before(thisMonthDate)) {//this month event
                    isBecomingThisMonth.add(tempEventInfo);
                } else {//other date events
                    String dateStr = DateUtil.formatSectionTitle(tempEventInfoDate);
                    // The copy is sorted and the map keeps insertion order, so date sections come
                    // out earliest first. Events with the same formatted title share one list.
                    ArrayList<EventInfo> eventInfos = isBelongsToDate.get(dateStr);

                    if (eventInfos == null)
                        eventInfos = new ArrayList<>();
                    eventInfos.add(tempEventInfo);
                    isBelongsToDate.put(dateStr, eventInfos);

                }
            }

            listItems = new ArrayList<>();
            // Each bucket adds its header string followed by its events. Empty buckets add no
            // header, so an empty result gives an empty list.
            if (undecidedEvents.size() > 0) {
                listItems.add(getString(R.string.activity_this_week));
                listItems.addAll(undecidedEvents);
            }
            if (isBecomingThisMonth.size() > 0) {
                listItems.add(getString(R.string.activity_this_month));
                listItems.addAll(isBecomingThisMonth);
            }
            for (String key : isBelongsToDate.keySet()) {
                listItems.add(key);
                listItems.addAll(isBelongsToDate.get(key));
            }
            adapter.setItems(listItems);
        }
    }

    @Override
    public void showRequestCount(int count) {
        if (tv_event_request_count != null) {
            // Zero or negative counts hide the badge.
            if (count > 0) {
                tv_event_request_count.setVisibility(View.VISIBLE);
                tv_event_request_count.setText(String.valueOf(count));
            } else {
                tv_event_request_count.setVisibility(View.GONE);
            }
        }
        // The host is told the count even when the badge view is already unbound.
        getHostActivity().setActivityRequestCount(count);
    }

    @Override
    public boolean shouldShowBottomNav() {
        return true;
    }

    @Override
    public void updateActivity(EventInfo updatedEventInfo, String type) {
        for (int i = 0; i < activities.size(); i++) {
            EventInfo tempEventInfo = activities.get(i);
            // type is parsed as a long and compared with event ids, so it must hold a numeric id;
            // a non-numeric value throws NumberFormatException. Only the first match has its owner
            // fields copied.
            if (tempEventInfo.getId() == Long.parseLong(type)) {
                tempEventInfo.setOwner(updatedEventInfo.getOwner());
                tempEventInfo.setOwnerDetails(updatedEventInfo.getOwnerDetails());
                break;
            }
        }
        // Re-sections the whole list so the changed row is shown with its new owner.
        this.showActivities(activities);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityCountEvent(UpdateActivityCountEvent event) {
        // presenter is null until onCreateView runs, so an event arriving earlier is ignored.
        if (presenter != null) {
            presenter.loadActivityCount();
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent event) {
        // POSTING mode runs this on the thread that posted the event. With an owner, one reaction
        // is posted using the owner's id and "3". Without one, a reaction is posted for each
        // enabled comment setting, using that setting's id and "1", and nothing is posted if none
        // is enabled.
        if (event.getEvent().getOwner() != null) {
            presenter.postReaction(event.getEvent().getType() + "", event.getEvent().getId() + "", event.getEvent().getOwner().getId() + "", "3");
        } else if (SessionManager.getCommentSettings().size() > 0) {
            for (int i = 0; i < SessionManager.getCommentSettings().size(); i++) {
                if (SessionManager.getCommentSettings().get(i).isEnabled())
                    presenter.postReaction(event.getEvent().getType() + "", event.getEvent().getId() + "", SessionManager.getCommentSettings().get(i).getId() + "", "1");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionDetailsEvent event) {

        EventReactionDetailsFragment eventReactionDetailsFragment = new EventReactionDetailsFragment();
        // Reactions, type and id are set as fields on the new fragment before it is added.
        eventReactionDetailsFragment.reactions = event.getEvent().getReactions();
        eventReactionDetailsFragment.eventType = event.getEvent().getType();
        eventReactionDetailsFragment.eventId = event.getEvent().getId();
        FragmentNavigator.addFragment(getActivity(), eventReactionDetailsFragment, 2);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentsEvent event) {
        CommentsFragment commentsFragment = new CommentsFragment();
        // The comment screen gets the event's type and id as fields before it is added.
        commentsFragment.eventType = event.getEvent().getType();
        commentsFragment.eventId = event.getEvent().getId();
        FragmentNavigator.addFragment(getActivity(), commentsFragment, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(MyTicketsPastCountEvent event) {
        // Reloads from the start, passing true, only when the fragment is visible and attached;
        // otherwise the event is dropped.
        if (isFragmentVisible() && isAdded()) {
            presenter.loadActivities(true);
        }
    }

    public void setPendingEventId(long pendingEventId) {
        this.pendingEventId = pendingEventId;
    }

    public void setHasPendingEvent(boolean hasPendingEvent) {
        this.hasPendingEvent = hasPendingEvent;
    }


    public void updateItemCount(long eventId, int countType, int count) {
        // Walks the adapter's own list, skipping header strings, and matches on both id and type.
        // An event with the same id but a different type is left alone, and only the first match
        // is updated and rebound.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof EventInfo) {
                EventInfo event = (EventInfo) adapter.getItems().get(i);
                if (event.getId() == eventId && event.getType() == countType) {
                    event.setCount(count);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void showActivityRequestHint() {
        // The hint is anchored to the request-count view.
        HintHelper.getInstance().showHint(getHostActivity(), fl_activity_request);
    }

}
