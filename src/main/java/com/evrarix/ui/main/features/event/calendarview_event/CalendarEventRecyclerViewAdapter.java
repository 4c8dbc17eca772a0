/*
 * Supplies a RecyclerView that shows one day. Position 0 is an almanac header built from a
 * CalendarDayInfo, and each later position is one EventInfo row, so the count is the number of
 * events plus one. getItemViewType maps position 0 to type 0 and every other position to type 1.
 * onCreateViewHolder picks the remark or event layout from that type, and onBindViewHolder fills
 * whatever views that row has through one shared holder class. Whether the almanac is expanded is
 * read from and written to SessionManager, not kept in the adapter. A click on any row reports its
 * adapter position to the listener.
 */
package com.evrarix.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.CalendarDayInfo;
import com.evrarix.model.EventInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarEventRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {

    /**
     * Used to resolve strings, to format date ranges and to build the lunar text.
     */
    private Context context;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnItemClickListener listener;

    /**
     * Header data. It must be non-null whenever position 0 is bound, because almanac.date is read
     * without a null check on almanac.
     */
    private CalendarDayInfo almanac;
    /**
     * Event i is shown at position i + 1. The list must be non-null, because getItemCount calls
     * size() on it.
     */
    private List<EventInfo> events;
    private ArrayList<Object> items = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * When 0, the expand arrow is hidden and header clicks do not toggle. Any other value enables
     * both.
     */
    private int showMode;

    /**
     * Stores the references it is given. The events list is kept as passed, so changes made to it
     * elsewhere show up on the next bind.
     */
    public CalendarEventRecyclerViewAdapter(Context context, RecyclerView recyclerView, CalendarDayInfo almanac, List<EventInfo> events, OnItemClickListener listener, int showMode) {
        super();
        this.context = context;
        this.recyclerView = recyclerView;
        this.almanac = almanac;
        this.events = events;
        this.listener = listener;
        this.showMode = showMode;

    }

    /**
     * Swaps the list and redraws every row, header included. Passing null makes the next
     * getItemCount throw.
     */
    public void setEvents(List<EventInfo> events) {
        this.events = events;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws every row, although only the header reads the almanac.
     */
    public void setAlmanac(CalendarDayInfo almanac) {
        this.almanac = almanac;
        this.notifyDataSetChanged();
    }

    @Override
    public void setItems(ArrayList<Object> items){
        this.items = items;
        this.notifyDataSetChanged();
    }


    /**
     * Type 0 inflates the header (remark) layout and type 1 inflates the event layout. Both are
     * wrapped in the same holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        switch (viewType) {
            case 0:
                layout = R.layout.item_calendar_event_remark;
                break;
            case 1:
                layout = R.layout.item_calendar_event;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ActivityMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-derives the type from the position, so position 0 always takes the header branch.
        final int viewType = getItemViewType(position);
        // The cast holds because onCreateViewHolder creates only ActivityMainViewHolder.
        final ActivityMainViewHolder viewHolder = (ActivityMainViewHolder) holder;
        if(viewType == 0) {
            // Without a date, the header views are not touched and keep their inflated or
            // previously bound state.
            if(almanac.date != null){

                // Visibility is reapplied from the stored state on each bind, so a recycled header
                // matches the last toggle.
                if(SessionManager.isAlmanacExpanded()){
                    viewHolder.ll_appropriate.setVisibility(View.VISIBLE);
                    viewHolder.ll_avoid.setVisibility(View.VISIBLE);
                    viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_up);
                }else{
                    viewHolder.ll_appropriate.setVisibility(View.GONE);
                    viewHolder.ll_avoid.setVisibility(View.GONE);
                    viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_down);
                }

                if(showMode == 0){
                    viewHolder.iv_is_show.setVisibility(View.GONE);
                }else{
                    viewHolder.iv_is_show.setVisibility(View.VISIBLE);
                }

                // A new listener is set on each bind so that it captures this holder.
                viewHolder.ll_is_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In mode 0 a click is ignored. Otherwise the click flips both panels,
                        // saves the new state and swaps the arrow, all in one step.
                        if(showMode != 0){
                            if(SessionManager.isAlmanacExpanded()){
                                viewHolder.ll_appropriate.setVisibility(View.GONE);
                                viewHolder.ll_avoid.setVisibility(View.GONE);
                                SessionManager.setAlmanacExpanded(false);
                                viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_down);
                            }else{
                                viewHolder.ll_appropriate.setVisibility(View.VISIBLE);
                                viewHolder.ll_avoid.setVisibility(View.VISIBLE);
                                SessionManager.setAlmanacExpanded(true);
                                viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_up);

                            }
                        }
                    }
                });

                // The festival row is shown only when there is festival text. GONE removes its
                // space entirely.
                if (!TextUtils.isEmpty(almanac.festival)) {
                    viewHolder.tv_festival.setText(almanac.festival);
                    viewHolder.ll_festival.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_festival.setVisibility(View.GONE);
                }

                // Strip the leading zero from single-digit days
                String monthDay = DateUtil.formatMonthDay(almanac.date);
                // Rule: when 月 is present, 日 must follow it and the text between them must be
                // numeric, or substring or parseInt throws. For "03月05日", dayOfMonth is "05"
                // (below 10), year is "03月", the zero is removed to give "5", and the text shown
                // is "03月5日". A day such as "12" is shown unchanged.
                if (monthDay.contains("月")) {
                    String dayOfMonth = monthDay.substring(monthDay.indexOf("月") + 1, monthDay.indexOf("日"));
                    if (Integer.parseInt(dayOfMonth) < 10) {
                        String year = monthDay.substring(0, monthDay.indexOf("月") + 1);
                        String month = dayOfMonth;
                        String day = "";
                        if (month.contains("0")) {
                            day = month.replace("0", "");
                        } else {
                            day = month;
                        }
                        day = day + "日";
                        viewHolder.tv_date_month_day.setText(year + day);
                    } else {
                        String year = monthDay.substring(0, monthDay.indexOf("月") + 1);
                        String day = dayOfMonth;
                        day = day + "日";
                        viewHolder.tv_date_month_day.setText(year + day);
                    }
                } else {
                    // Without 月, only a single leading "0" is dropped. For example, "05" becomes
                    // "5". An empty string would throw on substring.
                    if("0".equals(monthDay.substring(0, 1))){
                        viewHolder.tv_date_month_day.setText(monthDay.substring(1));
                    }else{
                        viewHolder.tv_date_month_day.setText(monthDay);
                    }


                }

                viewHolder.tv_week.setText(DateUtil.formatWeekday(almanac.date));
                viewHolder.tv_appropriate.setText(almanac.appropriate);

                viewHolder.tv_avoid.setText(almanac.avoid);

                // Lunar text is set only when the header has that view. The first three entries of
                // the parts array are passed to getLunarText.
                if(viewHolder.tv_lunar != null){
                    int[] dateStr =  AlbumSelectionListener.toDateParts(almanac.date);
                    String desc = DateTimeCalculator.getLunarText(context, dateStr[0], dateStr[1], dateStr[2]);
                    viewHolder.tv_lunar.setText(desc);
                }
            }

        }else{

            // With an empty list, getItemCount is 1, so no event row is ever bound here.
            if (events != null && events.size() > 0) {
                // Position 0 is the almanac header
                EventInfo event = events.get(position - 1);
                viewHolder.tv_event_name.setText(event.name);
                viewHolder.tv_address.setText(event.address);
                // Shows the translated placeholder when the address is empty or is the literal
                // text "null".
                viewHolder.tv_address.setText(!TextUtils.isEmpty(event.address) && !event.address.equals("null") ? event.address : context.getString(R.string.event_detail_tbc));

                String event_type = event.type;

                // The arrow is set in both branches because holders are recycled and may still
                // show an earlier row's state.
                if ("device_calendar".equals(event_type)) {
                    viewHolder.right_arrow_iv.setVisibility(View.GONE);

                } else {
                    viewHolder.right_arrow_iv.setVisibility(View.VISIBLE);


                }
                // Only the last event row shows the divider. For example, with 3 events the rows
                // sit at positions 1 to 3 and the divider appears at position 3.
                if (position == events.size()) {
                    viewHolder.v_divider.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.v_divider.setVisibility(View.GONE);
                }

                // replyStatus must be a numeric string, or parseInt throws. Any value above zero
                // shows the confirm icon: "0" hides it and "2" shows it.
                if ("public_event".equals(event_type)) {
                    viewHolder.ll_address.setVisibility(View.VISIBLE);
                    String dateStr = DateUtil.formatDateRange(context, event.startTime, event.endTime, 1);
                    viewHolder.tv_date.setText(dateStr);
                    ImageLoader.load(viewHolder.iv_banner_image, event.imageUrl, R.drawable.general_default_image);
                    String is_reply = event.replyStatus;
                    if (Integer.parseInt(is_reply) > 0) {
                        viewHolder.iv_is_confirm.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_is_confirm.setVisibility(View.GONE);
                    }
                } else if ("todo_list".equals(event_type)) {
                    viewHolder.ll_address.setVisibility(View.GONE);
                    viewHolder.iv_is_confirm.setVisibility(View.GONE);
                    Date date = DateUtil.parseDate(event.startTime);
                    String week = DateUtil.formatDate(date);
                    viewHolder.tv_date.setText(week);
                    ImageLoader.load(viewHolder.iv_banner_image, event.imageUrl, R.drawable.event_icon_to_do_list);
                } else if ("device_calendar".equals(event_type)) {
                    String address = event.address;
                    viewHolder.right_arrow_iv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(address)) {
                        viewHolder.tv_address.setText(address);
                        viewHolder.ll_address.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ll_address.setVisibility(View.GONE);
                    }

                    viewHolder.iv_is_confirm.setVisibility(View.GONE);
                    try {
                        String dateStr = DateUtil.formatDateRange(context, event.startTime, event.endTime, 1);
                        viewHolder.tv_date.setText(dateStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader.load(viewHolder.iv_banner_image, event.imageUrl, R.drawable.event_icon_sync_calendar_event);
                } else {
                    viewHolder.ll_address.setVisibility(View.VISIBLE);
                    String dateStr = DateUtil.formatDateRange(context, event.startTime, event.endTime, 1);
                    viewHolder.tv_date.setText(dateStr);
                    ImageLoader.load(viewHolder.iv_banner_image, event.imageUrl, R.drawable.general_default_image);
                    String is_reply = event.replyStatus;
                    if ("2".equals(is_reply)) {
                        viewHolder.iv_is_confirm.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_is_confirm.setVisibility(View.GONE);
                    }

                }
            }
        }

    }

    /**
     * One header row plus one row per event, so an empty list still shows the header.
     */
    @Override
    public int getItemCount() {
        return events.size() + 1;
    }


    /**
     * Only position 0 is the header type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 0;
        }else{
            return 1;
        }
    }


    public class ActivityMainViewHolder extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.tv_date_month_day) TextView tv_date_month_day;
        @Nullable @BindView(R.id.tv_festival) TextView tv_festival;
        @Nullable @BindView(R.id.tv_avoid) TextView tv_avoid;
        @Nullable @BindView(R.id.ll_festival) LinearLayout ll_festival;
        @Nullable @BindView(R.id.ll_is_show) LinearLayout ll_is_show;
        @Nullable @BindView(R.id.tv_week) TextView tv_week;

        @Nullable @BindView(R.id.tv_appropriate) TextView tv_appropriate;
        @Nullable @BindView(R.id.ll_appropriate) LinearLayout ll_appropriate;
        @Nullable @BindView(R.id.ll_avoid) LinearLayout ll_avoid;
        @Nullable @BindView(R.id.tv_header) TextView tv_header;

        @Nullable @BindView(R.id.tv_event_name) TextView tv_event_name;
        @Nullable @BindView(R.id.ll_address) LinearLayout ll_address;
        @Nullable @BindView(R.id.iv_is_confirm) ImageView iv_is_confirm;
        @Nullable @BindView(R.id.iv_banner_image) ImageView iv_banner_image;
        @Nullable @BindView(R.id.right_arrow_iv) ImageView right_arrow_iv;
        @Nullable @BindView(R.id.iv_is_show) ImageView iv_is_show;
        @Nullable @BindView(R.id.tv_date) TextView tv_date;
        @Nullable @BindView(R.id.tv_address) TextView tv_address;
        @Nullable @BindView(R.id.tv_lunar) TextView tv_lunar;
        @Nullable @BindView(R.id.v_divider) View v_divider;

        public ActivityMainViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated binding class above.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // During layout changes getAdapterPosition can return
                        // RecyclerView.NO_POSITION (-1). The header is position 0, so event i
                        // arrives as i + 1.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }

}
