/*
 * Lets the user pick several pending requests for one event at once. The event id and a
 * serializable list of EventRequestApproval items travel in the arguments. The list view is set up
 * with this fragment as its owner and switched into selection mode, and the top bar title shows
 * the selected count out of the total. finishWithApproval reports approve or reject to the target
 * fragment as an activity result and then leaves the screen.
 */
package com.ixrivel.ui.main.features.activity.detail.request.select;

import android.app.Activity;
import android.content.Intent;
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
import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityRequestSelectFragment extends BaseFragment implements ScreenView {
  Unbinder unbinder;
  @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
  @BindView(R.id.view_request_list) ActivityRequestListView view_request_list;

  private String eventId;

  public static ActivityRequestSelectFragment newInstance(String eventId, ArrayList<EventRequestApproval> dataList) {
    ActivityRequestSelectFragment fragment = new ActivityRequestSelectFragment();
    Bundle bundle = new Bundle();
    bundle.putString("eventId", eventId);
    bundle.putSerializable("dataList", dataList);
    fragment.setArguments(bundle);
    return fragment;
  }

  public ActivityRequestSelectFragment() {
    super();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_activity_request_selection, container, false);
    unbinder = ButterKnife.bind(this, view);

    eventId = getArguments().getString("eventId");

    // Any top bar click, whatever its id, goes back.
    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int id, View v) {
        getBaseActivity().onBackPressed();
      }

    });

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast is unchecked. A missing list yields null, which is passed to setup unchanged and
    // counted as a total of zero.
    ArrayList<EventRequestApproval> dataList = (ArrayList<EventRequestApproval>) getArguments().getSerializable("dataList");
    view_request_list.setup(eventId, this, null, dataList);
    // The title starts with zero selected; for example, five items fill the format string with 0
    // and 5.
    showSelectedCount(0, dataList != null ? dataList.size() : 0);
    view_request_list.enterSelectionMode();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void showSelectedCount(int count, int totalCount) {
    view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.activity_notification_select_multiple), count, totalCount));
  }

  public void finishWithApproval(boolean isApprove) {
    // The result, with request code 5300, RESULT_OK and the isApprove extra, is delivered only
    // when a target fragment was set. The screen is popped either way.
    if (getTargetFragment() != null) {
      Intent data = new Intent();
      data.putExtra("isApprove", isApprove);
      getTargetFragment().onActivityResult(5300, Activity.RESULT_OK, data);
    }
    getHostActivity().onBackPressed();
  }

}
