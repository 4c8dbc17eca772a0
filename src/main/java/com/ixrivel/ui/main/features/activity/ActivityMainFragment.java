/*
 * Shows the user's events as one sectioned list, along with a request-count badge and a button
 * that opens the menu drawer. ActivityPresenterImpl does the loading and calls back
 * showActivities, showRequestCount and onEventReactionLoaded. eventInfos keeps the last list
 * received, so a reaction can be patched in and the list regrouped. displayItems is the flat mix
 * of header strings and EventInfo items given to the adapter and indexed by item clicks.
 * canLoadMore gates paging: each non-empty result sets it, and a next-page request at the bottom
 * clears it. Event bus subscribers handle reaction, icon, comment, count and refresh events.
 */
package com.ixrivel.ui.main.features.activity;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.ActivityReactionEvent;
import com.ixrivel.model.event.CommentClickEvent;
import com.ixrivel.model.event.IconsClickEvent;
import com.ixrivel.helper.GuideHelper;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.event.RefreshActivitiesEvent;
import com.ixrivel.model.event.UpdateActivityCountEvent;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.adapter.ActivitiesRecyclerViewAdapter;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.ui.main.tab.ActivitiesFragment;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMainFragment extends BaseFragment implements ActivityContract.ActivityView {

    static String TAG = "ActivityMainFragment";
    @BindView(R.id.srl_activity)
    SwipeRefreshLayout srl_activity;
    @BindView(R.id.srl_empty_view)
    SwipeRefreshLayout srl_empty_view;
    @BindView(R.id.rv_activity)
    EmptyViewRecyclerView rv_activity;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_empty_btn)
    View tv_empty_btn;
    @BindView(R.id.tv_event_request_count)
    CircularTextView tv_event_request_count;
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
    Unbinder unbinder;

    //RecyclerView
    LinearLayoutManager layoutManager;
    ActivitiesRecyclerViewAdapter adapter;
    /**
     * Section header strings interleaved with EventInfo items. Item clicks index it by adapter
     * position, so it has to match what was last passed to adapter.setItems.
     */
    ArrayList<Object> displayItems;
    /**
     * The list exactly as last passed to showActivities, in its given order. onEventReactionLoaded
     * edits entries in it and renders it again.
     */
    ArrayList<EventInfo>eventInfos;
    /**
     * True once a non-empty page has been shown. The scroll listener requests at most one further
     * page for each time it becomes true.
     */
    private boolean canLoadMore;
    private boolean isFirstLoad = true;

    /**
     * Created in onCreateView before setupRecyclerView, which already asks it for the first page.
     */
    private ActivityContract.ActivityPresenter presenter;

    /**
     * The arguments bundle is empty, since the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        ActivityMainFragment fragment = new ActivityMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldShowMenu() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.frag_activity_main, container, false);
        // Binding has to come first, because setupRecyclerView and the listeners below use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ActivityPresenterImpl(this);
        setupRecyclerView();
        iv_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigate(getActivity(), ActivityNotificationFragment.newInstance(), 2);
            }
        });

        //menu drawer clicked
        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A badge state of 0 is left as is and any other state becomes 1; the dot is
                // hidden either way. In this class only setupRecyclerView shows it again, and only
                // for state 2.
                if (UserSession.getMenuBadgeState() != 0) {
                    UserSession.setMenuBadgeState(1);
                }
                getMainActivity().showMenuBadge(false);
                ((MainActivity) getActivity()).openDrawer();
                tv_circle.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadRequestCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge count only while the main activity's current fragment is an
        // ActivitiesFragment; otherwise resuming does nothing extra here.
        if (getMainActivity().getCurrentFragment() instanceof ActivitiesFragment) {
           presenter.loadRequestCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reuses onResume to refresh the request count whenever the fragment is shown again.
            onResume();
            // A reaction changed elsewhere is reloaded for one event: pendingEventId when
            // usePendingEventId is set, otherwise ReactionFragment.changedEventId.
            if (ReactionFragment.reactionChanged || usePendingEventId) {

                //update Activity reaction from Explore info (push)
                if (usePendingEventId)
                    presenter.loadEventReaction("2", String.valueOf(pendingEventId));
                else
                    presenter.loadEventReaction("2", String.valueOf(ReactionFragment.changedEventId));
                // All four values are reset so the same reaction is reloaded only once, not on
                // every later show.
                ReactionFragment.changedEventId = -1;
                pendingEventId = -1;
                ReactionFragment.reactionChanged = false;
                usePendingEventId = false;
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why showRequestCount checks its
        // badge view.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_btn)
    public void emptyViewBtnOnClick() {
        FragmentNavigator.navigate(getActivity(), CreateEditNewEventFragment
                .createCalendarFragment(false, null, null, null, null), 2);
    }

    @OnClick(R.id.fl_activity_request)
    public void notificationOnClick() {
        FragmentNavigator.navigate(getActivity(), ActivityNotificationFragment.newInstance(), 1);
    }

    @OnClick(R.id.fl_slide_view)
    public void slideViewOnClick() {

        if (UserSession.getMenuBadgeState() != 0) {
            UserSession.setMenuBadgeState(1);
        }

        getMainActivity().showMenuBadge(false);
        ((MainActivity) getActivity()).openDrawer();
        tv_circle.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        // Clicks on header rows are ignored. Only EventInfo rows open the detail page, with the
        // event id passed as a string.
        adapter = new ActivitiesRecyclerViewAdapter(getHostContext(), rv_activity, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (displayItems.get(position) instanceof EventInfo){
                    EventInfo info = (EventInfo)displayItems.get(position);
                    FragmentNavigator.navigate(getActivity(), ActivityDetailFragment.newInstance2("" + info.getEvent_id(), "2"), 2);
                }

            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_activity.setAdapter(adapter);
        rv_activity.setLayoutManager(layoutManager);
        // The first page is requested before the scroll and refresh listeners below are attached.
        presenter.loadActivities(true);

        FragmentNavigator.activityTabInitialized = true;
        rv_activity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has settled and the list cannot scroll any further
                // down, that is, when the last row is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (canLoadMore) {
                            presenter.loadActivities(false);
                            // Cleared at once so repeated idle events at the bottom do not request
                            // another page before showActivities sets it back.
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

        // Both refresh layouts reload from the first page. Only one is visible at a time,
        // depending on whether the last result was empty.
        srl_activity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadActivities(true);
            }
        });

        srl_empty_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadActivities(true);
            }
        });

        // The dot on the menu button is shown only for badge state 2.
        if (UserSession.getMenuBadgeState() == 2) {
            tv_circle.setVisibility(View.VISIBLE);
        } else {
            tv_circle.setVisibility(View.GONE);
        }

    }

    @Override
    public void showActivities(ArrayList<EventInfo> eventInfoArrayList) {

        // An empty result swaps in the empty-view layout, stops its spinner and returns early.
        // canLoadMore, eventInfos, displayItems and the adapter are left unchanged.
        if (eventInfoArrayList.size() == 0) {
            srl_empty_view.setVisibility(View.VISIBLE);
            srl_activity.setVisibility(View.GONE);
            srl_empty_view.setRefreshing(false);
            return;
        } else {
            srl_empty_view.setVisibility(View.GONE);
            srl_activity.setVisibility(View.VISIBLE);
        }
        canLoadMore = true;
        // Guards against a callback arriving before the list is set up or after it has been
        // unbound.
        if (adapter == null || rv_activity == null) {
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        srl_activity.setRefreshing(false);
        // This field keeps the list in its given order; the local copy below, which shadows it, is
        // the one that gets grouped.
        eventInfos = eventInfoArrayList;
        final ArrayList<EventInfo> thisWeek = new ArrayList<>();
        final ArrayList<EventInfo> thisMonth = new ArrayList<>();
        LinkedHashMap<String, ArrayList<EventInfo>> others = new LinkedHashMap<>();
        // Both boundaries come from getWeekEnd and getMonthEnd. Any start time before the week
        // end, including past ones, goes into the this-week group.
        Date thisWeekDateStart = DateFormatter.getWeekEnd();
        Date thisMonthDateStart = DateFormatter.getMonthEnd();
        LogUtil.log(thisWeekDateStart + "");
        LogUtil.log(thisMonthDateStart + "");

        // Grouping iterates this copy, which the sort below orders by start time.
        ArrayList<EventInfo>eventInfos = new ArrayList<>();
        eventInfos.addAll(eventInfoArrayList);
        // Sorts ascending by parsed start time: returns 1 when o1 starts later, 0 for equal
        // instants and -1 otherwise.
        Collections.sort(eventInfos, new Comparator<EventInfo>() {
            @Override
            public int compare(EventInfo o1, EventInfo o2) {
                Date date1 = DateUtil.parseDate(o1.getStart_datetime());
                Date date2 = DateUtil.parseDate(o2.getStart_datetime());
                if (date1.after(date2)){
                    return 1;
                }else if (date1.equals(date2)){
                    return 0;
                }else {
                    return -1;
                }
            }
        });
        for (EventInfo info : eventInfos) {
            Date date = DateUtil.parseDate(info.getStart_datetime());

            //split data
            if (date.before(thisWeekDateStart)) {
                thisWeek.add(info);
            } else if (date.before(thisMonthDateStart)) {
                thisMonth.add(info);
            } else {
                // Later events are grouped by month title. LinkedHashMap keeps keys in the order
                // they first appear, so the sections follow the order in which their first event
                // was met in the sorted list.
                String monthKey = DateUtil.formatMonthTitle(date);
                ArrayList<EventInfo> arrayList = others.get(monthKey);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(info);
                others.put(monthKey, arrayList);
            }

        }
        // Example: one event before the week end, one before the month end and two in a later
        // month give [this-week header, e1, this-month header, e2, month title, e3, e4]. Empty
        // groups get no header.
        displayItems = new ArrayList<>();
        if (thisWeek.size() > 0) {
            displayItems.add(getString(R.string.activity_this_week));
            displayItems.addAll(thisWeek);
        }
        if (thisMonth.size() > 0) {
            displayItems.add(getString(R.string.activity_this_month));
            displayItems.addAll(thisMonth);
        }
        for (String key : others.keySet()) {
            displayItems.add(key);
            displayItems.addAll(others.get(key));
        }

        adapter.setItems(displayItems);

    }

    @Override
    public void showRequestCount(int count) {
        //Request notification UI
        if (tv_event_request_count != null) {
            // A count of zero or less hides the bubble. The activity badge is updated with the raw
            // count either way, even after unbind.
            if (count > 0) {
                tv_event_request_count.setVisibility(View.VISIBLE);
                tv_event_request_count.setText(String.valueOf(count));
            } else {
                tv_event_request_count.setVisibility(View.GONE);
            }
        }
        getMainActivity().updateActivityBadge(count);
    }

    @Override
    public void onEventReactionLoaded(EventInfo eventInfo, String event_id) {
        //update UI 自己的reaction
        if (eventInfos == null) {
            return;
        }
        // Finds the first stored event whose id equals event_id parsed as a long and copies over
        // the user's reaction and the reaction counts. It then regroups and redraws the whole list
        // through showActivities. If no event matches, the list is still redrawn unchanged.
        for (int i = 0; i < eventInfos.size(); i++) {
            EventInfo info = eventInfos.get(i);
            if (info.getEvent_id() == Long.parseLong(event_id)) {
                info.setUser_event_reaction(eventInfo.getUser_event_reaction());
                info.setReaction_count_record(eventInfo.getReaction_count_record());
                break;
            }
        }
        showActivities(eventInfos);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityCountEvent(UpdateActivityCountEvent event) {
        // presenter is null until onCreateView has run, so an event that arrives earlier is
        // dropped.
        if(presenter!=null)
             presenter.loadRequestCount();
    }



    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ActivityReactionEvent event) {
        // POSTING runs the handler on whatever thread posted the event. When the event already
        // carries a reaction, that reaction id is sent with "3". Otherwise, each reaction in
        // UserSession marked default triggers its own update with "1", and nothing is sent if
        // there is no default.
        if (event.getEventInfo().getUser_event_reaction() != null) {
            //update other's reaction to myself's reaction
            presenter.updateReaction(event.getEventInfo().getEvent_type() + "", event.getEventInfo().getEvent_id() + "", event.getEventInfo().getUser_event_reaction().getReaction_id() + "", "" + 3);
        } else {
            if (UserSession.getReactions().size() > 0) {
                for (int i = 0; i < UserSession.getReactions().size(); i++) {
                    if(UserSession.getReactions().get(i).is_default()) {
                        presenter.updateReaction(event.getEventInfo().getEvent_type() + "", event.getEventInfo().getEvent_id() + "", UserSession.getReactions().get(i).getReaction_id() + "", "" + 1);
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IconsClickEvent event) {
        // The details fragment is configured by setting its public fields before navigation, not
        // through arguments.
        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        fragment.extraInfo = event.getEventInfo().getName();
        fragment.targetType = event.getEventInfo().getEvent_type();
        fragment.targetId = event.getEventInfo().getEvent_id();

        FragmentNavigator.navigate(getActivity(), fragment, 2);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentClickEvent event) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.targetType = event.getEventInfo().getEvent_type();
        fragment.targetId = event.getEventInfo().getEvent_id();
        FragmentNavigator.navigate(getActivity(), fragment, 2);
    }



    /**
     * Set from outside together with usePendingEventId; onHiddenChanged consumes both and resets
     * them to -1 and false.
     */
    public long pendingEventId = -1L;
    private boolean usePendingEventId = false;

    public void setPendingEventId(long eventId) {
        pendingEventId = eventId;
    }
    public void setUsePendingEventId(boolean use) {
        usePendingEventId = use;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(RefreshActivitiesEvent event){
        // Ignored while the fragment is hidden or detached, and no reload is queued for later.
        if(isFragmentVisible() && isAdded())
            presenter.loadActivities(true);
    }

    public void updateCommentCount(long targetId, int targetType, int size) {
        // Scans the adapter's current rows, skipping headers. Only the first event matching both
        // id and type is updated, and only that row is redrawn.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof EventInfo) {
                EventInfo eventInfo = (EventInfo)adapter.getItems().get(i);
                if (eventInfo.getEvent_id() == targetId && eventInfo.getEvent_type() == targetType) {
                    eventInfo.setComment_count(size);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void showRequestGuide() {
        // Anchors the guide on the request button frame, so the view has to be bound when this is
        // called.
        GuideHelper.getInstance().showGuide(getMainActivity(), fl_activity_request);
    }
}
