/*
 * Shows the candidate dates of one poll as rows. Each row has a day, month and weekday, or a "none
 * of the above" row when the date's calendar is null, along with a voter count and voter icons.
 * setItems copies the dates into the adapter's own list without notifying. A click on a row or on
 * its voter list moves selectedPosition when selection is enabled and redraws the old and new
 * rows. Only a click on the voter list is also reported to the AvailableDateListener.
 * getDatesWithCalendar and getSelectedDates return the rows that have a real date.
 */
package com.ixrivel.ui.main.features.more.polling.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.PollingDate;
import com.ixrivel.ui.main.features.more.polling.create.available_date.AvailableDateListener;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PollingDetailRecyclerViewAdapter extends BaseRecyclerAdapter<PollingDate> {

    /**
     * The adapter's own list; setItems refills it in place, so the reference handed out by
     * getDates stays the one the adapter reads.
     */
    private ArrayList<PollingDate> dates = new ArrayList<>();
    private Context context;
    /**
     * Off until setSelectionEnabled(true); while off, clicks never move the highlight, though
     * voter-list clicks still reach the listener.
     */
    private boolean selectionEnabled = false;
    /**
     * -1 means no row is selected; no adapter position equals it, so every row binds with a white
     * background.
     */
    private int selectedPosition = -1;

    AvailableDateListener listener;

    public PollingDetailRecyclerViewAdapter(Context context, AvailableDateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the field itself, not a copy, so a caller's edits change what the adapter shows
     * without any notify call.
     */
    public ArrayList<PollingDate> getDates() {
        return dates;
    }

    /**
     * Builds a new list in the original order, skipping null-date rows: dates [none, 3rd, 7th]
     * give [3rd, 7th].
     */
    public ArrayList<PollingDate> getDatesWithCalendar() {
        ArrayList<PollingDate> temp = new ArrayList<>();
        for (PollingDate pollingDate : this.dates) {
            if (pollingDate.getCalendar_date() != null) {
                temp.add(pollingDate);
            }
        }
        return temp;
    }

    @Override
    public void setItems(ArrayList<PollingDate> items) {
        // Does not notify the RecyclerView; the caller must trigger a redraw. Passing a null list
        // makes addAll throw a NullPointerException.
        this.dates.clear();
        this.dates.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_polling_detail_item, viewGroup, false);
        PollingDetailViewHolder pollingDetailViewHolder = new PollingDetailViewHolder(view);
        return pollingDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PollingDetailViewHolder holder = (PollingDetailViewHolder) viewHolder;
        PollingDate date = dates.get(i);

        // Width of two digits plus 25%, so one- and two-digit days get the same column width. If
        // "00" measures 40 px, dayWidth is 50.
        float dayWidth = (float) (holder.tv_day.getPaint().measureText("00") * 1.25);

        // A null calendar date is what marks the "none of the above" row.
        if (date.getCalendar_date() == null) {
            updateViewVisibility(holder, true);
            // The none label gets the same width as the day column, so its text lines up with the
            // date rows. tv_day is also sized because an INVISIBLE view still takes up space.
            holder.tv_none_of_the_above.setWidth(holder.tv_none_of_the_above.getPaddingLeft()
                    + holder.tv_none_of_the_above.getPaddingRight() + (int) dayWidth);
            holder.tv_day.setWidth(holder.tv_day.getPaddingLeft() + holder.tv_day.getPaddingRight() + (int) dayWidth);
        } else {
            updateViewVisibility(holder, false);
            holder.tv_day.setWidth(holder.tv_day.getPaddingLeft() + holder.tv_day.getPaddingRight() + (int) dayWidth);
            // Plain day of month with no padding, so the 5th shows as "5".
            holder.tv_day.setText(Integer.toString(date.getCalendar_date().get(Calendar.DAY_OF_MONTH)));
            holder.tv_month.setText(DateUtil.formatMonth(date.getCalendar_date()));
            holder.tv_day_of_week.setText(DateUtil.formatDayOfWeek(date.getCalendar_date().getTime()));
        }

        // getVotedUser must not be null here, since size() is called on it directly.
        if (date.getVotedUser().size() > 0) {
            holder.tv_voted_count.setText(String.format(Locale.getDefault(), context.getString(R.string.pick_a_date_detail_picked), date.getVotedUser().size()));

            // The voters are copied into a list of Object, the element type handed to the icon
            // list's setItems.
            ArrayList<Object> votedList = new ArrayList<>();
            votedList.addAll(date.getVotedUser());
            holder.view_voted_list.setShowName(false);
            holder.view_voted_list.setMaxRowItem(6);
            holder.view_voted_list.setItems(votedList);
            holder.view_voted_list.setVisibility(View.VISIBLE);
        } else {
            // The zero count is written explicitly so a recycled holder does not keep the previous
            // row's count.
            holder.tv_voted_count.setText(String.format(Locale.getDefault(), context.getString(R.string.pick_a_date_detail_picked), 0));
            holder.view_voted_list.setVisibility(View.GONE);
        }

        // Both branches set a background because holders are reused; without the white reset, a
        // highlight would follow a recycled view to another row.
        if (selectedPosition == i) {
            holder.rl_root.setBackgroundColor(context.getResources().getColor(R.color.event_light_blue));
        } else {
            holder.rl_root.setBackgroundColor(Color.WHITE);
        }

        if (date.getCalendar_date() != null) {
            holder.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.white));
            // Weekday badge is red when DateUtil.isHighlightedDate says so and green otherwise,
            // with white text on either.
            holder.tv_day_of_week.setBackgroundColor(DateUtil.isHighlightedDate(date.getCalendar_date()) ? context.getResources().getColor(R.color.polling_red) : context.getResources().getColor(R.color.polling_green));
        } else {
            // Reset for the none row, since this holder may have shown a coloured date badge
            // before.
            holder.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_day_of_week.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * The date parts use INVISIBLE so they keep their space and the row keeps its layout. The none
     * label uses GONE when a date is shown so it takes no space.
     */
    private void updateViewVisibility(PollingDetailViewHolder holder, boolean isNoneOfTheAbove) {
        holder.tv_day.setVisibility(isNoneOfTheAbove ? View.INVISIBLE : View.VISIBLE);
        holder.tv_month.setVisibility(isNoneOfTheAbove ? View.INVISIBLE : View.VISIBLE);
        holder.tv_day_of_week.setVisibility(isNoneOfTheAbove ? View.INVISIBLE : View.VISIBLE);
        holder.tv_none_of_the_above.setVisibility(isNoneOfTheAbove ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner (non-static) so the click handler can read and change the adapter's selectionEnabled,
     * selectedPosition and listener.
     */
    class PollingDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_day_of_week)
        SourceSansTextView tv_day_of_week;
        @BindView(R.id.tv_month)
        SourceSansTextView tv_month;
        @BindView(R.id.tv_day)
        SourceSansTextView tv_day;
        @BindView(R.id.tv_none_of_the_above)
        SourceSansTextView tv_none_of_the_above;
        @BindView(R.id.view_voted_list)
        GuestIconListView view_voted_list;
        @BindView(R.id.tv_voted_count)
        SourceSansTextView tv_voted_count;

        public PollingDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_root, R.id.view_voted_list})
        void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_root:
                case R.id.view_voted_list:
                    if (selectionEnabled) {
                        // Return the previously selected item to default background.
                        int lastPosition = selectedPosition;

                        // Handle selection.
                        selectedPosition = getAdapterPosition();

                        // Cause a redraw to happen.
                        notifyItemChanged(lastPosition);
                        // The old row is redrawn first to clear its highlight, then the new one to
                        // draw it; both go through the background branch in onBindViewHolder.
                        notifyItemChanged(selectedPosition);
                    }

                    // Row clicks only move the selection; just voter-list clicks are passed on
                    // with the adapter position.
                    if (listener != null) {
                        if (view.getId() == R.id.view_voted_list) {
                            listener.onItemClicked(getAdapterPosition());
                        }
                    }

                    break;

            }
        }
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw; the new highlight appears only when the affected rows are next bound or
     * notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** The poll's dates (the "none of the above" row left out), which make-event offers. */
    public ArrayList<PollingDate> getSelectedDates() {
        return getDatesWithCalendar();
    }

    /**
     * Hands both lists to the base class's updateItems; this adapter adds nothing of its own.
     */
    public void updatePollingDates(ArrayList<PollingDate> oldDates, ArrayList<PollingDate> newDates) {
        updateItems(oldDates, newDates);
    }
}
