/*
 * Shows the list of activities the user runs, each with its count of pending approvals, and opens
 * the requests screen for an activity when its row is tapped. onCreateView binds the views,
 * creates the presenter and wires the recycler view. Each onResume, each call to the public
 * refresh method and each ActivitiesReloadMyActivitiesEvent asks the presenter to load again. The
 * presenter answers through showMyActivities, which stores the list the click handler reads, fills
 * the adapter and posts the summed pending count on the EventBus. The requests screen gets a
 * reference back to this fragment so it can call refresh when the count it sees changes.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_activites;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.event.ActivitiesReloadMyActivitiesEvent;
import com.ixrivel.model.event.ActivitiesUpdateMyActivitiesCountEvent;
import com.ixrivel.ui.main.adapter.ActivitiesNotificationMyActivitiesRecyclerViewAdapter;
import com.ixrivel.ui.main.features.activity.notificaiton.my_activites.request.ActivityNotificationMyActivitiesRequestFragment;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityNotificationMyActivitiesFragment extends BaseMvpFragment implements MyActivitiesContract.MyActivitiesView {

    @BindView(R.id.rv_my_activities)
    EmptyViewRecyclerView rv_my_activities;
    @BindView(R.id.empty_view)
    View empty_view;

    Unbinder unbinder;
    /**
     * Created anew in each onCreateView with this fragment as its view; onResume, refresh and the
     * event handler all depend on it having been set.
     */
    private MyActivitiesContract.Presenter presenter;

    ActivitiesNotificationMyActivitiesRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last list given to showMyActivities; the click handler indexes into it by adapter
     * position, so it has to line up with the rows the adapter shows.
     */
    ArrayList<EventInfo> events = new ArrayList<>();

    static String TAG = "ActivityNotificationMyActivitiesFragment";

    /**
     * The arguments bundle is empty because the screen needs no input.
     */
    public static Fragment newInstance() {
        ActivityNotificationMyActivitiesFragment fragment = new ActivityNotificationMyActivitiesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_activities, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MyActivitiesPresenter(this);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including coming back from the requests
        // screen, so the counts are fetched again.
        presenter.loadMyActivities();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they are bound again on the next onCreateView.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        // The click listener looks up the tapped row in events and pushes the requests screen with
        // the event id as a string, the name and the pending count; for example, event id 42 is
        // passed as "42".
        adapter = new ActivitiesNotificationMyActivitiesRecyclerViewAdapter(getHostContext(), rv_my_activities, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EventInfo eventInfo = events.get(position);
                ActivityNotificationMyActivitiesRequestFragment fragment = ActivityNotificationMyActivitiesRequestFragment.newInstance(String.valueOf(eventInfo.getEvent_id()), eventInfo.getName(), eventInfo.getPending_approval_count());
                // Lets the pushed screen call refresh on this fragment when its request count
                // differs from the one passed in.
                fragment.setParentFragment(ActivityNotificationMyActivitiesFragment.this);
                FragmentNavigator.push(getHostActivity().getNavigationHost(), fragment);
            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        // Registers empty_view with the recycler view as its empty-state view before the adapter
        // is attached.
        rv_my_activities.setEmptyView(empty_view);
        rv_my_activities.setAdapter(adapter);
        rv_my_activities.setLayoutManager(layoutManager);
    }

    @Override
    public void showMyActivities(ArrayList<EventInfo> events) {
        // A null result becomes an empty list, so the loop below and later clicks work on an empty
        // list instead of null.
        this.events = events != null ? events : new ArrayList<EventInfo>();

        adapter.setItems(events);
        // Total of pending approvals over all listed activities
        int count = 0;
        for (EventInfo eventInfo : this.events) {
            count += eventInfo.getPending_approval_count();
        }
        // With pending counts 2, 0 and 3 the event carries 5; an empty list posts 0.
        EventBus.getDefault().post(new ActivitiesUpdateMyActivitiesCountEvent(count));
    }

    /**
     * EventBus delivers this on the main thread whenever an ActivitiesReloadMyActivitiesEvent is
     * posted to a bus this fragment is registered on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReloadMyActivitiesNotification(ActivitiesReloadMyActivitiesEvent event) {
        presenter.loadMyActivities();
    }

    /**
     * Called by the requests screen through the reference set with setParentFragment; it reloads
     * the same way onResume does.
     */
    public void refresh() {
        LogUtil.log("Refresh Called");
        presenter.loadMyActivities();
    }

    /**
     * Tells the base screen that pull-to-refresh is allowed here.
     */
    @Override
    public boolean allowsPullRefresh() {
        return true;
    }
}
