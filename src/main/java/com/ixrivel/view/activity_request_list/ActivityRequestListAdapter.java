/*
 * Fills a RecyclerView with event approval requests, showing each requester's picture and
 * nickname. Each row shows either approve and reject icons or, in selection mode, a selection
 * checkbox. The adapter keeps its own copy of the rows plus a list of selected requests, and
 * binding reads both. The holder's click handler either toggles selection or reports an approval
 * id to the registered ActivityRequestItemListener. Only selectAll and deselectAll refresh rows
 * themselves. After setItems, setSelectionMode or clearSelection, the caller must notify the
 * adapter.
 */
package com.ixrivel.view.activity_request_list;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ActivityRequestListAdapter extends BaseRecyclerAdapter<EventRequestApproval> {

    /**
     * Optional callback, null-checked at every use. Without it, row clicks still toggle selection
     * locally, but approve and reject clicks do nothing.
     */
    private ActivityRequestItemListener itemListener;
    /**
     * Rows in display order; holder positions index directly into this list.
     */
    private ArrayList<EventRequestApproval> items = new ArrayList<>();
    /**
     * Selected requests, matched through EventRequestApproval equality in contains and remove.
     * getSelectedItems returns this same list, not a copy.
     */
    private ArrayList<EventRequestApproval> selectedItems = new ArrayList<>();
    private boolean selectionMode = false;

    public ArrayList<EventRequestApproval> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<EventRequestApproval> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activity_request_item, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RequestViewHolder viewHolder = (RequestViewHolder) holder;
        EventRequestApproval request = items.get(position);

        // Load user profile pic
        ImageLoader.loadProfileImage(viewHolder.iv_pic, request.getCreated_by().getProfile_pic_url());

        // Set user name
        viewHolder.tv_name.setText(request.getCreated_by().getNickname());

        // Visibility is set in both modes on every bind, because a recycled holder keeps whatever
        // an earlier row set.
        viewHolder.iv_selection.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        // The checked state is recomputed from selectedItems on each bind, which is how selectAll
        // and deselectAll appear after their notifyDataSetChanged.
        viewHolder.iv_selection.setSelected(selectedItems.contains(request));

        viewHolder.iv_reject.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        viewHolder.iv_approve.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps input order; an empty list yields an empty id list.
     */
    private ArrayList<Integer> toIds(ArrayList<EventRequestApproval> events) {
        ArrayList<Integer> ids = new ArrayList<>();

        for (EventRequestApproval request : events) {
            ids.add(request.getApproval_id());
        }

        return ids;
    }

    public void setItemListener(ActivityRequestItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public ArrayList<EventRequestApproval> getSelectedItems() {
        return selectedItems;
    }

    public ArrayList<Integer> getSelectedIds() {
        return toIds(selectedItems);
    }

    public ArrayList<Integer> getAllIds() {
        return toIds(items);
    }

    /**
     * Clearing first keeps repeated selectAll calls from adding duplicate entries.
     */
    public void selectAll() {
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
        SourceSansTextView tv_name;
        @BindView(R.id.iv_reject)
        ImageView iv_reject;
        @BindView(R.id.iv_approve)
        ImageView iv_approve;

        public RequestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // Only a row click toggles the row's selection; approving and rejecting do not.
        @OnClick({R.id.ll_root, R.id.iv_reject, R.id.iv_approve})
        public void onViewClicked(View view) {
            // A holder being removed or not yet laid out has no adapter position. Using
            // NO_POSITION (-1) as an index would make items.get throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Row clicks fall through to the selection toggle below. Reject and approve return before it.
            switch (view.getId()) {
                case R.id.ll_root:
                    break;
                case R.id.iv_reject:
                    if (itemListener != null) {
                        itemListener.onReject(items.get(getAdapterPosition()).getApproval_id());
                    }
                    return;
                case R.id.iv_approve:
                    if (itemListener != null) {
                        itemListener.onApprove(items.get(getAdapterPosition()).getApproval_id());
                    }
                    return;
                default:
                    return;
            }

            // For example, if the row at position 3 is already selected it is removed, otherwise
            // it is added. The listener is then told, and only that row is rebound to redraw its
            // checkbox.
            EventRequestApproval request = items.get(getAdapterPosition());
            if (selectedItems.contains(request)) {
                selectedItems.remove(request);
            } else {
                selectedItems.add(request);
            }

            if (itemListener != null) {
                itemListener.onSelectionChanged();
            }

            notifyItemChanged(getAdapterPosition());
        }
    }
}
