/*
 * Lists the activities the user has asked to join, switching to an empty view when there are none,
 * and posts the number of such requests on the EventBus. The presenter is created in onCreateView
 * and asked to load on every onResume; it answers through showRequestingActivities. Tapping a row
 * opens the detail screen of the requested activity, identified by its event id and owner's user
 * id. View fields are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_request;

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
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.ActivityRequest;
import com.evrarix.model.event.MyRequestingCountEvent;
import com.evrarix.ui.main.adapter.ActivitiesNotificationMyRequestingRecyclerViewAdapter;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ActivityNotificationMyRequestingFragment extends BaseFragment implements ActivityNotificationMyRequestingContract.BusinessRegisterView {
    /**
     * Prefix for this fragment's log messages.
     */
    static String logTag = "ActivityNotificationMyRequestingFragment";

    @BindView(R.id.rv_my_requesting_activities)
    EmptyRecyclerView rv_my_requesting_activities;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Unbinding clears the bound views; a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;

    LinearLayoutManager layoutManager;
    ActivitiesNotificationMyRequestingRecyclerViewAdapter adapter;

    private ActivityNotificationMyRequestingContract.BusinessRegisterPresenter presenter;
    /**
     * Row clicks index into this list, so it must match the adapter's data order; it is replaced
     * only when a non-null result arrives.
     */
    ArrayList<ActivityRequest> requestingActivities = new ArrayList<>();

    /**
     * An empty Bundle is attached so getArguments() is non-null.
     */
    public static Fragment newInstance() {
        ActivityNotificationMyRequestingFragment frag = new ActivityNotificationMyRequestingFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification_my_requesting, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new ActivityNotificationMyRequestingPresenter(this);
        // Runs after binding because it uses the bound list and empty view.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and the posted count are reloaded on every resume.
        presenter.loadMyRequesting();
    }

    private void setupRecyclerView() {
        adapter = new ActivitiesNotificationMyRequestingRecyclerViewAdapter(getSafeContext(), rv_my_requesting_activities, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The event's numeric id and owner id are both turned into Strings for the detail
                // screen.
                ActivityRequest activityRequest = requestingActivities.get(position);
                FragmentNavigator.push(getHostActivity().getNavigator(),
                        ActivityDetailFragment.newInstance2(String.valueOf(activityRequest.getEvent().getId()),
                                String.valueOf(activityRequest.getEvent().getUserId())));
            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getSafeContext());
        // The empty view is shown instead of rows while the adapter has no items.
        rv_my_requesting_activities.setEmptyView(empty_view);
        rv_my_requesting_activities.setAdapter(adapter);
        rv_my_requesting_activities.setLayoutManager(layoutManager);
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

    @Override
    public void showRequestingActivities(ArrayList<ActivityRequest> list) {
        // A null result is ignored, so the previous list, adapter data and count stay as they were
        // and no event is posted.
        if (list != null) {
            requestingActivities = list;
            adapter.setData(list);
            // The count is the number of requests, so five requests post 5, and an empty list
            // posts 0.
            EventBus.getDefault().post(new MyRequestingCountEvent(requestingActivities.size()));
        }
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }
}
