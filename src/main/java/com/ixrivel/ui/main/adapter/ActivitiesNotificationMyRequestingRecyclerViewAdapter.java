/*
 * Shows one row per EventRequestApproval, with its event's banner and name and a coloured approval
 * label. setItems copies the given list into the adapter's own list and refreshes all rows.
 * onCreateViewHolder inflates a row whose holder binds its views and reports taps by adapter
 * position to the OnItemClickListener. onBindViewHolder reads the item at that position, together
 * with its event info, to fill the row.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class ActivitiesNotificationMyRequestingRecyclerViewAdapter extends
        BaseRecyclerAdapter<EventRequestApproval> {
    /**
     * The adapter's own copy of the items; setItems replaces it and onBindViewHolder indexes it by
     * position.
     */
    private ArrayList<EventRequestApproval> items = new ArrayList<>();
    RecyclerView recyclerView;
    private Context context;
    private OnItemClickListener listener;

    public ActivitiesNotificationMyRequestingRecyclerViewAdapter(Context context, RecyclerView recyclerView,
                                                                 OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<EventRequestApproval> items) {
        // A null list leaves the adapter empty instead of failing.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_activities_my_requesting,
                        parent, false);
        return new ActivitiesNotificationMyRequestingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ActivitiesNotificationMyRequestingViewHolder myRequestingHolder =
                (ActivitiesNotificationMyRequestingViewHolder) holder;
        EventRequestApproval eventRequestApproval = items.get(pos);
        // getEvent_info must be non-null for every item, because both the banner and the name are
        // read from it.
        ImageLoader.loadBannerImage(myRequestingHolder.iv_event_banner, eventRequestApproval.getEvent_info().getBanner_image_url());
        // Only status 2 counts as approved. Any other value, for example 1 or 0, shows the
        // rejected text in red.
        boolean isApproved = eventRequestApproval.getApproval_status() == 2;
        if (isApproved) {
            myRequestingHolder.tv_approval_status.setText(context.getString(R.string.activity_notification_request_approved));
            myRequestingHolder.tv_approval_status.setTextColor(context.getResources()
                    .getColor(R.color.blue));
        } else {
            myRequestingHolder.tv_approval_status.setText(context.getString(R.string.activity_notification_request_rejected));
            myRequestingHolder.tv_approval_status.setTextColor(context.getResources()
                    .getColor(R.color.red));
        }
        myRequestingHolder.tv_event_name.setText(eventRequestApproval.getEvent_info().getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner, non-static class so the click handler reads the adapter's current
     * listener field.
     */
    public class ActivitiesNotificationMyRequestingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_banner)
        ImageView iv_event_banner;
        @BindView(R.id.tv_event_name)
        SourceSansTextView tv_event_name;
        @BindView(R.id.tv_approval_status)
        SourceSansTextView tv_approval_status;


        public ActivitiesNotificationMyRequestingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it follows the row after moves.
                        // It can be RecyclerView.NO_POSITION (-1) if the data changed and layout
                        // has not run yet.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
