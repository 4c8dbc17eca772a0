/*
 * Shows the pending join requests for one event as an embedded list. newInstance stores the event
 * id in the arguments, onCreateView inflates and binds the layout and reads the id, and
 * onActivityCreated sets up the list and takes it out of selection mode. A participant list
 * fragment attached with setParticipantListFragment receives the list's callbacks, so its
 * requesting count and participants stay in step with the requests handled here.
 */
package com.ixrivel.ui.main.features.activity.detail.request.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.ui.main.features.event.EventParticipantListFragment;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;
import com.ixrivel.view.activity_request_list.ActivityRequestListener;

public class ActivityRequestListFragment extends BaseFragment implements ScreenView {

  Unbinder unbinder;
  @BindView(R.id.view_request_list) ActivityRequestListView view_request_list;

  private String eventId;
  private EventParticipantListFragment participantListFragment;

  public static ActivityRequestListFragment newInstance(String eventId) {
    ActivityRequestListFragment fragment = new ActivityRequestListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("eventId", eventId);
    fragment.setArguments(bundle);
    return fragment;
  }

  public ActivityRequestListFragment() {
    super();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_activity_request, container, false);
    unbinder = ButterKnife.bind(this, view);

    // getArguments is used without a null check, which holds when the fragment is created through
    // newInstance.
    eventId = getArguments().getString("eventId");

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setParticipantListFragment must be called before this point to reach setup, because the
    // reference is passed in here. The callbacks read the field when they fire and do nothing
    // while it is null. The last argument is null here, whereas the selection screen passes its
    // data list.
    view_request_list.setup(eventId, participantListFragment, new ActivityRequestListener() {
      @Override
      public void onRequestingCountChanged(int count) {
        if (participantListFragment != null) {
          participantListFragment.showRequestingCount(count);
        }
      }

      @Override
      public void onRequestHandled() {
        if (participantListFragment != null) {
          participantListFragment.refreshParticipants();
        }
      }
    }, null);

    // Ensures the list starts outside selection mode.
    view_request_list.exitSelectionMode();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls view_request_list, so getRequestListView returns null once the view is
    // destroyed.
    unbinder.unbind();
  }

  public void setParticipantListFragment(EventParticipantListFragment participantListFragment) { //for notifying requesting count
    this.participantListFragment = participantListFragment;
  }

  public ActivityRequestListView getRequestListView() {
    return view_request_list;
  }

}
