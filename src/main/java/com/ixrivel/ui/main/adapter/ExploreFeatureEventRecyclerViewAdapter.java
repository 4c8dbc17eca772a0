/*
 * Shows featured public events, each with a background image, the event name and a formatted "by
 * organizer" line. The event list is owned by the adapter and is filled by setItems or extended by
 * appendEvents. Binding reads one entry per position. Tapping the background image posts a click
 * event carrying that entry to the application's event bus, so this adapter holds no listener.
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
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.model.event.ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class ExploreFeatureEventRecyclerViewAdapter extends BaseRecyclerAdapter<ListFeaturedEventsResponse.PublicEvents> {

    private Context context;
    private ArrayList<ListFeaturedEventsResponse.PublicEvents> events = new ArrayList<>();

    public ArrayList<ListFeaturedEventsResponse.PublicEvents> getEvents() {
        // Returns the live list, not a copy, so changes made through it skip RecyclerView
        // notification.
        return events;
    }

    public ExploreFeatureEventRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(ArrayList<ListFeaturedEventsResponse.PublicEvents> eventList) {
        // The list is replaced in place and no change is notified, so the rows shown update only
        // after a notify call; a null eventList throws from addAll.
        this.events.clear();
        this.events.addAll(eventList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_feature_event_item1, parent, false);
        return new FeaturedEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListFeaturedEventsResponse.PublicEvents event = events.get(position);
        ExploreFeatureEventRecyclerViewAdapter.FeaturedEventViewHolder viewHolder = (ExploreFeatureEventRecyclerViewAdapter.FeaturedEventViewHolder) holder;
        ImageLoader.loadImage(viewHolder.iv_bg, event.getHorizontal_image_url());

        viewHolder.tv_title.setText(event.getEvent_name());
        // The resource string serves as the format pattern, with the business name as its single
        // argument, formatted in the device locale.
        viewHolder.tv_organizer.setText(String.format(Locale.getDefault(), context.getString(R.string.event_organizer_by_organizer), event.getBusiness_name()));

        // A fresh listener is set on every bind, so a recycled row posts the event of its current
        // position, not the one it held before.
        viewHolder.iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The final local captured here is the entry for this bind, sent to whatever
                // subscribers are on the application bus.
                BaseApplication.getInstance().eventBus.post(new ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent(event));
            }
        });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public void appendEvents(ArrayList<ListFeaturedEventsResponse.PublicEvents> eventList) {
        // The old size is taken before adding, since it is the first new index. For example, 5
        // events plus 3 appended gives notifyItemRangeInserted(5, 3) for rows 5 to 7.
        int position = events.size();
        this.events.addAll(eventList);
        // Only the new range is notified, so existing rows are not rebound.
        notifyItemRangeInserted(position, eventList.size());
    }


    class FeaturedEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        @BindView(R.id.tv_title)
        SourceSansTextView tv_title;
        @BindView(R.id.tv_organizer)
        SourceSansTextView tv_organizer;

        public FeaturedEventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
