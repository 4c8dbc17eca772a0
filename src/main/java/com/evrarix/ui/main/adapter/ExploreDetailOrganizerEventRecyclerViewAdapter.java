/*
 * Shows a row of images, one for each event in the EventInfo passed to the constructor.
 * getItemCount and onBindViewHolder both read eventStore.getEventList(), so that list alone
 * decides the rows. Each row inflates the organizer layout. Its holder passes taps, by adapter
 * position, to the optional OnItemClickListener.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.User;
import com.evrarix.model.api.response.EventDetail;
import com.evrarix.model.api.response.EventInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ExploreDetailOrganizerEventRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {
    private Context context;
    private ArrayList<User> events = new ArrayList<>();
    private LinkedHashMap<String, Pair<Integer, Integer>> pairMap = new LinkedHashMap<>();
    private OnItemClickListener clickListener;
    /**
     * This field supplies every row. getEventList() is read again on each count and bind, so
     * changes to that list show after the adapter is next notified.
     */
    EventInfo eventStore;
    public ExploreDetailOrganizerEventRecyclerViewAdapter(Context context, EventInfo eventStore, OnItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.eventStore=eventStore;
    }
    @Override
    public void setItems(ArrayList<User> events) {


    }
    @Override
    public void updateItems(ArrayList<User> events, ArrayList<User> oldList) {
        super.updateItems(events, oldList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent1, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_explore_details_organizer, parent1, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each list element is cast to EventDetail, so an element of any other type throws
        // ClassCastException when it is bound. The position indexes the same list that
        // getItemCount measures.
        ImageLoader.loadImage(((ViewHolder) holder).iv_image, ((EventDetail) eventStore.getEventList().get(position)).getImageUrl());
    }

    @Override
    public int getItemCount() {

        // A null event list counts as zero rows, so no bind ever runs against it.
        return eventStore.getEventList()!=null?eventStore.getEventList().size():0;
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // getAdapterPosition can return NO_POSITION (-1) while the adapter is
                        // updating, and that value is passed on unchanged.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
