/*
 * Drives the list of candidate poll dates. Each PollingDateOption becomes a row showing its day,
 * month and weekday, or a none-of-the-above row when its date is null, and occupied dates list
 * their clashing activities and events in a collapsible panel. The adapter keeps two pieces of
 * state across rebinds, the selected options and the expanded occupied rows, and both are matched
 * with List.contains. Clicks in the view holder toggle those lists and rebind rows, keep
 * none-of-the-above exclusive of dated picks, and report changes through PollingDateCallback.
 * updateSelection sets the starting selection once items are loaded, and with showParticipants on,
 * rows also show voter counts and voter icons.
 */
package com.evrarix.ui.main.features.more.polling.create.available_date;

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

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.CalendarEventBase;
import com.evrarix.model.PollingDateOption;
import com.evrarix.model.data.EventActivityItem;
import com.evrarix.model.data.EventModel;
import com.evrarix.view.PollingListEventView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PollingDateAdapter extends BaseRecyclerViewAdapter<PollingDateOption> {
    /**
     * The adapter's own copy of the options. setItems replaces its contents without notifying the
     * list, so a refresh is left to the caller.
     */
    private ArrayList<PollingDateOption> items = new ArrayList<>();
    /**
     * Options currently ticked. getSelectedItems hands out this same list, so anyone holding it
     * sees later changes.
     */
    private ArrayList<PollingDateOption> selectedItems = new ArrayList<>();
    /**
     * Occupied options whose event panel is open, kept here so the open state survives view
     * recycling.
     */
    private ArrayList<PollingDateOption> expandedItems = new ArrayList<>();
    private Context context;
    private PollingDateCallback listener;
    /**
     * When true, rows also show how many voters picked them, along with their icons.
     */
    private boolean showParticipants;

    public PollingDateAdapter(Context context, PollingDateCallback listener, boolean showParticipants) {
        this.context = context;
        this.listener = listener;
        this.showParticipants = showParticipants;
    }

    public ArrayList<PollingDateOption> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<PollingDateOption> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_polling_date, parent, false);
        return new PollingDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PollingDateViewHolder h = (PollingDateViewHolder) holder;
        PollingDateOption item = items.get(position);
        // Width reserved for the day number is the measured width of two digits times 1.25, so
        // single- and double-digit days line up. For example, if "00" measures 40 px the text area
        // is 50 px plus padding. The none row uses the same width so its label aligns with the day
        // column.
        float textWidth = (float)(h.tv_day.getPaint().measureText("00") * 1.25);
        // A null date marks the none-of-the-above option.
        if (item.getDate() == null) {
            toggleDateViews(h, true);
            h.tv_none_of_the_above.setWidth(h.tv_none_of_the_above.getPaddingLeft() + h.tv_none_of_the_above.getPaddingRight() + (int)textWidth);
        } else {
            toggleDateViews(h, false);
            h.tv_day.setWidth(h.tv_day.getPaddingLeft() + h.tv_day.getPaddingRight() + (int)textWidth);
            h.tv_day.setText(Integer.toString(item.getDate().get(Calendar.DATE)));
            h.tv_month.setText(DateUtil.getMonthText(item.getDate()));
            h.tv_day_of_week.setText(DateUtil.getDayOfWeekText(item.getDate().getTime()));
        }

        // Highlight state is recomputed on every bind because holders are reused for other
        // positions.
        h.iv_check.setSelected(selectedItems.contains(items.get(position)));
        // Reset the status arrow, the event panel and the voter list first. The branches below
        // only turn on what the current option needs, so nothing carries over from a recycled row.
        h.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        h.ll_view_occupied_date.setVisibility(View.GONE);
        h.view_voted_list.setVisibility(View.GONE);
        if (selectedItems.contains(items.get(position))) {
            h.v_root.setBackgroundColor(context.getResources().getColor(R.color.polling_highlight_blue));
        } else {
            h.v_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (item.getDate() != null) {
            h.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.white));
            h.tv_day_of_week.setBackgroundColor(DateUtil.isWeekend(item.getDate()) ? context.getResources().getColor(R.color.polling_red) : context.getResources().getColor(R.color.polling_green));
        } else {
            h.tv_day_of_week.setTextColor(context.getResources().getColor(R.color.black));
            h.tv_day_of_week.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // The event list is rebuilt from scratch on each bind. The colour code passed is 1 for
        // activities, 2 for other activities and 3 for events; calendar events pass no id or code
        // but do pass their input time.
        if (item.isOccupied()) {
            h.ll_event.removeAllViews();

            for (EventActivityItem block : item.getActivities()) {
                addEventView(h.ll_event, block.getTitle(), String.valueOf(block.getId()), "1", null);
            }

            for (EventActivityItem block : item.getOtherActivities()) {
                addEventView(h.ll_event, block.getTitle(), String.valueOf(block.getId()), "2", null);
            }

            for (EventModel block : item.getEvents()) {
                addEventView(h.ll_event, block.getTitle(), String.valueOf(block.getId()), "3", null);
            }

            for (CalendarEventBase block : item.getCalendarEvents()) {
                Logger.debug("addPollingEventView called , title : " + block.getTitle() + " , date : " + item.getDate().getTime().toString());
                addEventView(h.ll_event, block.getTitle(), null, null, block.getInputTime());
            }

            h.tv_status.setTextColor(context.getResources().getColor(R.color.black));
            // The count is the number of event views just added; for example, two activities and
            // one calendar event give 3.
            h.tv_status.setText(String.format(Locale.getDefault(), context.getString(R.string.create_pick_a_date_select_date_occupied), h.ll_event.getChildCount()));
            h.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_arrow, 0);
            h.ll_view_occupied_date.setVisibility(View.VISIBLE);
            // The list starts hidden, and the expand or collapse call then sets both the list and
            // its container from expandedItems. A collapsed row therefore hides the container that
            // was shown on the line above.
            h.ll_event.setVisibility(View.GONE);

            if (expandedItems.contains(items.get(position))) {
                expandOccupiedDate(h.tv_status, h.ll_event, h.ll_view_occupied_date, h.rl_date);
            } else {
                collapseOccupiedDate(h.tv_status, h.ll_event, h.ll_view_occupied_date);
            }
        } else {
            h.tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            h.tv_status.setText(context.getString(R.string.create_pick_a_date_select_date_available));
            // Leaving no child views makes a status tap do nothing for free dates, since the click
            // handler checks the child count.
            h.ll_event.removeAllViews();
        }

        if (showParticipants) {
            h.tv_picked_count.setVisibility(View.VISIBLE);
            h.view_picked_count_divider.setVisibility(View.VISIBLE);
            h.tv_picked_count.setText(String.format(Locale.getDefault(), context.getString(R.string.pick_a_date_participant_list_picked), item.getVoters().size()));
        } else {
            h.tv_picked_count.setVisibility(View.GONE);
            h.view_picked_count_divider.setVisibility(View.GONE);
        }

        if (showParticipants) {
            ArrayList<Object> list = new ArrayList<>();
            list.addAll(item.getVoters());
            // Voter icons are shown without names, at most five per row.
            h.view_voted_list.setShowNames(false);
            h.view_voted_list.setMaxRowItem(5);
            h.view_voted_list.setItems(list);
            h.view_voted_list.setVisibility(View.VISIBLE);
        }

        if (showParticipants) {
            // A none row that nobody voted for hides its info area. INVISIBLE rather than GONE
            // keeps the space it takes.
            if (item.getDate() == null && (item.getVoters() == null || item.getVoters().size() == 0)) {
                h.ll_info.setVisibility(View.INVISIBLE);
            } else {
                h.ll_info.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds one row through ButterKnife. Its click handler is an inner-class method, so it can
     * reach the adapter's lists and listener.
     */
    class PollingDateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_month)
        CustomTextView tv_month;
        @BindView(R.id.tv_day)
        CustomTextView tv_day;
        @BindView(R.id.tv_day_of_week)
        CustomTextView tv_day_of_week;
        @BindView(R.id.tv_none_of_the_above)
        CustomTextView tv_none_of_the_above;
        @BindView(R.id.tv_status)
        CustomTextView tv_status;
        @BindView(R.id.tv_picked_count)
        CustomTextView tv_picked_count;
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

        public PollingDateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_check, R.id.tv_status, R.id.view_voted_list})
        void onViewClicked(View view) {
            // A click can arrive while the row has no adapter position, for example during removal
            // or a pending update, so it is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            PollingDateOption item = items.get(getAdapterPosition());
            int index;
            switch (view.getId()) {
            case R.id.tv_status:
                // Only rows with events can expand. The toggle changes the views directly and
                // records the state so a later rebind reproduces it.
                if (ll_event.getChildCount() > 0) {
                    if (expandedItems.contains(item)) {
                        collapseOccupiedDate(tv_status, ll_event, ll_view_occupied_date);
                        expandedItems.remove(item);
                    } else {
                        expandOccupiedDate(tv_status, ll_event, ll_view_occupied_date, rl_date);
                        expandedItems.add(item);
                    }
                }
                break;
            case R.id.view_voted_list:
                if (listener != null) {
                    listener.onVotedListClicked(getAdapterPosition());
                }
                break;
            case R.id.iv_check:
                // Keeps none-of-the-above exclusive. Tapping the unselected none row clears every
                // pick and redraws all rows; tapping a dated row while none is selected drops none
                // and redraws that row. For example, with {None} selected, tapping row 0 leaves
                // {row 0}; with {row 0, row 2}, tapping None leaves {None}.
                index = findNoneOfTheAboveIndex();
                if (index != -1) {
                    if (!selectedItems.contains(item) && getAdapterPosition() == index) {
                        selectedItems.clear();
                        notifyDataSetChanged();
                    } else if (selectedItems.contains(items.get(index)) && getAdapterPosition() != index) {
                        selectedItems.remove(items.get(index));
                        notifyItemChanged(index);
                    }
                }

                // The tapped option then toggles. Tapping the already selected none row just
                // deselects it, leaving nothing picked.
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }

                // Redraws the tapped row and lets the host react, for example by enabling or
                // disabling its confirm button.
                notifyItemChanged(getAdapterPosition());
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                break;
            }
        }
    }

    /**
     * isOthers true means the none row. It shows only its label and hides the date texts and the
     * status, so no status tap is possible there.
     */
    private void toggleDateViews(PollingDateViewHolder holder, boolean isOthers) {
        holder.tv_day.setVisibility(isOthers ? View.GONE : View.VISIBLE);
        holder.tv_month.setVisibility(isOthers ? View.GONE : View.VISIBLE);
        holder.tv_day_of_week.setVisibility(isOthers ? View.GONE : View.VISIBLE);
        holder.tv_status.setVisibility(isOthers ? View.GONE : View.VISIBLE);
        holder.tv_none_of_the_above.setVisibility(isOthers ? View.VISIBLE : View.GONE);
    }

    private void expandOccupiedDate(TextView tv, LinearLayout lv, LinearLayout ll, RelativeLayout rl) {
        lv.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_withdraw_arrow, 0);
        // Asks the date block to lay out again after the panel below it changed size.
        rl.requestLayout();
    }

    private void collapseOccupiedDate(TextView tv, LinearLayout lv, LinearLayout ll) {
        lv.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_btn_dropdown_arrow, 0);
    }

    /**
     * calendarId, color and inputTime may be null depending on the source; they are passed through
     * unchanged.
     */
    private void addEventView(LinearLayout parent, String title, String calendarId, String color, String inputTime) {
        PollingListEventView view = new PollingListEventView(context);
        view.setEventData(title, calendarId, color, inputTime);
        parent.addView(view);
    }

    /**
     * Replaces the whole selection. With participants, given option ids select exactly those
     * options, and none is never auto-picked even if no id matched; without ids, every free dated
     * option is picked. Without participants, forceSelect picks the free dated options, and
     * otherwise every option is picked, including occupied ones and the none row.
     */
    public void updateSelection(ArrayList<String> idList, boolean forceSelect) {
        selectedItems.clear();

        boolean selectNone = true;
        if (showParticipants) {
            if (idList != null && idList.size() > 0) {
                // 如果有 option id , 優先選取 option id, 不可選 None of the above
                for (PollingDateOption item : items) {
                    if (idList.contains(item.getOptionId())) {
                        selectedItems.add(item);
                    }
                }
                selectNone = false;
            } else {
                // 無 option id , 預設選取所有可用時間
                for (PollingDateOption item : items) {
                    if (!item.isOccupied() && item.getDate() != null) {
                        selectedItems.add(item);
                    }
                }
            }
        } else {
            if (forceSelect) {
                // 此時只選取可行時間 (非沒空且非 None of the above)
                for (PollingDateOption item : items) {
                    if (!item.isOccupied() && item.getDate() != null) {
                        selectedItems.add(item);
                    }
                }
            } else {
                selectedItems.addAll(items);
                selectNone = false;
            }
        }

        // If the rules above picked nothing, the none row is selected when one exists, for example
        // when every date is occupied.
        if (selectNone && selectedItems.size() == 0) {
            // none of the above
            int index = findNoneOfTheAboveIndex();
            if (index != -1) {
                selectedItems.add(items.get(index));
            }
        }

        // Rebinds every row to show the new selection. updateSelection does not call
        // onSelectionChanged.
        notifyItemRangeChanged(0, items.size());
    }

    public ArrayList<PollingDateOption> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Searches from the end and returns the last option with a null date, or -1 when there is
     * none. Only that option is treated as none-of-the-above by the selection rules.
     */
    private int findNoneOfTheAboveIndex() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getDate() == null) {
                return i;
            }
        }

        return -1;
    }
}
