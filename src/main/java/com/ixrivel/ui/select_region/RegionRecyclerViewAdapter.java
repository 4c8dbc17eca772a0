/*
 * Shows region codes in a RecyclerView and puts a letter header on the first row of each group of
 * names that share an initial. The adapter keeps its own copy of the items. Whenever they are
 * replaced through setItems or updateItems, it rebuilds a map from each first character to the
 * first and last positions that use it. onBindViewHolder reads that map to decide which rows show
 * a letter, and the activity reads it through getSectionIndex to drive its floating header. Row
 * clicks report the adapter position to the listener given at construction.
 */
package com.ixrivel.ui.select_region;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.RegionCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  选择地区的适配器
 */
public class RegionRecyclerViewAdapter extends BaseRecyclerAdapter<RegionCode> {
    private Context context;
    private OnItemClickListener listener;
    private ArrayList<RegionCode> items = new ArrayList<>();
    /**
     * Keys are one-character initials in the order first met, and values are (first index, last
     * index) in items. For example, "Austria, Australia, Belgium" gives A→(0,1) and B→(2,2); the
     * map must be rebuilt after any change to items.
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> sectionIndex = new LinkedHashMap<>();

    RegionRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_select_region_item_events, parent, false);
        return new RegionCodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionCodeViewHolder vh = (RegionCodeViewHolder) holder;
        RegionCode item = items.get(position);
        // Rows are recycled, so the letter is reset before checking whether this position opens a
        // section; only a section's first row shows its letter.
        vh.tv_index.setText(" "); // 先把首字母重置为空
        vh.view_divider.setVisibility(View.GONE); // 先把分隔线重置为隐藏
        for (Map.Entry<String, Pair<Integer, Integer>> entry : sectionIndex.entrySet()) {
            String k = entry.getKey();
            Pair<Integer, Integer> v = entry.getValue();
            // With A→(0,1), B→(2,2), position 0 shows "A", position 1 stays blank and position 2
            // shows "B".
            if (position == v.first) {
                vh.tv_index.setText(k.toUpperCase());
                break;
            }
        }

        vh.tv_name.setText(item.getName());
        vh.tv_code.setText(item.getCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<RegionCode> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<RegionCode> items) {
        this.items.clear();
        // The caller's list is copied into this adapter's own list, so later changes to the
        // caller's list do not reach the adapter until setItems or updateItems runs again.
        this.items.addAll(items);
        rebuildSectionIndex();
    }

    @Override
    public void updateItems(ArrayList<RegionCode> oldItems, ArrayList<RegionCode> newItems) {
        super.updateItems(oldItems, newItems);
        // The index is rebuilt after the base update, so it matches whatever items holds at that
        // point.
        rebuildSectionIndex();
    }

    /**
     * Hands out the live map rather than a copy; the activity reads it on every scroll.
     */
    public HashMap<String, Pair<Integer, Integer>> getSectionIndex() {
        return sectionIndex;
    }

    /**
     * Rebuild the section index: each initial maps to its first and last position
     */
    private void rebuildSectionIndex() {
        sectionIndex.clear();
        ArrayList<String> initialListAll = new ArrayList<>();
        ArrayList<String> initialList = new ArrayList<>();
        for (RegionCode item : items) {
            // The first character is used exactly as written, so "a" and "A" form separate
            // sections, and every name must be non-empty for substring(0, 1) to succeed.
            String c = item.getName().substring(0, 1);
            initialListAll.add(c);
            if (!initialList.contains(c)) initialList.add(c);
        }
        for (String initial : initialList) {
            // indexOf and lastIndexOf give the span. If rows with one initial are not next to each
            // other, the span also covers the rows between them.
            sectionIndex.put(initial, new Pair<>(initialListAll.indexOf(initial), initialListAll.lastIndexOf(initial)));
        }
    }

    protected class RegionCodeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider)
        View view_divider;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_code)
        TextView tv_code;

        RegionCodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return NO_POSITION (-1) while the layout is changing;
                    // the activity's listener ignores that value.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
