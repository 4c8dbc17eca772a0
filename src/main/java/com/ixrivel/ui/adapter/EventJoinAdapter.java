/*
 * Shows one row per SeleteEentJoinBean, and each row holds a nested vertical list of sign-up tags
 * driven by a fresh SignUpTagsAdapter. All nested adapters share the tagNames array, selectedList
 * and mode given to this adapter. Each one gets a ContactSelectListener tied to its row, so a tag
 * tap opens the contact screen for that row.
 */
package com.ixrivel.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.model.api.SeleteEentJoinBean;

import java.util.List;

public class EventJoinAdapter extends RecyclerView.Adapter {

    private String[] tagNames;

    Activity activity;

    OnEventTagListener listener;

    List<SeleteEentJoinBean> eventList;

    /**
     * Reassigned on every bind, so it refers to the nested adapter of the row bound most recently.
     */
    SignUpTagsAdapter tagAdapter;

    private int mode;

    /**
     * Every nested adapter receives this same list reference.
     */
    List<SeleteEentJoinBean> selectedList;

    public EventJoinAdapter(Activity activity, List<SeleteEentJoinBean> items, String[] tagNames, List<SeleteEentJoinBean> selectedList, int mode, OnEventTagListener listener) {
        this.activity = activity;
        this.eventList = items;
        this.tagNames = tagNames;
        this.listener = listener;
        this.mode = mode;
        this.selectedList = selectedList;
    }

    @Override
    public int getItemCount() {
        if (eventList == null) {
            return 0;
        } else {
            return eventList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventJoinViewHolder(LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_selete_event_join, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventJoinViewHolder viewHolder = (EventJoinViewHolder) holder;
        SeleteEentJoinBean item = eventList.get(position);
        // A new nested adapter and layout manager are set on each bind, so a recycled row shows
        // the tags of the item it now holds.
        tagAdapter = new SignUpTagsAdapter(activity, item.sign_up_tags, tagNames, selectedList, mode, new ContactSelectListener(this, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.recyclerView.setAdapter(tagAdapter);
    }

    class EventJoinViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        public EventJoinViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rev_message);
        }
    }

    public interface OnEventTagListener{

    }
}
