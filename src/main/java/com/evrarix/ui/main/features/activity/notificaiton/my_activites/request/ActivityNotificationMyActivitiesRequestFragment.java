/*
 * Shows the pending join requests for one of the user's activities, under a title built from the
 * activity's name and its current request count. newInstance stores the event id, name and count
 * as arguments, and onCreateView reads them back. In onActivityCreated the request list is started
 * with a listener that retitles the screen on every count change and asks the parent list to
 * reload when the count differs from the one the screen was opened with. A top bar click opens a
 * selection screen that targets this fragment with request code 5300, and an OK result reloads the
 * list.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_activites.request;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.evrarix.ui.main.features.activity.notificaiton.my_activites.ActivityNotificationMyActivitiesFragment;
import com.evrarix.view.activity_request_list.ActivityRequestListView;
import com.evrarix.view.activity_request_list.RequestListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.Locale;

public class ActivityNotificationMyActivitiesRequestFragment extends BaseFragment implements ScreenCallback {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_request_list)
    ActivityRequestListView view_request_list;
    Unbinder unbinder;

    /**
     * Copied from the arguments in onCreateView; requestCount stays at the opening value and is
     * never overwritten.
     */
    private String eventId;
    private String eventName;
    private int requestCount;
    /**
     * Optional; set by the parent list before the push, and refreshParent does nothing while it is
     * null.
     */
    ActivityNotificationMyActivitiesFragment parentFragment;

    public static ActivityNotificationMyActivitiesRequestFragment newInstance(String eventId, String eventName, int requestCount) {
        ActivityNotificationMyActivitiesRequestFragment frag = new ActivityNotificationMyActivitiesRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("eventName", eventName);
        bundle.putInt("requestCount", requestCount);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_activity_request, container, false);

        unbinder = ButterKnife.bind(this, view);
        // getArguments() is non-null only when the fragment was built through newInstance.
        eventId = getArguments().getString("eventId");
        eventName = getArguments().getString("eventName");
        // Falls back to 0 when no count was stored.
        requestCount = getArguments().getInt("requestCount", 0);

        // The title first shows the count passed in, before the list reports its own count.
        updateTitle(requestCount);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is loaded for this event id; the null arguments leave the other two options
        // unset.
        view_request_list.init(eventId, null, new RequestListListener() {
            @Override
            public void onSelectionChanged() {

            }

            @Override
            public void onRequestCountChanged(int count) {
                updateTitle(count);
                // Compared with the opening count, so a drop from 3 to 2 reloads the parent, and
                // every later report of a count other than 3 reloads it again.
                if (requestCount != count) {
                    refreshParent();
                }
            }
        }, null);
        view_request_list.exitSelectionMode();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int what, View v) {
                // The selection screen receives the list's current data for this event.
                Fragment f = ActivityRequestSelectFragment.newInstance(eventId, view_request_list.getDataList());
                // request code checked in onActivityResult
                f.setTargetFragment(ActivityNotificationMyActivitiesRequestFragment.this, 5300);
                FragmentNavigator.push(getHostActivity().getNavigator(), f);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateTitle(int count) {
        // The format arguments go in the order name, then count, so the string resource must use
        // them in that order.
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.activity_notification_my_activities_request_title), eventName, count));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or a cancelled result leaves the list as it is.
        if (requestCode == 5300 && resultCode == Activity.RESULT_OK) {
            view_request_list.loadRequests();
        }
    }

    public void setParentFragment(ActivityNotificationMyActivitiesFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Asks the parent list to reload so its per-activity counts and its posted total catch up with
     * this screen.
     */
    public void refreshParent(){
        if(parentFragment != null){
            parentFragment.refresh();
        }
    }
}
