/*
 * Renders day cells from SeleteDayMessageBean items, each one seventh of the screen width tall. A
 * cell's look depends on three fields in turn: day, then isClick, then selete. setDateList
 * replaces the data and rebinds every cell. Each cell gets a DateCellClickListener built from the
 * adapter, its item and its position.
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
import com.ixrivel.model.api.SeleteDayMessageBean;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;

public class SelectDateAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which shows no cells.
     */
    private List<SeleteDayMessageBean> dateList;

    OnDateClickListener listener;

    Context context;

    public SelectDateAdapter(Context context, List<SeleteDayMessageBean> items, OnDateClickListener listener) {
        this.context = context;
        this.dateList = items;
        this.listener = listener;
    }

    public void setDateList(List<SeleteDayMessageBean> dateList) {
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dateList == null){
            return 0;
        }else {
            return dateList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_selete_date_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DateViewHolder viewHolder = (DateViewHolder) holder;
        ViewGroup.LayoutParams lp = viewHolder.root.getLayoutParams();
        // One seventh of the screen width, truncated: a 1080 px screen gives 154 px per cell.
        lp.height = DisplayUtils.getScreenWidth(context) / 7;
        viewHolder.root.setLayoutParams(lp);
        final SeleteDayMessageBean item = dateList.get(position);
        // Day 0 marks a filler cell with no date: white, with empty text and the description
        // hidden.
        if (item.day == 0) {
            viewHolder.root.setBackgroundResource(R.color.white);
            viewHolder.dayText.setText("");
            viewHolder.descText.setVisibility(View.GONE);
        } else {
            // The day is turned into text first, because TextView.setText with an int argument
            // would treat it as a string resource id.
            viewHolder.dayText.setText(item.day + "");
            // Every branch below sets the background and the description visibility, so a recycled
            // cell keeps nothing from its last item.
            if (!item.isClick) {
                viewHolder.root.setBackgroundResource(R.color.white);
                viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.rc_message_date_bg));
                viewHolder.descText.setText("");
                viewHolder.descText.setVisibility(View.GONE);
            } else {
                // Values 1 and 3 both use the blue background with white text and differ only in
                // the label (travel_in_room or travel_out_room). Value 2 uses blue_7 with no
                // label. Any other value falls back to white with black_3 text.
                if (item.selete == 1) {
                    viewHolder.root.setBackgroundResource(R.color.blue);
                    viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.descText.setText(context.getString(R.string.travel_in_room));
                    viewHolder.descText.setVisibility(View.VISIBLE);
                } else if (item.selete == 2) {
                    viewHolder.root.setBackgroundResource(R.color.blue_7);
                    viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.descText.setText("");
                    viewHolder.descText.setVisibility(View.GONE);
                } else if (item.selete == 3) {
                    viewHolder.root.setBackgroundResource(R.color.blue);
                    viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.descText.setText(context.getString(R.string.travel_out_room));
                    viewHolder.descText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.root.setBackgroundResource(R.color.white);
                    viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.black_3));
                    viewHolder.descText.setText("");
                    viewHolder.descText.setVisibility(View.GONE);
                }
            }
        }
        // Attached to every cell, filler cells included.
        viewHolder.root.setOnClickListener(new DateCellClickListener(this, item, position));
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        TextView dayText;
        TextView descText;

        public DateViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            dayText = (TextView) itemView.findViewById(R.id.tv_day_show);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface OnDateClickListener{
        void onClick(int position);
    }
}
