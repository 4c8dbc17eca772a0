/*
 * Shows candidate poll dates in a RecyclerView and tracks two kinds of per-row state: which rows
 * are selected and which occupied rows have their event list expanded. onBindViewHolder redraws a
 * row from its PollingDate plus its membership in selectedDates and expandedDates. The holder's
 * click handler changes those lists and then requests a rebind. A row whose calendar date is null
 * acts as a "none of the above" choice, and the click handler keeps it mutually exclusive with the
 * real dates. selectDates sets the starting selection, getSelectedDates exposes the live list, and
 * showVotes turns on voter counts and voter icons.
 */
package com.ixrivel.ui.main.features.more.polling.create.available_date;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.view.PollingListEventView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PollingDateAdapter extends BaseRecyclerAdapter<PollingDate> {

    /**
     * Backing list. setDates replaces its contents in place, so the reference returned by getDates
     * stays valid. Neither method notifies the RecyclerView.
     */
    private ArrayList<PollingDate> dates;
    /**
     * Matched with contains and remove, so PollingDate equality decides which row a selection
     * belongs to. getSelectedDates returns this same list rather than a copy.
     */
    private ArrayList<PollingDate> selectedDates;
    /**
     * Expansion state is kept here, not in the holder, so that a recycled holder can restore the
     * correct state on rebind.
     */
    private ArrayList<PollingDate> expandedDates;
    private Context context;
    private AvailableDateListener listener;
    /**
     * Enables the picked-count label, the divider and the voter icon list on every row.
     */
    private boolean showVotes;

    public PollingDateAdapter(Context context, AvailableDateListener listener, boolean showVotes) {
        this.dates = new ArrayList<>();
        this.selectedDates = new ArrayList<>();
        this.expandedDates = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.showVotes = showVotes;
    }

    public ArrayList<PollingDate> getDates() {
        return dates;
    }

    @Override
    public void setDates(ArrayList<PollingDate> dates) {
        this.dates.clear();
        this.dates.addAll(dates);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_polling_date, viewGroup, false);
        return new PollingDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PollingDateViewHolder dateHolder = (PollingDateViewHolder) holder;

        PollingDate pollingDate = dates.get(position);

        // The width of "00" plus 25% gives the day column a fixed width, so one-digit and
        // two-digit days line up. For example, if "00" measures 40px, the text part is 50px and
        // the view's padding is added on top. The same width is applied to the "none of the above"
        // text so both kinds of row align.
        float sevenDigitPaddedWidth = (float) (dateHolder.tv_day.getPaint().measureText("00") * 1.25);


        // A null calendar date marks the "none of the above" row: the date views and the status
        // text are hidden and the placeholder label is shown instead.
        if (pollingDate.getCalendar_date() == null) {
            bindDateVisibility(dateHolder, true);
            dateHolder.tv_none_of_the_above.setWidth(
                    dateHolder.tv_none_of_the_above.getPaddingLeft() +
                    dateHolder.tv_none_of_the_above.getPaddingRight() +
                    (int)sevenDigitPaddedWidth);

        } else {
            bindDateVisibility(dateHolder, false);

            dateHolder.tv_day.setWidth(dateHolder.tv_day.getPaddingLeft() +
                    dateHolder.tv_day.getPaddingRight() +
                    (int)sevenDigitPaddedWidth);

            dateHolder.tv_day.setText(Integer.toString(pollingDate.getCalendar_date().get(Calendar.DAY_OF_MONTH)));
            dateHolder.tv_month.setText(DateUtil.formatMonth(pollingDate.getCalendar_date()));
            dateHolder.tv_day_of_week.setText(DateUtil.formatDayOfWeek(pollingDate.getCalendar_date().getTime()));

        }

        dateHolder.iv_check.setSelected(selectedDates.contains(dates.get(position)));


        // Holders are recycled, so the arrow, the occupied panel and the voter list are reset
        // first. Otherwise these views could carry over from a previously bound occupied or voted
        // row.
        dateHolder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dateHolder.ll_view_occupied_date.setVisibility(View.GONE);
        dateHolder.view_voted_list.setVisibility(View.GONE);

        if(selectedDates.contains(dates.get(position))){
            dateHolder.v_root.setBackgroundColor(context.getResources().getColor(R.color.polling_highlight_blue));
        }else{
            dateHolder.v_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (pollingDate.getCalendar_date() != null) {
            dateHolder.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.white));
            // Red weekday background for holidays and green for other dates, with white text. The
            // placeholder row gets black text on a transparent background.
            dateHolder.tv_day_of_week.setBackgroundColor(DateUtil.isHoliday(pollingDate.getCalendar_date()) ? context.getResources().getColor(R.color.polling_red) : context.getResources().getColor(R.color.polling_green));
        } else {
            dateHolder.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.black));
            dateHolder.tv_day_of_week.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        if (pollingDate.isOccupiedDate()) {
            // The event list is cleared and rebuilt on every bind. Private events use type "1",
            // activities "2" and public events "3". Device calendar events carry a calendar id and
            // no type.
            dateHolder.ll_event.removeAllViews();
            for (CalendarEventActivity eventActivity : pollingDate.getPrivate_event()) {
                addEventView(dateHolder.ll_event, eventActivity.getName(), String.valueOf(eventActivity.getEvent_id()) ,"1", null);
            }
            for (CalendarEventActivity eventActivity : pollingDate.getActivity()) {
                addEventView(dateHolder.ll_event, eventActivity.getName(), String.valueOf(eventActivity.getEvent_id()), "2",null);
            }
            for (CalendarPublicEvent e : pollingDate.getPublic_event()) {
                addEventView(dateHolder.ll_event, e.getName(), String.valueOf(e.getEvent_id()), "3",null);
            }
            for(DeviceCalendarEvent e : pollingDate.getDevice_calendar_event()){
                LogUtil.log("addPollingEventView called , title : " + e.getTitle() + " , date : " + pollingDate.getCalendar_date().getTime().toString());
                addEventView(dateHolder.ll_event, e.getTitle(), null, null, e.getCalendarId());
            }
            dateHolder.tv_status.setTextColor(context.getResources().getColor(R.color.black));
            // The count comes from the child views just added. For example, two private events
            // plus one device event give 3.
            dateHolder.tv_status.setText(String.format(Locale.getDefault(), context.getString(R.string.create_pick_a_date_select_date_occupied), dateHolder.ll_event.getChildCount()));
            dateHolder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_arrow, 0);
            dateHolder.ll_view_occupied_date.setVisibility(View.VISIBLE);

            // The list is hidden first. Then expandOccupiedDate or collapseOccupiedDate sets the
            // final state according to expandedDates.
            dateHolder.ll_event.setVisibility(View.GONE);

            if (expandedDates.contains(dates.get(position))) {
                expandOccupiedDate(dateHolder.tv_status, dateHolder.ll_event, dateHolder.ll_view_occupied_date, dateHolder.rl_date);
            } else {
                collapseOccupiedDate(dateHolder.tv_status, dateHolder.ll_event, dateHolder.ll_view_occupied_date);
            }

        } else {
            dateHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            dateHolder.tv_status.setText(context.getString(R.string.create_pick_a_date_select_date_available));
            // Emptying the list matters for clicks: the tv_status handler expands a row only when
            // ll_event has children, so available rows never expand.
            dateHolder.ll_event.removeAllViews();
        }

        if(showVotes) {
            dateHolder.tv_picked_count.setVisibility(View.VISIBLE);
            dateHolder.view_picked_count_divider.setVisibility(View.VISIBLE);
            dateHolder.tv_picked_count.setText(
                    String.format(Locale.getDefault(),
                            context.getString(R.string.pick_a_date_participant_list_picked),
                            pollingDate.getVotedUser().size())
            );
        } else {
            dateHolder.tv_picked_count.setVisibility(View.GONE);
            dateHolder.view_picked_count_divider.setVisibility(View.GONE);
        }

        // Voter icons are shown without names, at most 5 per row.
        if(showVotes) {
            ArrayList<Object> items = new ArrayList<>();
            items.addAll(pollingDate.getVotedUser());

            dateHolder.view_voted_list.setShowName(false);
            dateHolder.view_voted_list.setMaxRowItem(5);
            dateHolder.view_voted_list.setItems(items);

            dateHolder.view_voted_list.setVisibility(View.VISIBLE);
        }

        if(showVotes) {
            // The placeholder row with no votes hides its info area but keeps its space, because
            // INVISIBLE is used rather than GONE.
            if (pollingDate.getCalendar_date() == null && (pollingDate.getVotedUser() == null || pollingDate.getVotedUser().size() == 0)) {
                dateHolder.ll_info.setVisibility(View.INVISIBLE);
            } else {
                dateHolder.ll_info.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * An inner, non-static class, so the click handler can read and change the adapter's lists and
     * call its notify methods directly.
     */
    class PollingDateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_month)
        SourceSansTextView tv_month;
        @BindView(R.id.tv_day)
        SourceSansTextView tv_day;
        @BindView(R.id.tv_none_of_the_above)
        SourceSansTextView tv_none_of_the_above;
        @BindView(R.id.tv_day_of_week)
        SourceSansTextView tv_day_of_week;
        @BindView(R.id.tv_status)
        SourceSansTextView tv_status;
        @BindView(R.id.tv_picked_count)
        SourceSansTextView tv_picked_count;
        @BindView(R.id.ll_event)
        LinearLayout ll_event;
        @BindView(R.id.view_voted_list)
        GuestIconListView view_voted_list;
        @BindView(R.id.ll_view_occupied_date)
        LinearLayout ll_view_occupied_date;
        @BindView(R.id.v_root)
        View v_root;
        @BindView(R.id.rl_date)
        RelativeLayout rl_date;
        @BindView(R.id.view_picked_count_divider)
        View view_picked_count_divider;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;

        public PollingDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_check, R.id.tv_status, R.id.view_voted_list})
        void onViewClicked(View view) {
            // A click while the row has no adapter position (for example, during a removal) is
            // ignored, which keeps dates.get from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            PollingDate pollingDate = dates.get(getAdapterPosition());

            switch (view.getId()) {
                case R.id.iv_check: {
                    // Keeps "none of the above" exclusive. Suppose the placeholder is at index 4.
                    // If the user checks it while it is unselected, every selection is cleared and
                    // all rows rebind; the toggle below then selects only index 4. If the user
                    // checks a real date while index 4 is selected, index 4 is dropped and
                    // refreshed first.
                    int noneOfTheAboveIndex = findNoneOfTheAboveIndex();
                    if (noneOfTheAboveIndex != -1) {
                        if (!selectedDates.contains(pollingDate) && getAdapterPosition() == noneOfTheAboveIndex) {
                            selectedDates.clear();
                            notifyDataSetChanged();

                        } else if (selectedDates.contains(dates.get(noneOfTheAboveIndex)) && getAdapterPosition() != noneOfTheAboveIndex) {
                            selectedDates.remove(dates.get(noneOfTheAboveIndex));
                            notifyItemChanged(noneOfTheAboveIndex);
                        }
                    }

                    // Toggle for the tapped row. It runs after the exclusivity step, so clearing
                    // the selection above cannot undo this add.
                    if (selectedDates.contains(pollingDate)) {
                        selectedDates.remove(pollingDate);
                    } else {
                        selectedDates.add(pollingDate);
                    }

                    notifyItemChanged(getAdapterPosition());

                    // The listener is called after the list has changed, so it reads the new
                    // selection.
                    if(listener != null) {
                        listener.onSelectionChanged();
                    }
                    break;
                }
                case R.id.tv_status: {

                    // Only rows with event views can expand. The state is stored in expandedDates
                    // so that a later rebind restores it.
                    if(ll_event.getChildCount() > 0) {
                        if (expandedDates.contains(pollingDate)) {
                            collapseOccupiedDate(tv_status, ll_event, ll_view_occupied_date);
                            expandedDates.remove(pollingDate);
                        } else {
                            expandOccupiedDate(tv_status, ll_event, ll_view_occupied_date, rl_date);
                            expandedDates.add(pollingDate);
                        }
                    }
                    break;
                }
                case R.id.view_voted_list:{
                    if(listener != null){
                        // Passes the adapter position, which the listener uses as an index into
                        // getDates.
                        listener.onVotedListClick(getAdapterPosition());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Switches a row between the date layout and the placeholder layout. tv_status is also hidden
     * on the placeholder row, which leaves it no expand control.
     */
    private void bindDateVisibility(PollingDateViewHolder holder, boolean showNoneOfTheOption) {

        holder.tv_day.setVisibility(showNoneOfTheOption ?  View.GONE : View.VISIBLE);
        holder.tv_month.setVisibility(showNoneOfTheOption ?  View.GONE : View.VISIBLE);
        holder.tv_day_of_week.setVisibility(showNoneOfTheOption ?  View.GONE : View.VISIBLE);
        holder.tv_status.setVisibility(showNoneOfTheOption ?  View.GONE : View.VISIBLE);

        holder.tv_none_of_the_above.setVisibility(showNoneOfTheOption ?  View.VISIBLE : View.GONE);

    }

    private void expandOccupiedDate(TextView tv_status, LinearLayout ll_event, LinearLayout ll_view_occupied_date, RelativeLayout rl_date) {
        ll_event.setVisibility(View.VISIBLE);
        ll_view_occupied_date.setVisibility(View.VISIBLE);
        tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_withdraw_arrow, 0);
        // Asks the date block to be measured again after the event list becomes visible.
        rl_date.requestLayout();
    }

    /**
     * Unlike expandOccupiedDate, this hides the whole occupied panel, so a collapsed row shows no
     * event area at all.
     */
    private void collapseOccupiedDate(TextView tv_status, LinearLayout ll_event, LinearLayout ll_view_occupied_date) {
        ll_event.setVisibility(View.GONE);
        ll_view_occupied_date.setVisibility(View.GONE);
        tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_arrow, 0);
    }

    private void addEventView(LinearLayout parent, String title, String event_id,String event_type, String calendar_id) {
        // Each event becomes its own child view, and the status text relies on that when it uses
        // the child count as the event count.
        PollingListEventView item = new PollingListEventView(context);
        item.setEventInfo(title, event_id,event_type, calendar_id);
        parent.addView(item);
    }

    /**
     * Rebuilds the selection from scratch. With showVotes and given ids, the matching options are
     * selected, and the fallback below is skipped even if nothing matched. With showVotes and no
     * ids, or without showVotes when fetchAvailableDate is true, every non-occupied real date is
     * selected. Otherwise every row is selected, including the placeholder.
     */
    public void selectDates(ArrayList<String> selectedOptionIds, boolean fetchAvailableDate) {

        this.selectedDates.clear();
        boolean hasSelectedDate = false;

        if(showVotes) {
            if (selectedOptionIds != null && selectedOptionIds.size() > 0) {
                for (PollingDate d : dates) {
                    if (selectedOptionIds.contains(d.getPollingOptionId())) {
                        selectedDates.add(d);
                    }
                }
                hasSelectedDate = true;
            } else {
                for (PollingDate d : dates) {
                    if (!d.isOccupiedDate() && d.getCalendar_date() != null) {
                        selectedDates.add(d);
                        hasSelectedDate = true;
                    }
                }
            }
        } else {
            if(fetchAvailableDate) {
                for(PollingDate d : dates) {
                    if (!d.isOccupiedDate() && d.getCalendar_date() != null) {
                        selectedDates.add(d);
                        hasSelectedDate = true;
                    }
                }
            } else {
                selectedDates.addAll(dates);
                hasSelectedDate = false;
            }
        }

        // Fallback when nothing was picked. For example, if every date is occupied and
        // fetchAvailableDate is true, only the placeholder row ends up selected, if one exists.
        if (!hasSelectedDate && selectedDates.size() == 0) {
            int noneIndex = findNoneOfTheAboveIndex();
            if (noneIndex != -1) {
                selectedDates.add(dates.get(noneIndex));
            }
        }

        // Rebinds every row so the check icons and backgrounds reflect the new selection.
        notifyItemRangeChanged(0, dates.size());

    }

    /**
     * Returns the live list, so any change a caller makes also changes what the adapter draws and
     * toggles.
     */
    public ArrayList<PollingDate> getSelectedDates() {
        return this.selectedDates;
    }

    /**
     * Scans from the end, so the last row with a null date is used. Returns -1 if no such row
     * exists.
     */
    private int findNoneOfTheAboveIndex() {
        for(int i = dates.size()-1; i >= 0; i--){
            if(dates.get(i).getCalendar_date() == null){
                return i;
            }
        }
        return -1;
    }
}
