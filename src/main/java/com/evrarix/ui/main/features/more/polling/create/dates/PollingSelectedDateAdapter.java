/*
 * Shows the picked calendar dates, one row per date with the month name, day number and weekday,
 * and lets the user remove a row. setItems copies the given dates into a list the adapter owns,
 * and getSelectedDates returns that same list. Because of this, removals made through a row's
 * remove icon show up in whatever callers read afterwards. Each row holder is an inner class, so
 * it changes the adapter's list and calls the adapter's notify methods itself.
 */
package com.evrarix.ui.main.features.more.polling.create.dates;

import android.content.Context;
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

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.calendarview.CalendarDate;
import com.evrarix.helper.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class PollingSelectedDateAdapter extends BaseRecyclerViewAdapter<CalendarDate> {
    /**
     * The single list behind every row; getSelectedDates hands out this instance, not a copy.
     */
    private ArrayList<CalendarDate> selectedDates = new ArrayList<>();

    public ArrayList<CalendarDate> getSelectedDates() {
        return selectedDates;
    }

    @Override
    public void setItems(ArrayList<CalendarDate> dates) {
        // Copying first keeps the contents when dates is the very list returned by
        // getSelectedDates; without it, clear would empty the source before addAll ran.
        ArrayList<CalendarDate> newDates = new ArrayList<>(dates);
        this.selectedDates.clear();
        this.selectedDates.addAll(newDates);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View selectedDateView = LayoutInflater.from(context).inflate(R.layout.item_polling_selected_date, viewGroup, false);
        return new SelectedDateViewHolder(selectedDateView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SelectedDateViewHolder selectedDateViewHolder = (SelectedDateViewHolder) viewHolder;
        CalendarDate calendarDate = selectedDates.get(i);
        // Converted once, so the month name, weekday name and weekend check all read the same
        // date.
        Calendar calendarDateCal = DateUtil.toCalendar(calendarDate);
        selectedDateViewHolder.tv_month.setText(DateUtil.getMonthName(calendarDateCal));
        selectedDateViewHolder.tv_day_of_month.setText(String.valueOf(calendarDate.getDay()));
        selectedDateViewHolder.tv_day_of_week.setText(DateUtil.getDayOfWeekName(calendarDateCal.getTime()));
        // Weekend dates get the red weekday background and all other dates get the green one.
        selectedDateViewHolder.tv_day_of_week.setBackgroundResource(
                DateUtil.isWeekend(calendarDateCal)
                        ? R.drawable.bg_polling_week_day_red
                        : R.drawable.bg_polling_week_day_green
        );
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

        @OnClick(R.id.iv_remove)
        void removeDate() {
            // The holder has no current adapter position, for example when its row was already
            // removed; without this check, get(-1) would throw.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The list shrinks before notifyItemRemoved, so getItemCount already matches when
                // RecyclerView handles the removal.
                selectedDates.remove(selectedDates.get(getAdapterPosition()));
                notifyItemRemoved(getAdapterPosition());
            }
        }

        public SelectedDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
