/*
 * Shows the dates a user has picked as rows with month, day number and a coloured weekday, and
 * lets each row be removed. setDates replaces the backing list and redraws. The holder's remove
 * handler deletes from that same list, so getSelectedDates reflects removals made in the UI.
 */
package com.ixrivel.ui.main.features.more.polling.create.dates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class PollingSelectedDateAdapter extends BaseRecyclerAdapter<CalendarDay> {

    /**
     * Owned by the adapter; setDates copies into it rather than keeping the caller's list, so
     * later changes to the argument do not show here.
     */
    private ArrayList<CalendarDay> selectedDates = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so the caller sees rows removed by tapping.
     */
    public ArrayList<CalendarDay> getSelectedDates() {
        return selectedDates;
    }

    @Override
    public void setDates(ArrayList<CalendarDay> dates) {
        selectedDates.clear();
        selectedDates.addAll(dates);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View selectedDateItem = inflater.inflate(R.layout.item_polling_selected_date, parent, false);
        return new SelectedDateViewHolder(selectedDateItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedDateViewHolder selectedDateViewHolder = (SelectedDateViewHolder)holder;
        CalendarDay day = selectedDates.get(position);
        Calendar calendar = DateUtil.toCalendar(day);
        selectedDateViewHolder.tv_month.setText(DateUtil.getMonthText(calendar));
        selectedDateViewHolder.tv_day_of_month.setText(String.valueOf(day.getDay()));
        selectedDateViewHolder.tv_day_of_week.setText(DateUtil.getDayOfWeekText(calendar.getTime()));
        // Weekend days get the red weekday background and all other days the green one; DateUtil
        // decides from the converted Calendar.
        selectedDateViewHolder.tv_day_of_week.setBackgroundResource(DateUtil.isWeekend(calendar) ? R.drawable.bg_polling_week_day_red : R.drawable.bg_polling_week_day_green);
    }

    @Override
    public int getItemCount() {
        return selectedDates.size();
    }

    class SelectedDateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tv_month;

        @BindView(R.id.tv_day_of_month)
        TextView tv_day_of_month;

        @BindView(R.id.tv_day_of_week)
        TextView tv_day_of_week;

        @BindView(R.id.iv_remove)
        ImageView iv_remove;

        public SelectedDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_remove)
        void removeDate() {
            // -1 means the holder currently has no adapter position, for example while its row is
            // being removed, so a tap then is ignored.
            if (getAdapterPosition() != -1) {
                // Removes by value, so the first CalendarDay equal to the tapped one leaves the
                // list. notifyItemRemoved then animates just that row instead of redrawing the
                // whole list.
                selectedDates.remove(selectedDates.get(getAdapterPosition()));
                notifyItemRemoved(getAdapterPosition());
            }
        }

    }

}
