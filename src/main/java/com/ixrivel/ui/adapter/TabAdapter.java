/*
 * Draws a row of text tabs. The selected tab gets blue text and a visible indicator; every other
 * tab gets black text and a hidden indicator. The selected index lives in selectedTab and changes
 * either through setSelectedTab or directly in TabClickListener. Both paths redraw every tab, so
 * one tab shows as selected, or none if the index matches no position. Clicks reach the
 * TabSelectListener with the tab index.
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

public class TabAdapter extends RecyclerView.Adapter {
    Context context;
    TabSelectListener listener;
    int selectedTab;
    List<String> tabs;

    public interface TabSelectListener {
        void onClick(int index);
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rootLayout;
        View indicator;
        TextView tabText;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            this.tabText = (TextView) itemView.findViewById(R.id.tv_tab);
            this.indicator = itemView.findViewById(R.id.v_tab);
        }
    }

    public TabAdapter(Context context, List<String> tabs, int selectedTab, TabSelectListener listener) {
        this.context = context;
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.listener = listener;
    }

    /**
     * Changes the selection and redraws without calling the listener, for selection set from code
     * rather than by a tap.
     */
    public void setSelectedTab(int tab) {
        this.selectedTab = tab;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.tabs == null) {
            return 0;
        }
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolder holder = (TabViewHolder) viewHolder;
        holder.tabText.setText(this.tabs.get(position));
        // Both branches set the colour and the indicator because a recycled holder keeps the look
        // of the tab it showed before.
        if (this.selectedTab == position) {
            holder.tabText.setTextColor(this.context.getResources().getColor(R.color.blue));
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.tabText.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.indicator.setVisibility(View.GONE);
        }
        // A new listener on each bind keeps the captured position equal to this tab's index.
        holder.rootLayout.setOnClickListener(new TabClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.item_more_order_tab, parent, false));
    }
}
