/*
 * Renders PackageList entries as selectable tabs. The tab at selectedPosition gets a blue
 * background and white text, and all others are grey. A tap goes through TabPositionClickListener,
 * which writes the index into selectedPosition and then calls OnItemClickListener with it. The
 * colours come from selectedPosition at bind time, so a tab's look follows the selection only once
 * it is bound again.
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
import com.ixrivel.model.api.PackageList;

import java.util.List;

public class ClickableAdapter extends RecyclerView.Adapter {

    Context context;
    private List<PackageList> beans;

    OnItemClickListener listener;

    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted until a tap
     * changes it.
     */
    int selectedPosition;

    public ClickableAdapter(Context context, List<PackageList> beans, OnItemClickListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabHolder tabHolder = (TabHolder) holder;
        PackageList bean = beans.get(position);
        // Appending "" shows a null name as the text "null" instead of throwing.
        tabHolder.tabName.setText(bean.getTop_types_name() + "");
        // Both branches set background and text colour, so a recycled tab never keeps the look of
        // the position it showed before.
        if (selectedPosition == position) {
            tabHolder.tabName.setBackgroundResource(R.drawable.blue_shape_3dp_bg);
            tabHolder.tabName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tabHolder.tabName.setBackgroundResource(R.drawable.gray_shape_event_3dp_bg);
            tabHolder.tabName.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
        }
        tabHolder.rootLayout.setOnClickListener(new TabPositionClickListener(this, position));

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
