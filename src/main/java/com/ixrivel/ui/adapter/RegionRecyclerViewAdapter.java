/*
 * Shows a list of region names and codes divided into sections by first letter. replaceItems and
 * refreshData change the region list and then rebuild sectionIndex. onBindViewHolder reads that
 * index to put the uppercase letter beside the first row of each section, and getSectionIndex
 * hands it to callers. Holders get their views through ButterKnife and send row clicks to a
 * RegionItemClickListener.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseListAdapter;
import com.ixrivel.listener.OnPositionSelectedListener;
import com.ixrivel.model.api.RegionCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegionRecyclerViewAdapter extends BaseListAdapter<RegionCode> {
    private Context context;
    private ArrayList<RegionCode> regions = new ArrayList<>();
    /**
     * Insertion-ordered, so sections iterate in the order their letters first occur in regions.
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> sectionIndex = new LinkedHashMap<>();
    OnPositionSelectedListener listener;

    // maps each first letter to the first and last position of the regions starting with it
    private void buildSectionIndex() {
        this.sectionIndex.clear();
        ArrayList<String> indexes = new ArrayList<>();
        ArrayList<String> sortedIndexes = new ArrayList<>();
        Iterator<RegionCode> regionIterator = this.regions.iterator();

        while (regionIterator.hasNext()) {
            RegionCode region = regionIterator.next();
            // Each name must be non-empty, because substring(0, 1) throws on an empty string;
            // letters are case-sensitive keys.
            String firstLetter = region.getName().substring(0, 1);
            indexes.add(firstLetter);
            // For the names "Aa", "Ab", "Ba" this loop leaves indexes as A, A, B and sortedIndexes
            // as A, B, in order of first appearance rather than alphabetical order.
            if (!sortedIndexes.contains(firstLetter)) {
                sortedIndexes.add(firstLetter);
            }
        }

        Iterator<String> indexIterator = sortedIndexes.iterator();

        while (indexIterator.hasNext()) {
            String stringIndex = indexIterator.next();
            // First and last occurrence give A the pair (0, 1) and B the pair (2, 2); a range
            // holds only one letter when regions is already grouped by first letter.
            this.sectionIndex.put(stringIndex, new Pair<>(indexes.indexOf(stringIndex), indexes.lastIndexOf(stringIndex)));
        }

    }

    public HashMap<String, Pair<Integer, Integer>> getSectionIndex() {
        // Returns the live map, which each rebuild clears and refills in place.
        return this.sectionIndex;
    }

    public RegionRecyclerViewAdapter(Context context, OnPositionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.regions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_select_region_item, parent, false);
        return new RegionCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionRecyclerViewAdapter.RegionCodeViewHolder regionCodeViewHolder = (RegionRecyclerViewAdapter.RegionCodeViewHolder) holder;
        RegionCode region = this.regions.get(position);
        // Label and divider are reset on every bind because holders are recycled; the divider is
        // not made visible anywhere in this adapter.
        regionCodeViewHolder.tv_index.setText(" ");
        regionCodeViewHolder.view_divider.setVisibility(View.GONE);
        Iterator<Map.Entry<String, Pair<Integer, Integer>>> entryIterator = this.sectionIndex.entrySet().iterator();

        // the section letter is shown only on the first row of each section
        while (entryIterator.hasNext()) {
            Map.Entry<String, Pair<Integer, Integer>> entry = entryIterator.next();
            String index = entry.getKey();
            int selectedPosition = entry.getValue().first;
            if (position == selectedPosition) {
                regionCodeViewHolder.tv_index.setText(index.toUpperCase());
                break;
            }
        }

        regionCodeViewHolder.tv_name.setText(region.getName());
        regionCodeViewHolder.tv_code.setText(region.getCode());
    }

    public ArrayList<RegionCode> getRegions() {
        return this.regions;
    }


    /**
     * Copies in the new regions and rebuilds the index; no notify method is called here.
     */
    @Override
    public void replaceItems(ArrayList<RegionCode> itemsToAdd) {
        this.regions.clear();
        this.regions.addAll(itemsToAdd);
        buildSectionIndex();
    }

    @Override
    public void refreshData(ArrayList<RegionCode> itemsToRemove, ArrayList<RegionCode> itemsToAdd) {
        // The index is rebuilt after the base class has applied the removals and additions.
        super.refreshData(itemsToRemove, itemsToAdd);
        buildSectionIndex();
    }

    public class RegionCodeViewHolder extends RecyclerView.ViewHolder {
        View view_divider;

        public TextView tv_index;

        public TextView tv_name;

        TextView tv_code;


        RegionCodeViewHolder(View itemView) {
            super(itemView);
            // Fills view_divider, tv_index, tv_name and tv_code through the matching _ViewBinding
            // class; the row click listener is set once per holder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new RegionItemClickListener(this, RegionRecyclerViewAdapter.this));
        }
    }
}
