/*
 * Shows event items as list rows with title, time range, location and friends-going count, and
 * opens the event's detail screen when a row is tapped. setDataList copies the data into the
 * adapter's own list, and onBindViewHolder reads each row from that copy by position. A tapped row
 * is opened through FragmentNavigator, starting from the activity's current fragment.
 */
package com.evrarix.ui.main.features.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.entity.EventItem;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class EventListRecyclerViewAdapter extends BaseRecyclerViewAdapter<EventItem>{

    private Context context;
    private MainActivity activity;
    /**
     * The adapter's own list; setDataList copies into it, so later changes to the caller's list do
     * not show until it is set again.
     */
    private ArrayList<EventItem> items = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is created, and used for inflating the row.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_event_list, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder myHolder = (EventViewHolder) holder;
        final EventItem item = items.get(position);

        myHolder.EventTitle.setText(item.getTitle());
        myHolder.EventTimeFromTo.setText(item.getTimeFromTo());
        myHolder.EventTitle.setText(item.getTitle());

        // The literal text "null" is treated as no location, just like null or empty; all three
        // show the TBC string.
        if (!TextUtils.isEmpty(item.getLocation()) && !item.getLocation().equals("null")) {
            myHolder.EventLocation.setText(item.getLocation());
        } else {
            myHolder.EventLocation.setText(R.string.event_detail_tbc);
        }

        // Concatenating with "" turns the int count into text; passing the int to setText directly
        // would make Android read it as a string resource id.
        myHolder.tvFdsGoing.setText(""+item.getFriendsGoingCount());
        myHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the type are both passed as strings, built by the same concatenation.
                FragmentNavigator.openFragment(activity.getCurrentFragment(),
                        EventDetailFragment.newInstance(""+item.getId(), ""+item.getType()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void setDataList(ArrayList<EventItem> dataList) {
        this.items.clear();
        this.items.addAll(dataList);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder uses them.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root) LinearLayout ll_root;
        @BindView(R.id.EventTitle) CustomTextView EventTitle;
        @BindView(R.id.EventTimeFromTo) CustomTextView EventTimeFromTo;
        @BindView(R.id.EventLocation) CustomTextView EventLocation;
        @BindView(R.id.tv_fds_going) CustomTextView tvFdsGoing;
        @BindView(R.id.ll_event_content) LinearLayout llEventContent;

        EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
