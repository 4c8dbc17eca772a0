/*
 * Shows a supplied list of requests in selection mode, with a title of selected count over total.
 * The user's approve-or-reject choice goes back to the target fragment. newInstance stores the
 * event id and the list as serializable arguments. onCreateView binds the views and wires the back
 * button. onActivityCreated hands the list to the view, sets the title to 0 of the total and
 * enters selection mode. finishWithApproval delivers the result and then closes the screen.
 */
package com.evrarix.ui.main.features.activity.detail.request.select;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.model.data.ActivityRequest;
import com.evrarix.view.activity_request_list.ActivityRequestListView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityRequestSelectFragment extends BaseFragment implements ScreenCallback {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.view_request_list)
    ActivityRequestListView view_request_list;

    Unbinder unbinder;

    private String eventId;

    public static ActivityRequestSelectFragment newInstance(String eventId, ArrayList<ActivityRequest> dataList) {
        ActivityRequestSelectFragment fragment = new ActivityRequestSelectFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        // Storing the list in the arguments lets the fragment read it back in onActivityCreated;
        // the list type must be Serializable.
        args.putSerializable("dataList", dataList);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_request_selection, container, false);

        unbinder = ButterKnife.bind(this, view);

        eventId = getArguments().getString("eventId");

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarBackClick(int locationX, View view) {
                // The top bar's back button defers to the activity's normal back handling.
                getBaseActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unchecked cast; the result is null if no list was stored.
        ArrayList<ActivityRequest> dataList = (ArrayList<ActivityRequest>) getArguments().getSerializable("dataList");

        view_request_list.init(eventId, this, null, dataList);

        // A null list gives a title of 0 of 0; three requests give updateTitle(0, 3).
        updateTitle(0, dataList != null ? dataList.size() : 0);
        view_request_list.enterSelectionMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateTitle(int selCount, int totalCount) {

        // The format receives the selected count first and the total second.
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.activity_notification_select_multiple), selCount, totalCount));
    }

    public void finishWithApproval(boolean isApprove) {
        // Without a target fragment, the choice is dropped but the screen still closes.
        if (getTargetFragment() != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isApprove", isApprove);
            // Calls the target's onActivityResult directly with request code 5300, RESULT_OK and
            // an isApprove extra, so the target must check for that same code.
            getTargetFragment().onActivityResult(5300, Activity.RESULT_OK, returnIntent);
        }
        // Closes through getHostActivity, while the top bar's back button goes through
        // getBaseActivity.
        getHostActivity().onBackPressed();
    }
}
