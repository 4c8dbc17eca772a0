/*
 * Shows featured events as rows with a background image, a title and an organizer line formatted
 * from a string resource. The adapter owns its events list. setItems replaces the list's contents
 * in place, appendEvents adds to its end, and getEvents returns that same list. Tapping a row's
 * image passes a new EventClickEvent for the bound event to the eventBus held by AppContext.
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
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.response.CategoryListModel;
import com.evrarix.model.event.EventClickEvent;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

public class ExploreFeatureEventRecyclerViewAdapter extends BaseRecyclerViewAdapter<CategoryListModel.FeatureEvent> {
    private Context context;
    private ArrayList<CategoryListModel.FeatureEvent> events = new ArrayList<>();

    public ExploreFeatureEventRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter what the adapter
     * shows, with no notify call made.
     */
    public ArrayList<CategoryListModel.FeatureEvent> getEvents() {
        return events;
    }

    @Override
    public void setItems(ArrayList<CategoryListModel.FeatureEvent> events) {
        // Clearing and then adding keeps the same list object. No notify is sent here, so the
        // change only shows once the adapter is notified.
        this.events.clear();
        this.events.addAll(events);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_feature_event_item1, parent, false);
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final CategoryListModel.FeatureEvent event = events.get(position);

            ViewHolder1 holder1 = (ViewHolder1) holder;
            ImageLoader.loadImage(holder1.iv_bg, event.getImageUrl());
            holder1.tv_title.setText(event.getTitle());
            // The format string gets the organizer as its one argument, formatted with the device
            // locale.
            holder1.tv_organizer.setText(String.format(Locale.getDefault(), context.getString(R.string.event_organizer_by_organizer), event.getOrganizer()));
            // The listener is set again on every bind, so it captures the event that is now at
            // this position.
            holder1.iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppContext.getInstance().eventBus.d(new EventClickEvent(event));
                }
            });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_organizer)
        CustomTextView tv_organizer;

        public ViewHolder1(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void appendEvents(ArrayList<CategoryListModel.FeatureEvent> events) {
        // The old size is the first new index. For example, appending 3 events to 5 inserts
        // positions 5 to 7.
        int startIdx = this.events.size();
        this.events.addAll(events);
        notifyItemRangeInserted(startIdx, events.size());
    }
}
