/*
 * Shows an organizer's events as rows with an image, event name, business name, location and date
 * range. The base adapter is typed on User, but the rows are read from the package-visible events
 * list, and the User-based setItems does nothing. onCreateViewHolder keeps the parent's context
 * for later date formatting. Row taps reach clickListener as adapter positions.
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
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class OrganizerDetailsOrganizerEventsRecyclerViewAdapter extends BaseRecyclerAdapter<User> {
    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Read on every bind and every count. When it is null, getItemCount reports zero rows.
     */
    ArrayList<PublicEvents> events;


    @Override
    public void replaceItems(ArrayList<User> newDataList, ArrayList<User> originalDataList) {
        // Only passes through to the base class and does not touch events, which is what the rows
        // are drawn from.
        super.replaceItems(newDataList, originalDataList);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder's date formatting. RecyclerView creates a holder before
        // binding it, so the context is set before any bind.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.view_organizer_past_event_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder orgHolder = (ViewHolder) holder;
        ImageLoader.loadImage(orgHolder.iv_img, events.get(position).getSquare_image_url());
        orgHolder.tv_title.setText(events.get(position).getName());
        // The organizer line shows the name from the event's business info.
        orgHolder.tv_organizer.setText(events.get(position).getBusiness_info().getName());

        // A location counts as missing when it is empty or is the literal text null. Either case
        // shows the event_detail_tbc string instead.
        if (!TextUtils.isEmpty(events.get(position).getLocation_title()) && !events.get(position).getLocation_title().equals("null")) {
            orgHolder.tv_location.setText(events.get(position).getLocation_title());
        } else {
            orgHolder.tv_location.setText(R.string.event_detail_tbc);
        }
        // The date range uses the event's start and end times, formatted by DateUtil with mode 3.
        orgHolder.tv_date.setText(DateUtil.formatDateRange(context,
                events.get(position).getStart_datetime(), events.get(position).getEnd_datetime(), 3));
    }


    @Override
    public int getItemCount() {
         return events != null ? events.size() : 0;
    }


    @Override
    public void setItems(ArrayList<User> items) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        SourceSansTextView tv_title;
        @BindView(R.id.tv_organizer)
        SourceSansTextView tv_organizer;
        @BindView(R.id.tv_location)
        SourceSansTextView tv_location;
        @BindView(R.id.tv_date)
        SourceSansTextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports getAdapterPosition, which is -1 if the row was removed before
                        // the tap was handled.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns its own view type, so RecyclerView pools holders per position and
        // never reuses one row's holder at another position. onCreateViewHolder ignores the type
        // and inflates the same layout for all of them.
        return position;
    }
}
