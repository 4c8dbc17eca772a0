/*
 * Lays out a month grid of SeleteDayMessageBean cells. Each bind sizes the cell, shows the day
 * number in one of three styles and attaches a DateSelectClickListener, which reports the position
 * back through DateSelectListener. Blank and unclickable cells are filtered out by that click
 * listener, not here.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.SeleteDayMessageBean;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter {

    public DateSelectAdapter(Context context, List<SeleteDayMessageBean> items,DateSelectListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    Context context;
    DateSelectListener listener;
    private List<SeleteDayMessageBean> items;

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Swaps the list and redraws every cell; selection changes made in the beans show only after
     * this or another notify call.
     */
    public void setItems(List<SeleteDayMessageBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateSelectViewHolder h = (DateSelectViewHolder) holder;

        ViewGroup.LayoutParams layoutParams = h.root.getLayoutParams();
        // Cell height is one ninth of the screen width, for example 120 px on a 1080 px screen,
        // and it is set again on each bind.
        layoutParams.height = DisplayUtils.getScreenWidth(context) / 9;
        h.root.setLayoutParams(layoutParams);

        SeleteDayMessageBean bean = items.get(position);
        // day 0 marks an empty cell
        if (bean.day == 0) {
            h.background.setVisibility(View.INVISIBLE);
            h.dayText.setText("");
        } else {
            h.dayText.setText(bean.day + "");
            // Unclickable days are greyed; a clickable day with selete equal to 1 gets the visible
            // background and white text; any other clickable day is black with no background. Each
            // branch sets both properties because holders are recycled.
            if (!bean.isClick) {
                h.background.setVisibility(View.INVISIBLE);
                h.dayText.setTextColor(context.getResources().getColor(R.color.rc_message_date_bg));
            } else if (bean.selete == 1) {
                h.background.setVisibility(View.VISIBLE);
                h.dayText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                h.background.setVisibility(View.INVISIBLE);
                h.dayText.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // A new listener is made on each bind and captures this bean and position, so a click
        // reports the row last bound to this view.
        h.root.setOnClickListener(new DateSelectClickListener(this, bean, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateSelectViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_selete_date, parent, false));
    }

    class DateSelectViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root;
        ImageView background;
        TextView dayText;
        public DateSelectViewHolder(View view) {
            super(view);
            root = (FrameLayout) view.findViewById(R.id.fl_root);
            background = (ImageView) view.findViewById(R.id.iv_bg);
            dayText = (TextView) view.findViewById(R.id.tv_day_show);
        }
    }

    public interface DateSelectListener {
        void onClick(int position);
    }
}
