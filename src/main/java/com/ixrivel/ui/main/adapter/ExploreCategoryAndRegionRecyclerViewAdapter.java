/*
 * Renders a mixed list of section headers and rows from ExploreCategorynRegionItem entries,
 * choosing a view type from each entry's isRow flag. Each type has its own layout, and both
 * layouts hold a tv_name text view. Headers show their response's title and take no taps. A row
 * shows a region or category name and reports its live adapter position to AdapterCallback when
 * tapped.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.model.ExploreCategorynRegionItem;
import com.ixrivel.model.ExploreCategorynRegionResponse;
import com.ixrivel.ui.main.features.explore.category_regions.AdapterCallback;

import java.util.ArrayList;

/**
 * Section headers (categories, regions) with their rows; a tap on a row goes to the callback.
 */
public class ExploreCategoryAndRegionRecyclerViewAdapter extends BaseRecyclerAdapter<ExploreCategorynRegionItem.Item> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ROW = 1;
    private final Context context;
    private final AdapterCallback callback;
    /**
     * getItems returns this live list, so the callback can resolve a clicked position to its
     * entry.
     */
    private final ArrayList<ExploreCategorynRegionItem.Item> items = new ArrayList<>();

    public ExploreCategoryAndRegionRecyclerViewAdapter(Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public ArrayList<ExploreCategorynRegionItem.Item> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<ExploreCategorynRegionItem.Item> newItems) {
        // Passes the current list as the old one, so the base class compares the shown entries
        // with the new ones.
        updateItems(items, newItems);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type picks the layout in onCreateViewHolder, so headers and rows never share a
        // holder.
        return items.get(position).isRow() ? TYPE_ROW : TYPE_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_ROW
                ? R.layout.view_explore_category_n_region_item : R.layout.view_explore_category_n_region_header, parent, false);
        // A bare holder is enough because tv_name is looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ExploreCategorynRegionResponse response = items.get(position).getResponse();
        TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        if (!items.get(position).isRow()) {
            tv_name.setText(response.getTitle());
            // Dropping the listener makes a header ignore taps.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // A response of type "REGION" shows its region's name; every other type shows its
        // category's name.
        tv_name.setText("REGION".equals(response.getType()) ? response.getRegion().getName() : response.getCategory().getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, so it follows later inserts and
                // removals. It is RecyclerView.NO_POSITION (-1) if the row has just left the
                // adapter.
                callback.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
