/*
 * Lists LocationInfo entries as rows showing a name and an address. The holder's views are bound
 * by ButterKnife through the generated ViewBinding, which also attaches the row click. That click
 * ends in LocationItemViewHolder.onClick, which reports the current adapter position to the
 * OnPositionSelectedListener given at construction.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseListAdapter;
import com.ixrivel.listener.OnPositionSelectedListener;
import com.ixrivel.ui.contract.LocationInfo;

import java.util.ArrayList;

public class NearbyRecyclerViewAdapter extends BaseListAdapter<NearbyRecyclerViewAdapter.LocationItemViewHolder> {


    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null and then
     * yields zero rows.
     */
    private ArrayList<LocationInfo> locations = new ArrayList<>();
    private OnPositionSelectedListener clickListener;

    public NearbyRecyclerViewAdapter(Context context, ArrayList<LocationInfo> locations, OnPositionSelectedListener clickListener) {

        this.context = context;
        // Kept by reference, so later changes to the caller's list appear only after the caller
        // notifies the adapter.
        this.locations = locations;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (locations != null)
            return locations.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationInfo locationInfo = locations.get(position);
        bindLocationItem((LocationItemViewHolder) viewHolder, locationInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View moodListItem = inflater.inflate(R.layout.view_location_item, viewGroup, false);
        return new LocationItemViewHolder(moodListItem);
    }

    @Override
    public void replaceItems(ArrayList<LocationItemViewHolder> items) {

    }

    private void bindLocationItem(LocationItemViewHolder itemViewHolder, LocationInfo info) {
        itemViewHolder.tv_location_name.setText(info.getName());
        itemViewHolder.tv_location_address.setText(info.getAddress());
    }

    public class LocationItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        TextView tv_location_name;
        TextView tv_location_address;

        LocationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition is read at tap time, so it follows moves since the bind; it is
         * RecyclerView.NO_POSITION (-1) while the row awaits removal.
         */
        void onClick() {
            clickListener.onPositionSelected(getAdapterPosition());
        }
    }

}
