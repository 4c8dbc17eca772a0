/*
 * Shows an organizer's past events in the all-events row layout, holding them in its own list that
 * getItemCount and onBindViewHolder read. addEvents appends a page of results and tells the view
 * only about the new range. refreshEvents hands an old and a new list to the base class's
 * updateItems and does not itself change the events list. Every row gets the same click listener
 * and has its like and comment bar hidden when it is created.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.features.explore.ExploreAllEventViewHolder;

import java.util.ArrayList;

/**
 * An organizer's past events, without the like and comment bar.
 */
public class OrganizerPastEventAdapter extends BaseRecyclerAdapter<PublicEvents> {

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * getEvents returns this list itself, so a caller that changes it must also notify the
     * adapter.
     */
    private final ArrayList<PublicEvents> events = new ArrayList<>();

    public OrganizerPastEventAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<PublicEvents> getEvents() {
        return events;
    }

    public void refreshEvents(ArrayList<PublicEvents> oldEvents, ArrayList<PublicEvents> newEvents) {
        updateItems(oldEvents, newEvents);
    }

    public void addEvents(ArrayList<PublicEvents> newEvents) {
        // The old size is the first new position: with 10 rows and 5 new events, positions 10 to
        // 14 are announced as inserted. An empty list announces a range of 0.
        int start = events.size();
        events.addAll(newEvents);
        notifyItemRangeInserted(start, newEvents.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExploreAllEventViewHolder holder = new ExploreAllEventViewHolder(LayoutInflater.from(context).inflate(R.layout.view_explore_all_event_item, parent, false));
        holder.setOnItemClickListener(listener);
        // Done once per created holder; recycled holders are reused for other rows without passing
        // here again.
        holder.hideLikeCommentBar();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExploreAllEventViewHolder holder = (ExploreAllEventViewHolder) viewHolder;
        PublicEvents event = events.get(position);
        // Each bind sets title, location, image and date anew, so a recycled row keeps nothing of
        // its previous event.
        holder.tv_title.setText(event.getName());
        holder.tv_location.setText(event.getLocation_title());
        ImageLoader.loadImage(holder.iv_img, event.getSquare_image_url());
        holder.bindDate(context, event);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
