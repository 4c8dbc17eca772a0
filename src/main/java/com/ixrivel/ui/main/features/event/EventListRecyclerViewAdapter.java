/*
 * Shows private events as rows with a title, start time, location and friends-going count, and
 * opens the event's detail screen when a row is tapped. The adapter keeps the very list passed to
 * its constructor, and setItems refills that same list object in place, so the caller and the
 * adapter share one list. Each row holder binds its views when it is created, so onBindViewHolder
 * only fills in text and the click handler.
 */
package com.ixrivel.ui.main.features.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.private_event;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class EventListRecyclerViewAdapter extends BaseRecyclerAdapter<private_event> {

    private Context context;

    private ArrayList<private_event> events;

    /**
     * Used to find the fragment currently shown, which is where navigation to the detail screen
     * starts.
     */
    private MainActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_event_list, parent, false);
        return new EventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final EventViewHolder eventViewHolder = ((EventViewHolder) holder);
        final private_event event = events.get(position);
        eventViewHolder.EventTitle.setText(event.getName());
        eventViewHolder.EventTimeFromTo.setText(event.getStart_datetime());
        eventViewHolder.EventTitle.setText(event.getName());

        // A location title that is null, empty or the literal text "null" falls back to the TBC
        // string resource.
        if (TextUtils.isEmpty(event.getLocation_title()) || event.getLocation_title().equals("null")) {
            eventViewHolder.EventLocation.setText(R.string.event_detail_tbc);
        } else {
            eventViewHolder.EventLocation.setText(event.getLocation_title());
        }

        // Adding "" passes text instead of an int, which setText would treat as a string resource
        // id.
        eventViewHolder.tvFdsGoing.setText(event.getFriend_going_count() + "");

        eventViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event id and item type are passed to the detail screen as strings.
                FragmentNavigator.navigate(activity.getCurrentFragment(), EventDetailFragment.newInstance(event.getEvent_id() + "", event.getItem_type() + ""));
            }
        });

    }

    public EventListRecyclerViewAdapter(Context context, ArrayList<private_event> events,MainActivity activity) {

        this.events = events;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    // Replaces the adapter's items with the given list
    @Override
    public void setItems(ArrayList<private_event> eventList) {
        // Clears and refills the list object shared with the caller, so the caller's list changes
        // as well.
        this.events.clear();
        events.addAll(eventList);
    }

    // RecyclerView.ViewHolder class found in adapter class as an inner class
    static class EventViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_event_content)
        LinearLayout llEventContent;
        @BindView(R.id.EventTitle)
        SourceSansTextView EventTitle;
        @BindView(R.id.EventTimeFromTo)
        SourceSansTextView EventTimeFromTo;
        @BindView(R.id.EventLocation)
        SourceSansTextView EventLocation;
        @BindView(R.id.tv_fds_going)
        SourceSansTextView tvFdsGoing;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        /**
         * Binding happens in the constructor, so every view field is set before onBindViewHolder
         * reads it.
         */
        EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
