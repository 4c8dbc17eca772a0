/*
 * Shows a list of activity requests, each row with the requesting user's picture and name, and
 * either approve and reject icons or, in selection mode, a selection indicator instead. items
 * holds the rows and selectedItems the chosen ones; membership is checked with contains and
 * remove, so it follows ActivityRequest equality. Row taps reach RequestViewHolder.onViewClicked,
 * which either passes a request id to ItemActionListener or toggles selection and reports it.
 * selectionMode is read only while binding, so callers must notify the adapter after changing it.
 */
package com.evrarix.view.activity_request_list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.data.ActivityRequest;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ActivityRequestListAdapter extends BaseRecyclerViewAdapter<ActivityRequest> {

    /**
     * setItems copies into this list, so later changes to the caller's list do not affect the
     * rows.
     */
    private ArrayList<ActivityRequest> items = new ArrayList<>();
    /**
     * Holds the same request objects as items; order is the order in which rows were selected.
     */
    private ArrayList<ActivityRequest> selectedItems = new ArrayList<>();
    private ItemActionListener listener;
    private boolean selectionMode = false;

    /**
     * Returns the live internal list, not a copy; changes through it affect the adapter directly.
     */
    public ArrayList<ActivityRequest> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<ActivityRequest> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activity_request_item, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
        final ActivityRequest item = items.get(position);
        ImageLoader.load(requestViewHolder.iv_pic, item.getUser().getPicUrl());
        requestViewHolder.tv_name.setText(item.getUser().getName());
        // Selection mode shows the indicator and hides approve and reject; normal mode does the
        // reverse. For example, with selectionMode true a row shows only the indicator.
        requestViewHolder.iv_selection.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The indicator is rebound from selectedItems every time, so a recycled row never keeps
        // another row's selected state.
        requestViewHolder.iv_selection.setSelected(selectedItems.contains(item));
        requestViewHolder.iv_reject.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        requestViewHolder.iv_approve.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; rows change only after the caller notifies the adapter.
     */
    public void setSelectionMode(boolean selectionEnabled) {
        this.selectionMode = selectionEnabled;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Clears without notifying, so indicators update on the next rebind.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    public ArrayList<ActivityRequest> getSelectedItems() {
        return selectedItems;
    }

    public ArrayList<Integer> getSelectedIds() {
        return toIds(selectedItems);
    }

    public ArrayList<Integer> getAllIds() {
        return toIds(items);
    }

    /**
     * Keeps input order; an empty list gives an empty id list. For example, requests with ids 4
     * and 9 give [4, 9].
     */
    private ArrayList<Integer> toIds(ArrayList<ActivityRequest> requests) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ActivityRequest request : requests) {
            ids.add(request.getId());
        }
        return ids;
    }

    public void selectAll() {
        // Clearing first keeps selectedItems free of duplicates when some rows were already
        // selected.
        selectedItems.clear();
        selectedItems.addAll(items);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    class RequestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_selection)
        ImageView iv_selection;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_name)
        CustomTextView tv_name;
        @BindView(R.id.iv_reject)
        ImageView iv_reject;
        @BindView(R.id.iv_approve)
        ImageView iv_approve;

        public RequestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * One handler covers the row root and both icons, branching on the clicked view's id.
         */
        @OnClick({R.id.ll_root, R.id.iv_reject, R.id.iv_approve})
        public void onViewClicked(View view) {
            // A tap that lands after the row was removed or before its position is known gets
            // NO_POSITION, and returning here avoids indexing items with it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_reject:
                    if (listener != null)
                        listener.onReject(items.get(getAdapterPosition()).getId());
                    break;
                case R.id.iv_approve:
                    if (listener != null)
                        listener.onApprove(items.get(getAdapterPosition()).getId());
                    // approving does not toggle the item's selection
                    break;
                case R.id.ll_root:
                    ActivityRequest item = items.get(getAdapterPosition());
                    // Toggles membership: a row tapped once is added, tapped again is removed.
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                    } else {
                        selectedItems.add(item);
                    }
                    if (listener != null)
                        listener.onSelectionChanged();
                    // Only the tapped row is rebound, which refreshes its indicator without
                    // redrawing the rest.
                    notifyItemChanged(getAdapterPosition());
                    break;
            }
        }
    }
}
