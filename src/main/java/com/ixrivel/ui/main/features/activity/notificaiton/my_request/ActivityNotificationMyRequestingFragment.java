/*
 * Lists the user's own requests, each tied to an activity, and opens that activity's detail screen
 * when a row is tapped. onCreateView binds the views, creates the presenter and sets up the
 * recycler view, and each onResume asks the presenter to load the requests. The presenter answers
 * through showRequests, which stores the list the click handler indexes into, fills the adapter
 * and posts the number of requests on the EventBus.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_request;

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
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.model.event.ActivitiesUpdateMyRequestingCountEvent;
import com.ixrivel.ui.main.adapter.ActivitiesNotificationMyRequestingRecyclerViewAdapter;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ActivityNotificationMyRequestingFragment extends BaseFragment implements MyRequestingContract.MyRequestingView {

    @BindView(R.id.rv_my_requesting_activities)
    EmptyViewRecyclerView rv_my_requesting_activities;
    @BindView(R.id.empty_view)
    View empty_view;

    Unbinder unbinder;
    private MyRequestingContract.Presenter presenter;

    ActivitiesNotificationMyRequestingRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Must line up with the adapter's items, because clicks index into it by position.
     */
    ArrayList<EventRequestApproval> requests = new ArrayList<>();

    static String TAG = "ActivityNotificationMyRequestingFragment";

    public static Fragment newInstance() {
        ActivityNotificationMyRequestingFragment fragment = new ActivityNotificationMyRequestingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_requesting, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MyRequestingPresenter(this);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the requests again each time the screen resumes.
        presenter.loadMyRequests();
    }

    private void setupRecyclerView() {
        // The tapped request's event id and event type, each turned into a string, are the
        // arguments of the detail screen.
        adapter = new ActivitiesNotificationMyRequestingRecyclerViewAdapter(getHostContext(), rv_my_requesting_activities, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EventRequestApproval requestApproval = requests.get(position);
                FragmentNavigator.push(getHostActivity().getNavigationHost(),
                        ActivityDetailFragment.newInstance2(String.valueOf(requestApproval.getEvent_info().getEvent_id()), String.valueOf(requestApproval.getEvent_info().getEvent_type())));
            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        // Registers empty_view with the recycler view as its empty-state view before the adapter
        // is attached.
        rv_my_requesting_activities.setEmptyView(empty_view);
        rv_my_requesting_activities.setAdapter(adapter);
        rv_my_requesting_activities.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Tells the base screen that pull-to-refresh is allowed here.
     */
    @Override
    public boolean allowsPullRefresh() {
        return true;
    }


    @Override
    public void showRequests(ArrayList<EventRequestApproval> requests) {
        // A null result is ignored, so the previous list, the adapter contents and the last posted
        // count stay as they were.
        if (requests != null){
            this.requests = requests;
            adapter.setItems(requests);
            // Posts the number of requests: for example 4 for four requests, and 0 for an empty
            // list.
            EventBus.getDefault().post(new ActivitiesUpdateMyRequestingCountEvent(this.requests.size()));
        }
    }
}
