/*
 * Binds bookmarked EventRecords and tracks a selection flag per row. selections runs parallel to
 * items, one Boolean per entry at the same index, and both addItems and updateItems keep that
 * pairing. setEditMode and setAllSelected reset or fill the flags and then refresh the whole list.
 * getSelectedItems reads the flags back into the records they mark.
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
import com.ixrivel.model.api.response.EventRecord;
import com.ixrivel.ui.main.features.explore.ExploreBookMarkHolder;

import java.util.ArrayList;

/**
 * The bookmarked events. In edit mode each row shows a selection mark, kept per row in
 * getSelections().
 */
public class BookmarkEventAdapter extends BaseRecyclerAdapter<EventRecord> {

    private final Context context;
    private final OnItemClickListener listener;
    private final ArrayList<EventRecord> items = new ArrayList<>();
    /**
     * Index i marks items.get(i); getSelectedItems and binding read it by position and throw if
     * the sizes differ.
     */
    private final ArrayList<Boolean> selections = new ArrayList<>();
    private boolean editMode;

    public BookmarkEventAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<EventRecord> getItems() {
        return items;
    }

    public ArrayList<Boolean> getSelections() {
        return selections;
    }

    /**
     * Walks both lists together. With selections [false, true, true], it returns items 1 and 2 in
     * list order.
     */
    public ArrayList<EventRecord> getSelectedItems() {
        ArrayList<EventRecord> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selections.get(i)) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    /**
     * Entering or leaving edit mode clears every mark, so no row starts out selected.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        setAllSelected(false);
    }

    public void setAllSelected(boolean selected) {
        for (int i = 0; i < selections.size(); i++) {
            selections.set(i, selected);
        }
        // Refreshes every row, since any of them may have changed mark.
        notifyDataSetChanged();
    }

    @Override
    public void updateItems(ArrayList<EventRecord> oldItems, ArrayList<EventRecord> newItems) {
        // Cleared before the base update and refilled after it, one false per entry now in items,
        // so a reload always starts unselected.
        selections.clear();
        super.updateItems(oldItems, newItems);
        for (int i = 0; i < items.size(); i++) {
            selections.add(false);
        }
    }

    public void addItems(ArrayList<EventRecord> newItems) {
        items.addAll(newItems);
        // Adds one false per new record, keeping both lists the same length.
        for (int i = 0; i < newItems.size(); i++) {
            selections.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExploreBookMarkHolder holder = new ExploreBookMarkHolder(LayoutInflater.from(context).inflate(R.layout.view_explore_bookmark_item, parent, false));
        holder.setOnItemClickListener(listener);
        // This list never shows reactions, so the bar is hidden once per holder rather than on
        // each bind.
        holder.hideLikeCommentBar();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExploreBookMarkHolder holder = (ExploreBookMarkHolder) viewHolder;
        EventRecord record = items.get(position);
        holder.tv_title.setText(record.getName());
        holder.tv_location.setText(record.getCity_name());
        holder.bindOrganizer(context, record.getBusiness_name());
        ImageLoader.loadImage(holder.iv_img, record.getEvent_square_image_url());
        // The mark shows only in edit mode; its selected state comes from the flag at this
        // position.
        holder.iv_selected.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.iv_selected.setSelected(selections.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
