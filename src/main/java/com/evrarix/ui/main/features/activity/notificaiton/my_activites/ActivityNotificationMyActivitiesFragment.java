/*
 * Shows the user's own activities in a list that switches to an empty view when there are none,
 * and posts the sum of their pending request counts on the EventBus. The presenter is created in
 * onCreateView and asked to load on every onResume, whenever a ReloadMyActivitiesNotificationEvent
 * is delivered, and whenever a child request screen calls refresh(); it answers through
 * showActivities. Tapping a row pushes a request screen for that activity and hands it this
 * fragment so it can trigger that refresh. View fields are bound in onCreateView and released in
 * onDestroyView through the stored Unbinder.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_activites;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.MyActivityInfo;
import com.evrarix.model.event.MyActivitiesCountEvent;
import com.evrarix.model.event.ReloadMyActivitiesNotificationEvent;
import com.evrarix.ui.main.adapter.ActivitiesNotificationMyActivitiesRecyclerViewAdapter;
import com.evrarix.ui.main.features.activity.notificaiton.my_activites.request.ActivityNotificationMyActivitiesRequestFragment;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityNotificationMyActivitiesFragment extends BaseFragment2 implements ActivityNotificationMyActivitiesContract.BusinessRegisterView {

    /**
     * Prefix for this fragment's log messages.
     */
    static String logTag = "ActivityNotificationMyActivitiesFragment";

    /**
     * Bound views are package-visible rather than private because the binding class assigns them
     * directly; they are null outside the onCreateView to onDestroyView window.
     */
    @BindView(R.id.rv_my_activities)
    EmptyRecyclerView rv_my_activities;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Kept so onDestroyView can clear the bound views; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    LinearLayoutManager layoutManager;
    ActivitiesNotificationMyActivitiesRecyclerViewAdapter adapter;

    private ActivityNotificationMyActivitiesContract.BusinessRegisterPresenter presenter;
    /**
     * Row clicks index into this list by position, so it must hold the same items in the same
     * order as the adapter's data; showActivities replaces it rather than mutating it.
     */
    ArrayList<MyActivityInfo> activities = new ArrayList<>();

    /**
     * An empty Bundle is still attached so getArguments() returns non-null for this fragment.
     */
    public static Fragment newInstance() {
        ActivityNotificationMyActivitiesFragment frag = new ActivityNotificationMyActivitiesFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_activities, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter reports back through this view, so it is created only once the views are
        // bound.
        presenter = new ActivityNotificationMyActivitiesPresenter(this);
        // Must follow ButterKnife.bind, because setup reads rv_my_activities and empty_view.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means counts are fresh again after returning from a request
        // screen.
        presenter.loadMyActivities();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(logTag + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        adapter = new ActivitiesNotificationMyActivitiesRecyclerViewAdapter(getSafeContext(), rv_my_activities, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is taken from the local list, not from the adapter, and its numeric id
                // is passed on as a String.
                final MyActivityInfo item = activities.get(position);
                // The current request count is passed so the child can show it in its title before
                // its own list has loaded.
                ActivityNotificationMyActivitiesRequestFragment f = ActivityNotificationMyActivitiesRequestFragment.newInstance(String.valueOf(item.getId()), item.getName(), item.getRequestCount());
                // Lets the child call refresh() on this fragment when it sees the request count
                // change.
                f.setParentFragment(ActivityNotificationMyActivitiesFragment.this);
                FragmentNavigator.push(getHostActivity().getNavigator(), f);
            }
        });

        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getSafeContext());
        // With the empty view attached, the list shows it instead of the rows when the adapter has
        // no items.
        rv_my_activities.setEmptyView(empty_view);
        rv_my_activities.setAdapter(adapter);
        rv_my_activities.setLayoutManager(layoutManager);

    }

    @Override
    public void showActivities(ArrayList<MyActivityInfo> list){
        // A null result becomes an empty list, so the loop below and later clicks see zero items
        // instead of failing.
        activities =  list==null ? new ArrayList<MyActivityInfo>() : list;
        adapter.setData(list);
        // total of pending requests over all own activities
        int unSeenTotal = 0;
        // For three activities with 2, 0 and 3 pending requests, unSeenTotal ends up as 5.
        for (MyActivityInfo unSeenInfo : activities) {
            unSeenTotal += unSeenInfo.getRequestCount();
        }
        // The total is posted on every load, including 0, so listeners receive the current value
        // each time.
        EventBus.getDefault().post(new MyActivitiesCountEvent(unSeenTotal));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReloadMyActivitiesNotification(ReloadMyActivitiesNotificationEvent event) {
        presenter.loadMyActivities();
    }

    /**
     * Entry point used by the child request screen; it triggers the same load as onResume.
     */
    public void refresh() {
        Logger.log("Refresh Called");
        presenter.loadMyActivities();
    }
}
