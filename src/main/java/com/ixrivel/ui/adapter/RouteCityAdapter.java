/*
 * RecyclerView adapter for a list of city names in which one row is selected. Each bind sets the
 * row's text and colors it blue if its position equals selected, black otherwise. It also attaches
 * a CityItemClickListener, which reports the tap, moves selected and refreshes the list.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrivel.R;

import java.util.List;

public class RouteCityAdapter  extends RecyclerView.Adapter {

    Context context;
    List<String> cities;

    CityClickCallback callback;
    /**
     * Starts at 0, so the first city is highlighted before any tap. It is a bare position and
     * nothing here adjusts it when the list changes.
     */
    int selected = 0;

    public RouteCityAdapter(Context context, List<String> cities, CityClickCallback callback) {
        this.context = context;
        this.cities = cities;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // With a null list this reports no rows. onBindViewHolder reads each row from the list.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        String city = cities.get(position);
        viewHolder.titleText.setText(city);
        if (selected == position) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A fresh listener is made on each bind and captures this position, so a recycled view
        // reports the row it last showed.
        viewHolder.rootFrame.setOnClickListener(new CityItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_route_event_city, parent, false));
    }


    class CityViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rootFrame;
        TextView titleText;

        public CityViewHolder(View itemView) {
            super(itemView);
            rootFrame = itemView.findViewById(R.id.fl_root);
            titleText = itemView.findViewById(R.id.tv_sort_title);
        }
    }

    public interface CityClickCallback {
        void onClick(int position);
    }
}
