/*
 * Shows the approval requests for one activity id and lets the user approve or reject a single
 * request, the selected ones, or all of them. setup must be called before any click, since it sets
 * the activity id and creates the presenter that every action uses. initView builds the adapter
 * and its item listener. setup either shows the caller's list or asks the presenter to load,
 * passing this view as its RequestsView. enterSelectionMode and exitSelectionMode switch the bar
 * between the approve-all button and the select-all plus batch-action controls.
 */
package com.ixrivel.view.activity_request_list;

import android.content.Context;
import android.support.annotation.Nullable;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.ixrivel.ui.main.features.event.EventParticipantListFragment;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class ActivityRequestListView extends BaseCustomView implements ActivityRequestContract.RequestsView {

    @BindView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rv_request)
    EmptyViewRecyclerView rv_request;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_approve_all)
    SourceSansTextView tv_approve_all;
    @BindView(R.id.tv_reject)
    SourceSansTextView tv_reject;
    @BindView(R.id.tv_approve)
    SourceSansTextView tv_approve;
    @BindView(R.id.ll_selection_options)
    LinearLayout ll_selection_options;

    /**
     * Set only by setup; it is the target of every load and status update.
     */
    private String activityId;
    /**
     * Only its runtime type is used. It decides whether a selection count is shown and what
     * setSelectionMode does.
     */
    private Fragment parentFragment;
    private ActivityRequestContract.Presenter presenter;
    private ActivityRequestListener selectionListener;
    private ActivityRequestListAdapter adapter;

    public ActivityRequestListView(Context context) {
        super(context);
    }

    public ActivityRequestListView(Context activity, @Nullable AttributeSet attrs) {
        super(activity, attrs);
    }

    public ActivityRequestListView(Context activity, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_activity_request_list, this);
        ButterKnife.bind(this);

        setupRecyclerView();
    }

    @Override
    public void showRequests(ArrayList<EventRequestApproval> newEvents) {
        adapter.updateItems(adapter.getItems(), newEvents);

        if (selectionListener != null) {
            selectionListener.onRequestCountChanged(newEvents.size());
        }

        // While in selection mode the approve-all button stays hidden. Otherwise it shows only
        // when the adapter holds at least one row after the update.
        if (!adapter.isSelectionMode()) {
            tv_approve_all.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSelectionMode(boolean isRequestModified) {
        if (parentFragment instanceof ActivityRequestSelectFragment) {
            ((ActivityRequestSelectFragment) parentFragment).finishWithApproval(isRequestModified);
        } else if (parentFragment instanceof EventParticipantListFragment) {
            ((EventParticipantListFragment) parentFragment).refreshParticipants();
        }
    }

    @Override
    public void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Each call builds a new presenter. A null dataList starts a load for activityId; a non-null
     * one is shown at once, and the batch buttons are set for the current selection.
     */
    public void setup(String activityId, Fragment parentFragment, ActivityRequestListener selectionListener, ArrayList<EventRequestApproval> dataList) {
        this.activityId = activityId;
        this.parentFragment = parentFragment;
        this.selectionListener = selectionListener;
        presenter = new ActivityRequestPresenter(this, getBaseActivity());

        if (dataList == null) {
            presenter.loadRequests(activityId);
        } else {
            showRequests(dataList);
            updateButtons();
        }
    }

    private void setupRecyclerView() {
        adapter = new ActivityRequestListAdapter();
        rv_request.setAdapter(adapter);
        rv_request.setEmptyView(empty_view);

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_request.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_request, layoutManager);
        // With item animations off, notifyItemChanged after a selection toggle redraws the row
        // without a change animation.
        RecyclerViewUtil.disableItemAnimations(rv_request);

        adapter.setItemListener(new ActivityRequestItemListener() {
            @Override
            public void onReject(int approvalId) {
                // Single-row actions: reject sends status "2" and approve sends "1", the same
                // codes the batch buttons below send.
                presenter.updateRequestStatus(activityId, approvalId, "2");
            }

            @Override
            public void onApprove(int approvalId) {
                presenter.updateRequestStatus(activityId, approvalId, "1");
            }

            @Override
            public void onSelectionChanged() {
                // Unticks select-all once any row is deselected; with 5 rows and 4 selected, it is
                // cleared. Selecting the last row by hand never ticks it.
                if (adapter.getSelectedItems().size() != adapter.getItemCount() && iv_select_all.isSelected()) {
                    iv_select_all.setSelected(false);
                }
                updateButtons();
                updateSelectionCount();
            }
        });
    }

    @OnClick({R.id.tv_approve_all, R.id.ll_select_all, R.id.tv_reject, R.id.tv_approve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // The adapter action is chosen from the checkbox's old state before the checkbox
                // flips, so the two stay in step.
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
                // Uses every loaded approval id, whatever the current selection.
                presenter.updateRequestStatus(activityId, adapter.getAllIds(), "1");
                break;
            case R.id.tv_reject:
                presenter.updateRequestStatus(activityId, adapter.getSelectedIds(), "2");
                break;
            case R.id.tv_approve:
                presenter.updateRequestStatus(activityId, adapter.getSelectedIds(), "1");
                break;
        }
    }

    public void enterSelectionMode() {
        adapter.setSelectionMode(true);
        // Rebinds all rows so each swaps its approve and reject icons for the selection checkbox.
        adapter.notifyItemRangeChanged(0, adapter.getItems().size());
        tv_approve_all.setVisibility(View.GONE);
        ll_select_all.setVisibility(VISIBLE);
        ll_selection_options.setVisibility(VISIBLE);
    }

    public void exitSelectionMode() {
        adapter.setSelectionMode(false);
        adapter.notifyItemRangeChanged(0, adapter.getItems().size());
        // The cleared selection is what rows read when they are rebound on a later layout pass, so
        // no row shows a stale selection.
        adapter.clearSelection();
        tv_approve_all.setVisibility(adapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
        ll_select_all.setVisibility(GONE);
        ll_selection_options.setVisibility(GONE);
    }

    public ArrayList<EventRequestApproval> getDataList() {
        return adapter.getItems();
    }

    private void updateButtons() {
        // Batch reject and approve are disabled at half opacity while nothing is selected, and
        // enabled at full opacity otherwise.
        if (adapter.getSelectedItems().size() == 0) {
            disableButton(tv_reject);
            disableButton(tv_approve);
        } else {
            enableButton(tv_reject);
            enableButton(tv_approve);
        }
    }

    private void disableButton(TextView button) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    private void enableButton(TextView button) {
        button.setEnabled(true);
        button.setAlpha(1);
    }

    public void loadRequests() {
        presenter.loadRequests(activityId);
    }

    public void updateSelectionCount() {
        // Only a select-fragment host shows the selected-versus-total count; for other hosts this
        // does nothing.
        if (parentFragment instanceof ActivityRequestSelectFragment) {
            ActivityRequestSelectFragment selectFragment = (ActivityRequestSelectFragment) parentFragment;
            selectFragment.showSelectedCount(adapter.getSelectedItems().size(), adapter.getItemCount());
        }
    }
}
