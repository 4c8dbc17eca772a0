/*
 * Binds PublicEvents cards for a RecyclerView whose context decides whether reactions show. The
 * adapter owns the events list that getItemCount and onBindViewHolder read. appendEvents adds a
 * page to the end with a range insert, and setItems hands an old and new list to the base class's
 * updateItems. Each holder gets the click listener once, at creation.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.explore.ExploreAllEventViewHolder;

import java.util.ArrayList;

/**
 * All public events of the explore tab, one card each. Reactions show when the list sits in the
 * events shell's MainActivity.
 */
public class AllEventAdapter extends BaseRecyclerAdapter<PublicEvents> {

    private final Context context;
    private final RecyclerView recyclerView;
    private final OnItemClickListener listener;
    /**
     * The list that getItemCount and binding read; getEvents returns this same instance, not a
     * copy.
     */
    private final ArrayList<PublicEvents> events = new ArrayList<>();

    public AllEventAdapter(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public ArrayList<PublicEvents> getEvents() {
        return events;
    }

    /**
     * Delegates to the base class; whether this changes events depends on updateItems.
     */
    public void setItems(ArrayList<PublicEvents> oldItems, ArrayList<PublicEvents> newItems) {
        updateItems(oldItems, newItems);
    }

    public void appendEvents(ArrayList<PublicEvents> newEvents) {
        // Existing entries keep their positions. With 10 events and 5 new ones, positions 10 to 14
        // are reported as inserted.
        int start = events.size();
        events.addAll(newEvents);
        notifyItemRangeInserted(start, newEvents.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExploreAllEventViewHolder holder = new ExploreAllEventViewHolder(LayoutInflater.from(context).inflate(R.layout.view_explore_all_event_item, parent, false));
        holder.setOnItemClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExploreAllEventViewHolder holder = (ExploreAllEventViewHolder) viewHolder;
        PublicEvents event = events.get(position);
        holder.tv_title.setText(event.getName());
        holder.tv_location.setText(event.getLocation_title());
        // An event with no business info gets an empty organizer line, never the text of a
        // recycled row.
        holder.tv_organizer.setText(event.getBusiness_info() != null ? event.getBusiness_info().getName() : "");
        holder.iv_featured.setVisibility(event.isIs_feature() ? View.VISIBLE : View.GONE);
        // This list has no selection, so the selection mark stays hidden on every row.
        holder.iv_selected.setVisibility(View.GONE);
        ImageLoader.loadImage(holder.iv_img, event.getSquare_image_url());
        holder.bindDate(context, event);
        // The test uses the RecyclerView's context, not the context field: reactions need a
        // MainActivity to bind against, and any other host hides the bar.
        if (recyclerView.getContext() instanceof MainActivity) {
            holder.bindReactions((MainActivity) recyclerView.getContext(), event);
        } else {
            holder.hideLikeCommentBar();
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
