/*
 * Shows event rows, each with an image, title, organizer, location and date, read from the events
 * list by position. onCreateViewHolder inflates the row layout and records the parent's context.
 * onBindViewHolder then uses that context for the location and date text. Taps go to listener with
 * the row's adapter position.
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
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.User;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class OrganizerDetailsOrganizerEventsRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {
    private Context context;
    private OnItemClickListener listener;

    @Override
    public void setItems(ArrayList<User> users, ArrayList<User> users2) {
        super.setItems(users, users2);
    }

    /**
     * Rows are read only from this list, and while it is null getItemCount reports zero rows.
     */
    ArrayList<Event> events;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs a Context, and RecyclerView creates a
        // holder before it binds one.
        context = parent.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_organizer_past_event_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ImageLoader.load(viewHolder.iv_img, events.get(position).getImageUrl());

        viewHolder.tv_title.setText(events.get(position).getTitle());
        viewHolder.tv_organizer.setText(events.get(position).getOrganizer().getName());

        // An empty location or the literal text "null" shows the event_detail_tbc string instead
        // of the raw value.
        if (TextUtils.isEmpty(events.get(position).getLocation()) || events.get(position).getLocation().equals("null")) {
            viewHolder.tv_location.setText(R.string.event_detail_tbc);
        } else {
            viewHolder.tv_location.setText(events.get(position).getLocation());
        }

        viewHolder.tv_date.setText(DateUtil.formatEventDate(context, events.get(position).getStartDate(), events.get(position).getEndDate(), 3));
    }

    @Override
    public int getItemCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the position it was created for.
        return position;
    }

    @Override
    public void setItems(ArrayList<User> newDataList) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_organizer)
        CustomTextView tv_organizer;
        @BindView(R.id.tv_location)
        CustomTextView tv_location;
        @BindView(R.id.tv_date)
        CustomTextView tv_date;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets the adapter work without a click listener; taps then do
                    // nothing.
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
