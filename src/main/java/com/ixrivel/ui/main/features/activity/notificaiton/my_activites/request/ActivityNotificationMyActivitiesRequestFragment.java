/*
 * Shows the requests for one activity under a top bar whose title carries the activity name and
 * the current request count. newInstance packs the event id, name and starting count into
 * arguments, and onCreateView reads them back before setting the title. onActivityCreated then
 * sets up the request list view and the top bar. When the list reports a count that differs from
 * the starting one, the fragment refreshes the parent list screen it was given through
 * setParentFragment. Tapping the top bar opens a selection screen with the current requests, and
 * an OK result from that screen reloads the list.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_activites.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.ixrivel.ui.main.features.activity.notificaiton.my_activites.ActivityNotificationMyActivitiesFragment;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;
import com.ixrivel.view.activity_request_list.ActivityRequestListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.Locale;

public class ActivityNotificationMyActivitiesRequestFragment extends BaseFragment implements ScreenView {


    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_request_list)
    ActivityRequestListView view_request_list;


    Unbinder unbinder;

    private String eventName;
    private String eventId;
    /**
     * Holds the count passed in at creation. It is not updated as the list changes, so every later
     * reported count is compared with this starting value.
     */
    private int requestCount;

    /**
     * Stays null unless setParentFragment is called; refreshParentList checks for that.
     */
    ActivityNotificationMyActivitiesFragment parentFragment;

    public static ActivityNotificationMyActivitiesRequestFragment newInstance(String eventId, String eventName, int requestCount) {
        ActivityNotificationMyActivitiesRequestFragment fragment = new ActivityNotificationMyActivitiesRequestFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("eventName", eventName);
        args.putInt("requestCount", requestCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_activity_request, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must have been set through newInstance; without them getArguments returns null
        // here.
        eventId = getArguments().getString("eventId");
        eventName = getArguments().getString("eventName");
        // A missing count defaults to 0.
        requestCount = getArguments().getInt("requestCount", 0);
        updateTitle(requestCount);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener keeps the title in step with the list. If the screen opened with 5 and the
        // list reports 3, the title shows 3 and the parent is refreshed; if it reports 5, only the
        // title is set.
        view_request_list.setup(eventId, null, new ActivityRequestListener() {
            @Override
            public void onRequestCountChanged(int count) {
                updateTitle(count);
                if (requestCount != count) {
                    refreshParentList();
                }
            }

            @Override
            public void onRequestsUpdated() {

            }
        }, null);
        // Starts the list outside selection mode.
        view_request_list.exitSelectionMode();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int tag, View view) {
                // Gives the selection screen the list's current data.
                Fragment fragment = ActivityRequestSelectFragment.newInstance(eventId, view_request_list.getDataList());
                // Request code 5300: reload the request list when the selection screen returns OK
                fragment.setTargetFragment(ActivityNotificationMyActivitiesRequestFragment.this, 5300);
                FragmentNavigator.push(getHostActivity().getNavigationHost(), fragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * eventName and count fill the placeholders of the title string resource in that order,
     * formatted with the device's default locale.
     */
    public void updateTitle(int count) {
        view_topbar.setTitle(String.format(Locale.getDefault(),
                getString(R.string.activity_notification_my_activities_request_title),
                eventName, count));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list as it is.
        if (requestCode == 5300 && resultCode == Activity.RESULT_OK) {
            view_request_list.loadRequests();
        }
    }


    public void setParentFragment(ActivityNotificationMyActivitiesFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Does nothing when no parent was set.
     */
    public void refreshParentList() {
        if (parentFragment != null) {
            parentFragment.refresh();
        }
    }

}
