/*
 * Shows plain strings as selectable tabs. The tab at selectedPosition gets a blue background and
 * white text, and the others are grey. RoomTabPositionClickListener stores a tapped index in
 * selectedPosition and then passes it to OnItemClickListener. Because binding reads
 * selectedPosition, a tab's colours follow the selection only when that row is bound again.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;

import java.util.List;

public class RoomTabAdapter extends RecyclerView.Adapter {

    Context context;
    private List<String> items;

    OnItemClickListener listener;

    /**
     * Starts at 0, so the first tab is highlighted until another one is tapped.
     */
    int selectedPosition;

    public RoomTabAdapter(Context context, List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabHolder tabHolder = (TabHolder) holder;
        String bean = items.get(position);
        // Appending "" shows a null entry as the text "null" instead of throwing.
        tabHolder.tabName.setText(bean + "");
        // Both branches set background and text colour, so a recycled row never carries another
        // tab's look.
        if (selectedPosition == position) {
            tabHolder.tabName.setBackgroundResource(R.drawable.blue_shape_3dp_bg);
            tabHolder.tabName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tabHolder.tabName.setBackgroundResource(R.drawable.gray_shape_event_3dp_bg);
            tabHolder.tabName.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
        }
        tabHolder.rootLayout.setOnClickListener(new RoomTabPositionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TabHolder tabHolder = new TabHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_business_order_tab_detail, parent, false));
        return tabHolder;
    }

    class TabHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView tabName;

        public TabHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tabName = (TextView) itemView.findViewById(R.id.tv_tab_name);

        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
