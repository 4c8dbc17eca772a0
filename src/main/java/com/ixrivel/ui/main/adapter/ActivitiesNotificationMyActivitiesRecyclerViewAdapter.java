/*
 * Lists events in a RecyclerView, one row per EventInfo, showing banner image, name, formatted
 * date range, location and pending approval count. setItems replaces the adapter's own copy of the
 * list and refreshes every row. onCreateViewHolder inflates a row whose holder binds its views and
 * forwards taps by position to the OnItemClickListener. onBindViewHolder fills those views from
 * the item at that position.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class ActivitiesNotificationMyActivitiesRecyclerViewAdapter extends BaseRecyclerAdapter<EventInfo> {
    /**
     * The adapter keeps its own list, so adding to or removing from the caller's list does not
     * change the rows until setItems is called again.
     */
    private ArrayList<EventInfo> items = new ArrayList<>();
    RecyclerView recyclerView;
    private Context context;
    private OnItemClickListener listener;

    public ActivitiesNotificationMyActivitiesRecyclerViewAdapter(Context context, RecyclerView recyclerView,
                                                                 OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<EventInfo> items) {
        // Passing null clears the list and leaves zero rows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activities_my_activities,
                parent, false);
        return new ActivitiesNotificationMyActivitiesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ActivitiesNotificationMyActivitiesViewHolder activitiesHolder = (ActivitiesNotificationMyActivitiesViewHolder) holder;
        EventInfo eventInfo = items.get(pos);
        ImageLoader.loadBannerImage(activitiesHolder.iv_event_banner, eventInfo.getBanner_image_url());
        activitiesHolder.tv_event_name.setText(eventInfo.getName());
        activitiesHolder.tv_event_date_time.setText(DateUtil.formatDateRange(context, eventInfo.getStart_datetime(),
                eventInfo.getEnd_datetime(), 2));
        // The literal text "null" is treated like an empty location, so both cases show the
        // event_detail_tbc string.
        if (!TextUtils.isEmpty(eventInfo.getLocation_title()) && !eventInfo.getLocation_title().equals("null")) {
            activitiesHolder.tv_event_location.setText(eventInfo.getLocation_title());
        } else {
            activitiesHolder.tv_event_location.setText(R.string.event_detail_tbc);
        }
        activitiesHolder.tv_event_pending_count.setText(String.valueOf(eventInfo.getPending_approval_count()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner, non-static class so its click handler can reach the adapter's listener
     * field.
     */
    public class ActivitiesNotificationMyActivitiesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_banner)
        ImageView iv_event_banner;
        @BindView(R.id.tv_event_name)
        SourceSansTextView tv_event_name;
        @BindView(R.id.tv_event_date_time)
        SourceSansTextView tv_event_date_time;
        @BindView(R.id.tv_event_location)
        SourceSansTextView tv_event_location;
        @BindView(R.id.tv_event_pending_count)
        SourceSansTextView tv_event_pending_count;

        public ActivitiesNotificationMyActivitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time and can be
                        // RecyclerView.NO_POSITION (-1) while the row is being removed or right
                        // after the data changed. The listener may therefore receive -1.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
