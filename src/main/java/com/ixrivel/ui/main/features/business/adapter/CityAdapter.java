/*
 * Lists city beans as single-line rows showing each name. A tap passes the row's current adapter
 * position to the listener, so the caller can look the city up in its own list.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.model.api.CityListBean;

import java.util.List;

/**
 * City rows of BusinessCityListFragment: one name per row; a tap reports the row position.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<CityListBean> cities;
    private final ItemClickListener listener;

    /**
     * The list is kept by reference and never replaced here, so the caller owns it and must notify
     * the adapter after changing it; a null list shows no rows.
     */
    public CityAdapter(Context context, List<CityListBean> cities, ItemClickListener listener) {
        this.context = context;
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(cities.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, which keeps the index right
                // after earlier rows move; without a listener the tap is ignored.
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
