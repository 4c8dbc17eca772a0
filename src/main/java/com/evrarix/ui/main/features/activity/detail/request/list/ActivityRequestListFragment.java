/*
 * Hosts an ActivityRequestListView for one event outside selection mode. It forwards the list's
 * count changes and refresh requests to an optional participant list fragment. The fragment is
 * built with newInstance, which stores the event id. onCreateView binds the view and reads the id.
 * setParticipantListFragment should run before onActivityCreated, because init receives the
 * field's value at that moment. onDestroyView releases the binding.
 */
package com.evrarix.ui.main.features.activity.detail.request.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.ui.main.features.event.EventParticipantListFragment;
import com.evrarix.view.activity_request_list.ActivityRequestListView;
import com.evrarix.view.activity_request_list.RequestListListener;

public class ActivityRequestListFragment extends BaseFragment implements ScreenCallback {

    @BindView(R.id.view_request_list)
    ActivityRequestListView view_request_list;

    Unbinder unbinder;

    private String eventId;
    /**
     * May stay null; both listener callbacks check it before use.
     */
    private EventParticipantListFragment participantListFragment;

    public static ActivityRequestListFragment newInstance(String eventId) {
        ActivityRequestListFragment fragment = new ActivityRequestListFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_request, container, false);

        unbinder = ButterKnife.bind(this, view);

        // getArguments is only non-null when the fragment was created through newInstance.
        eventId = getArguments().getString("eventId");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener reads participantListFragment when each callback fires, so a later setter
        // call changes where counts and refreshes go but not the reference already given to init.
        view_request_list.init(eventId, participantListFragment, new RequestListListener() {
            @Override
            public void onCountChanged(int reqCount) {
                if (participantListFragment != null) {
                    participantListFragment.updateRequestCount(reqCount);
                }
            }

            @Override
            public void onListRefresh() {
                if (participantListFragment != null) {
                    participantListFragment.refreshGuestList();
                }
            }
        }, null);
        // Starts outside selection mode, the opposite of the select screen.
        view_request_list.exitSelectionMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, view_request_list is null, so getViewRequestList returns null until the
        // view is created again.
        unbinder.unbind();
    }

    public void setParticipantListFragment(EventParticipantListFragment participantListFragment) {
        this.participantListFragment = participantListFragment;
    }

    public ActivityRequestListView getViewRequestList() {
        return view_request_list;
    }
}
