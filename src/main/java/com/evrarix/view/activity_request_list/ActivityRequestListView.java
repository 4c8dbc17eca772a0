/*
 * Custom view that lists the requests for one activity, with an approve-all button in normal mode
 * and, in selection mode, a select-all toggle plus approve and reject buttons for the chosen rows.
 * onInit inflates and binds the layout and builds the adapter; init must then supply the activity
 * id, host fragment, callback and an optional preloaded list, and creates the presenter that
 * clicks depend on. Approve and reject actions from rows and from the bottom buttons go to
 * presenter.updateRequestStatus, with "1" on the approve paths and "2" on the reject paths. The
 * presenter reports back through showRequests and setSelectionEnabled.
 */
package com.evrarix.view.activity_request_list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.ActivityRequest;
import com.evrarix.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.evrarix.ui.main.features.event.EventParticipantListFragment;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class ActivityRequestListView extends BaseCustomView implements ActivityRequestContract.View2 {

    @BindView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rv_request)
    EmptyRecyclerView rv_request;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_approve_all)
    CustomTextView tv_approve_all;
    @BindView(R.id.tv_reject)
    CustomTextView tv_reject;
    @BindView(R.id.tv_approve)
    CustomTextView tv_approve;
    @BindView(R.id.ll_selection_options)
    LinearLayout ll_selection_options;

    private ActivityRequestListAdapter adapter;
    /**
     * Null until init runs, so every click path assumes init was called first.
     */
    private ActivityRequestContract.Presenter presenter;
    private String activityId;
    private Fragment fragment;
    /**
     * Optional host callback told about count and selection changes; each use checks for null.
     */
    private RequestListListener callback;

    @Override
    protected void onInit(AttributeSet attrs, int defStyle) {
        // Inflation must come before binding, because binding looks up the inflated children, and
        // binding before setupAdapter, which uses rv_request.
        inflate(getBaseActivity(), R.layout.view_activity_request_list, this);
        ButterKnife.bind(this);
        setupAdapter();
    }

    @Override
    public void showRequests(ArrayList<ActivityRequest> requests) {
        // Hands both the current and the new list to the base adapter's updateItems.
        adapter.updateItems(adapter.getItems(), requests);
        if (callback != null)
            callback.onCountChanged(requests.size());
        // In selection mode approve-all stays hidden; otherwise it shows only when rows exist,
        // e.g. zero requests hide it.
        if (!adapter.isSelectionMode())
            tv_approve_all.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void setSelectionEnabled(boolean isEmpty) {
        if (fragment instanceof ActivityRequestSelectFragment)
            ((ActivityRequestSelectFragment) fragment).finishWithApproval(isEmpty);
        else if (fragment instanceof EventParticipantListFragment)
            ((EventParticipantListFragment) fragment).refreshGuestList();
    }

    @Override
    public void onSelectionChanged() {
        if (callback != null) callback.onSelectionChanged();
    }

    public void init(String activityId, Fragment fragment, RequestListListener callback, ArrayList<ActivityRequest> requestList) {
        this.activityId = activityId;
        this.fragment = fragment;
        this.callback = callback;
        // A new presenter is created on every init, replacing any earlier one.
        presenter = new ActivityRequestListPresenter(this, getBaseActivity());
        // With no preloaded list the presenter fetches requests; with one, the rows are shown at
        // once and the buttons are set to match the empty selection.
        if (requestList == null) {
            presenter.loadRequests(activityId);
        } else {
            showRequests(requestList);
            updateButtons();
        }
    }

    private void setupAdapter() {
        adapter = new ActivityRequestListAdapter();
        rv_request.setAdapter(adapter);
        rv_request.setEmptyView(empty_view);
        final LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_request.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.addDivider(rv_request, linearLayoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_request);
        adapter.setListener(new ItemActionListener() {
            @Override
            public void onReject(int requestId) {
                presenter.updateRequestStatus(activityId, requestId, "2");
            }

            @Override
            public void onApprove(int requestId) {
                presenter.updateRequestStatus(activityId, requestId, "1");
            }

            @Override
            public void onSelectionChanged() {
                // Clears the select-all toggle once selection stops covering every row. For
                // example, with 5 rows all selected, tapping one leaves 4, and 4 != 5 unchecks it.
                // Selecting rows one by one up to all 5 does not check it.
                if (adapter.getSelectedItems().size() != adapter.getItemCount() && iv_select_all.isSelected()){
                    iv_select_all.setSelected(false);
                }
                updateButtons();
                updateSelectionCount();
            }
        });
    }

    @OnClick({R.id.ll_select_all, R.id.tv_reject, R.id.tv_approve, R.id.tv_approve_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // The toggle's current state picks the action before it is flipped, so a checked
                // toggle means deselect all.
                if (iv_select_all.isSelected()) {
                    adapter.deselectAll();
                } else {
                    adapter.selectAll();
                }
                iv_select_all.setSelected(!iv_select_all.isSelected());
                updateButtons();
                updateSelectionCount();
                break;
            case R.id.tv_approve_all:
                // Approve-all sends the id of every row, selected or not.
                presenter.updateRequestStatus(activityId, adapter.getAllIds(), "1");
                break;
            case R.id.tv_approve:
                presenter.updateRequestStatus(activityId, adapter.getSelectedIds(), "1");
                break;
            case R.id.tv_reject:
                presenter.updateRequestStatus(activityId, adapter.getSelectedIds(), "2");
                break;
        }
    }

    /**
     * The mode is set before notifying so the rebound rows read the new mode and show their
     * indicators.
     */
    public void enterSelectionMode() {
        adapter.setSelectionMode(true);
        adapter.notifyItemRangeChanged(0, adapter.getItems().size());
        tv_approve_all.setVisibility(GONE);
        ll_select_all.setVisibility(VISIBLE);
        ll_selection_options.setVisibility(VISIBLE);
    }

    public void exitSelectionMode() {
        adapter.setSelectionMode(false);
        adapter.notifyItemRangeChanged(0, adapter.getItems().size());
        adapter.clearSelection();
        // Approve-all returns only when rows exist, matching showRequests.
        tv_approve_all.setVisibility(adapter.getItems().size() > 0 ? VISIBLE : GONE);
        ll_select_all.setVisibility(GONE);
        ll_selection_options.setVisibility(GONE);
    }

    public ArrayList<ActivityRequest> getDataList() {
        return adapter.getItems();
    }

    private void updateButtons() {
        // Reject and approve are disabled and dimmed to half alpha while nothing is selected.
        if (adapter.getSelectedItems().size() == 0) {
            disableButton(tv_reject);
            disableButton(tv_approve);
        } else {
            enableButton(tv_reject);
            enableButton(tv_approve);
        }
    }

    private void disableButton(TextView textView) {
        textView.setEnabled(false);
        textView.setAlpha(0.5f);
    }

    private void enableButton(TextView textView) {
        textView.setEnabled(true);
        textView.setAlpha(1f);
    }

    public void loadRequests() {
        presenter.loadRequests(activityId);
    }

    /**
     * Only ActivityRequestSelectFragment gets the counts, e.g. 2 selected of 5 rows gives
     * updateTitle(2, 5).
     */
    public void updateSelectionCount() {
        if (fragment instanceof ActivityRequestSelectFragment)
            ((ActivityRequestSelectFragment) fragment).updateTitle(adapter.getSelectedItems().size(), adapter.getItemCount());
    }

    protected ActivityRequestListView() {
        super(null);
    }
}
