/*
 * Shows EventInfo items in a RecyclerView, each inflated from view_activities_my_activities. A row
 * shows the banner, name, formatted start and end time, location and pending count. setItems
 * replaces the adapter's own list and refreshes every row. A tap on a row reports its adapter
 * position to the OnItemClickListener given to the constructor.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.event.EventInfo;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class ActivitiesNotificationMyActivitiesRecyclerViewAdapter extends BaseRecyclerViewAdapter<EventInfo> {
    /**
     * The adapter owns this list. setItems copies the given entries into it, so later changes to
     * the caller's list only appear after another setItems call.
     */
    private ArrayList<EventInfo> items = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;
    RecyclerView recyclerView;

    public ActivitiesNotificationMyActivitiesRecyclerViewAdapter(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<EventInfo> newItems) {
        // Passing null clears the list and shows no rows.
        items.clear();
        if (newItems != null)
            items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_activities_my_activities, parent, false);
        return new ActivitiesNotificationMyActivitiesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        ActivitiesNotificationMyActivitiesViewHolder holder = (ActivitiesNotificationMyActivitiesViewHolder) _holder;

        // position comes from RecyclerView and falls within 0 to getItemCount() minus 1.
        EventInfo eventInfo = items.get(position);

        ImageLoader.loadBanner(holder.iv_event_banner, eventInfo.getBannerUrl());
        holder.tv_event_name.setText(eventInfo.getName());
        holder.tv_event_date_time.setText(DateUtil.formatDateTime(context, eventInfo.getStartTime(), eventInfo.getEndTime(), 2));
        // An empty location, a null location or the literal text "null" shows the event_detail_tbc
        // string resource instead.
        if (TextUtils.isEmpty(eventInfo.getLocation()) || eventInfo.getLocation().equals("null"))
            holder.tv_event_location.setText(R.string.event_detail_tbc);
        else
            holder.tv_event_location.setText(eventInfo.getLocation());

        // The count is converted to text because the int overload of setText is used here for
        // string resource ids.
        holder.tv_event_pending_count.setText(String.valueOf(eventInfo.getPendingCount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ActivitiesNotificationMyActivitiesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_banner)
        ImageView iv_event_banner;
        @BindView(R.id.tv_event_name)
        CustomTextView tv_event_name;
        @BindView(R.id.tv_event_date_time)
        CustomTextView tv_event_date_time;
        @BindView(R.id.tv_event_location)
        CustomTextView tv_event_location;
        @BindView(R.id.tv_event_pending_count)
        CustomTextView tv_event_pending_count;

        /**
         * Binds the row views first, then attaches the click handler, which reads the position at
         * click time. A row that has moved since binding therefore reports its current position; a
         * removed row reports RecyclerView.NO_POSITION (-1).
         */
        public ActivitiesNotificationMyActivitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when no listener was given.
                    if (null != listener) listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
