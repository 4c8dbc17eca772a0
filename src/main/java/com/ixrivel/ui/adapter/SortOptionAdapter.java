/*
 * Shows one filter's options at a time. setData swaps the list and the highlighted index together,
 * then redraws every row. Each bind compares its position with selected to choose blue or black. A
 * tap reports only the position, so the listener must know which filter's list is showing.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.SearchSortBean;

import java.util.List;

/**
 * The options of one filter tab of the keyword search (cities, event types or sort orders), the
 * chosen one in blue.
 */
public class SortOptionAdapter extends RecyclerView.Adapter {

    public interface OnOptionClickListener {
        void onClick(int position);
    }

    Context context;
    List<SearchSortBean> options;
    /**
     * -1 matches no position, so no row is blue until setData passes an index of 0 or more.
     */
    int selected = -1;
    OnOptionClickListener listener;

    public SortOptionAdapter(Context context, List<SearchSortBean> options, OnOptionClickListener listener) {
        this.context = context;
        // The list is kept by reference and may be null.
        this.options = options;
        this.listener = listener;
    }

    /**
     * Shows another tab's options with its chosen position (-1 for none).
     */
    public void setData(List<SearchSortBean> options, int selected) {
        this.options = options;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, for example before the options have arrived.
        return options == null ? 0 : options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_route_event_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        optionHolder.titleText.setText(options.get(position).getName());
        // Both colors are set on every bind, so a recycled row that was blue turns black again
        // when it no longer holds the chosen position.
        optionHolder.titleText.setTextColor(context.getResources().getColor(position == selected ? R.color.blue : R.color.black));
        // The lambda keeps the bind-time position, and it reads listener when tapped, so listener
        // must be non-null by then.
        optionHolder.itemView.setOnClickListener(v -> listener.onClick(position));
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        OptionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_sort_title);
        }
    }
}
