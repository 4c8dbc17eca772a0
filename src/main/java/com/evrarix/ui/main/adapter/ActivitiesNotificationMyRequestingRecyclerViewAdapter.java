/*
 * Shows ActivityRequest items in a RecyclerView, each inflated from view_activities_my_requesting.
 * A row shows the request's event banner and name plus a colored approved or rejected label.
 * setItems replaces the adapter's own list and refreshes every row. A tap reports the row's
 * adapter position to the OnItemClickListener given to the constructor.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.event.ActivityRequest;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class ActivitiesNotificationMyRequestingRecyclerViewAdapter extends BaseRecyclerViewAdapter<ActivityRequest> {
    /**
     * The adapter owns this list; setItems copies entries into it, so the caller's later edits
     * don't show until the next setItems.
     */
    private ArrayList<ActivityRequest> items = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;
    RecyclerView recyclerView;

    public ActivitiesNotificationMyRequestingRecyclerViewAdapter(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<ActivityRequest> newItems) {
        // null clears the list and leaves no rows.
        items.clear();
        if (newItems != null)
            items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_activities_my_requesting, parent, false);
        return new ActivitiesNotificationMyRequestingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        ActivitiesNotificationMyRequestingViewHolder holder = (ActivitiesNotificationMyRequestingViewHolder) _holder;

        ActivityRequest request = items.get(position);
        // getEvent() is dereferenced here and again for the name, so each request bound to a row
        // must carry an event.
        ImageLoader.loadBanner(holder.iv_event_banner, request.getEvent().getBannerUrl());

        // Only status 2 gets the approved label in blue. Every other value, for example 1 or 3,
        // shows the rejected label in red.
        boolean isApreoved = request.getStatus() == 2;
        if (isApreoved) {
            holder.tv_approval_status.setText(context.getString(R.string.activity_notification_request_approved));
            holder.tv_approval_status.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.tv_approval_status.setText(context.getString(R.string.activity_notification_request_rejected));
            holder.tv_approval_status.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.tv_event_name.setText(request.getEvent().getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ActivitiesNotificationMyRequestingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_banner)
        ImageView iv_event_banner;
        @BindView(R.id.tv_approval_status)
        CustomTextView tv_approval_status;
        @BindView(R.id.tv_event_name)
        CustomTextView tv_event_name;

        /**
         * Binds the row views, then attaches a click handler. The handler reads
         * getAdapterPosition() when tapped, giving RecyclerView.NO_POSITION (-1) for a removed
         * row, and does nothing if the listener is null.
         */
        public ActivitiesNotificationMyRequestingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
