/*
 * Feeds a RecyclerView with one header row followed by one row per calendar event, so position 0
 * is the header and position p shows events.get(p - 1). Both row kinds use the same holder, whose
 * views are all optional. The header binds date, festival, lunar text and the collapsible
 * appropriate/avoid panels from headBean, while event rows vary their details by the event's
 * typeName. setEvents and setHeadMes swap the data and trigger a full rebind, and the header's
 * expand state lives in UserSession so it survives rebinding.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.EventBean;
import com.ixrivel.model.EventHeadMesBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarEventRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {
    private ArrayList<Object> items = new ArrayList<>();

    private Context context;
    RecyclerView recyclerView;
    /**
     * Source for the header row. It must be non-null whenever position 0 is bound, because its
     * date is read without a null check on the bean itself.
     */
    private EventHeadMesBean headBean;
    /**
     * Must be non-null, because getItemCount dereferences it before any null check.
     */
    private List<EventBean> events;
    private OnItemClickListener listener;
    /**
     * A value of 0 hides the header's expand arrow and makes its toggle do nothing; any other
     * value enables toggling.
     */
    private int showMode;

    public CalendarEventRecyclerViewAdapter(Context context, RecyclerView recyclerView, EventHeadMesBean headBean, List<EventBean> events, OnItemClickListener listener, int showMode) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.headBean = headBean;
        this.events = events;
        this.listener = listener;
        this.showMode = showMode;
    }

    /**
     * Replaces the list and rebinds every row, the header included, since notifyDataSetChanged
     * does not tell rows apart.
     */
    public void setEvents(List<EventBean> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public void setHeadMes(EventHeadMesBean headBean) {
        this.headBean = headBean;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layout = 0;
        // getItemViewType produces only 0 and 1: 0 selects the header layout and 1 the event
        // layout.
        switch (viewType) {
            case 0:
                layout = R.layout.item_calendar_event_remark;
                break;
            case 1:
                layout = R.layout.item_calendar_event;
                break;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ActivityMainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // The cast holds because onCreateViewHolder creates only ActivityMainViewHolder instances.
        final ActivityMainViewHolder viewHolder = (ActivityMainViewHolder) holder;
        if (type == 0) {
            // Without a date the header is left untouched, so a recycled header keeps whatever it
            // showed before.
            if (headBean.date != null) {
                // Panel visibility follows the saved flag on every bind, even when showMode is 0
                // and the arrow is hidden.
                if (UserSession.isAppropriateExpanded()) {
                    viewHolder.ll_appropriate.setVisibility(View.VISIBLE);
                    viewHolder.ll_avoid.setVisibility(View.VISIBLE);
                    viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_up);
                } else {
                    viewHolder.ll_appropriate.setVisibility(View.GONE);
                    viewHolder.ll_avoid.setVisibility(View.GONE);
                    viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_down);
                }

                if (showMode == 0) {
                    viewHolder.iv_is_show.setVisibility(View.GONE);
                } else {
                    viewHolder.iv_is_show.setVisibility(View.VISIBLE);
                }
                // A new listener replaces the previous one on each bind. It reads and flips the
                // UserSession flag itself, so the saved state and the visible panels stay in step.
                viewHolder.ll_is_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showMode != 0) {
                            if (UserSession.isAppropriateExpanded()) {
                                viewHolder.ll_appropriate.setVisibility(View.GONE);
                                viewHolder.ll_avoid.setVisibility(View.GONE);
                                UserSession.setAppropriateExpanded(false);
                                viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_down);
                            } else {
                                viewHolder.ll_appropriate.setVisibility(View.VISIBLE);
                                viewHolder.ll_avoid.setVisibility(View.VISIBLE);
                                UserSession.setAppropriateExpanded(true);
                                viewHolder.iv_is_show.setImageResource(R.drawable.calendar_m_up);

                            }
                        }
                    }
                });

                // An empty or null festivals value hides the whole festival row instead of showing
                // a blank label.
                if (!TextUtils.isEmpty(headBean.festivals)) {
                    viewHolder.tv_festival.setText(headBean.festivals);
                    viewHolder.ll_festival.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_festival.setVisibility(View.GONE);

                }

                String monthDay = DateUtil.formatMonthDay(headBean.date);
                // Only the day part between 月 and 日 loses its leading zero. For example, 12月05日
                // gives s = 05, and parseInt gives 5 < 10, so the text becomes 12月5日; a day of 10
                // or more is copied unchanged. The text must contain 日 after 月 with digits between
                // them, or substring or parseInt throws.
                if (monthDay.contains("月")) {

                    String s = monthDay.substring(monthDay.indexOf("月") + 1, monthDay.indexOf("日"));
                    if (Integer.parseInt(s) < 10) {
                        monthDay = monthDay.substring(0, monthDay.indexOf("月") + 1) + s.replace("0", "") + "日";
                    } else {
                        monthDay = monthDay.substring(0, monthDay.indexOf("月") + 1) + s + "日";
                    }

                    viewHolder.tv_date_month_day.setText(monthDay);
                } else {
                    // Without 月, the string changes only if it starts with '0', and then only that
                    // leading '0' is removed.
                    if ("0".equals(monthDay.substring(0, 1))) {
                        monthDay = monthDay.substring(1);
                    }
                    viewHolder.tv_date_month_day.setText(monthDay);
                }

                viewHolder.tv_week.setText(DateUtil.formatWeekday(headBean.date));
                viewHolder.tv_appropriate.setText(headBean.appropriate);
                viewHolder.tv_avoid.setText(headBean.avoid);

                // 農曆顯示
                if (viewHolder.tv_lunar != null) {
                    // Only the first three entries of the returned array are used, and they are
                    // passed in order to buildLunarLabel.
                    int[] lunar = DateFields.toLunarFields(headBean.date);
                    String lunarText = CalendarLabelHelper.buildLunarLabel(
                            context, lunar[0], lunar[1], lunar[2]);
                    viewHolder.tv_lunar.setText(lunarText);
                }
            }
        } else {
            // An empty or null list leaves the event row unbound rather than indexing out of
            // range.
            if (events == null || events.size() <= 0) {
                return;
            }
            // Position 0 is the header, so event rows are shifted by one: position 1 shows
            // events.get(0).
            EventBean bean = events.get(position - 1);
            viewHolder.tv_event_name.setText(bean.name);
            viewHolder.tv_address.setText(bean.address);
            // This second setText replaces the one above. An empty or null address, or the literal
            // text "null", shows the event_detail_tbc string instead.
            viewHolder.tv_address.setText(!TextUtils.isEmpty(bean.address) && !bean.address.equals("null") ?
                    bean.address : context.getString(R.string.event_detail_tbc));
            String typeName = bean.typeName;

            if ("device_calendar".equals(typeName)) {

                viewHolder.right_arrow_iv.setVisibility(View.GONE);
            } else {

                viewHolder.right_arrow_iv.setVisibility(View.VISIBLE);
            }

            // True only for the last event row. With 3 events, rows 1 to 3 exist and only row 3
            // shows the divider.
            if (position == events.size()) {
                viewHolder.v_divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.v_divider.setVisibility(View.GONE);
            }
            // Each branch sets ll_address, iv_is_confirm, tv_date and the banner, so a recycled
            // row does not keep state from another type.
            if ("public_event".equals(typeName)) {
                viewHolder.ll_address.setVisibility(View.VISIBLE);
                viewHolder.tv_date.setText(DateUtil.formatTimeRange(context,
                        bean.start_datetime, bean.end_datetime, 1));
                ImageLoader.loadWithPlaceholder(viewHolder.iv_banner_image, bean.banner_image_url, R.drawable.general_default_image);
                // status must be numeric text, because non-numeric text makes parseInt throw. Any
                // value above 0 shows the confirm mark.
                if (Integer.parseInt(bean.status) > 0) {
                    viewHolder.iv_is_confirm.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_is_confirm.setVisibility(View.GONE);
                }
            } else if ("todo_list".equals(typeName)) {
                viewHolder.ll_address.setVisibility(View.GONE);
                viewHolder.iv_is_confirm.setVisibility(View.GONE);
                // To-do rows show only the start time; end_datetime is not read.
                Date date = DateUtil.parseDate(bean.start_datetime);
                viewHolder.tv_date.setText(DateUtil.formatTime(date));
                ImageLoader.loadWithPlaceholder(viewHolder.iv_banner_image, bean.banner_image_url, R.drawable.event_icon_to_do_list);
            } else if ("device_calendar".equals(typeName)) {



                // Here the raw address is used, so it overwrites the TBC text set above. Only an
                // empty or null address hides the row.
                final String addr = bean.address;
                viewHolder.right_arrow_iv.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(addr)) {
                    viewHolder.tv_address.setText(addr);
                    viewHolder.ll_address.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_address.setVisibility(View.GONE);
                }

                viewHolder.iv_is_confirm.setVisibility(View.GONE);
                // A formatting error is only logged, and tv_date then keeps the text it had before
                // this bind.
                try {
                    viewHolder.tv_date.setText(DateUtil.formatTimeRange(context,
                            bean.start_datetime, bean.end_datetime, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageLoader.loadWithPlaceholder(viewHolder.iv_banner_image, bean.banner_image_url, R.drawable.event_icon_sync_calendar_event);
            } else {
                viewHolder.ll_address.setVisibility(View.VISIBLE);
                viewHolder.tv_date.setText(DateUtil.formatTimeRange(context,
                        bean.start_datetime, bean.end_datetime, 1));
                ImageLoader.loadWithPlaceholder(viewHolder.iv_banner_image, bean.banner_image_url, R.drawable.general_default_image);
                // Only the exact status text "2" shows the mark here, and a non-numeric status
                // does not throw.
                if ("2".equals(bean.status)) {
                    viewHolder.iv_is_confirm.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_is_confirm.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header; for example, 4 events give 5 rows.
        return events.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    public class ActivityMainViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_date_month_day)
        TextView tv_date_month_day;

        @Nullable
        @BindView(R.id.tv_festival)
        TextView tv_festival;

        @Nullable
        @BindView(R.id.tv_avoid)
        TextView tv_avoid;

        @Nullable
        @BindView(R.id.ll_festival)
        LinearLayout ll_festival;

        @Nullable
        @BindView(R.id.ll_is_show)
        LinearLayout ll_is_show;

        @Nullable
        @BindView(R.id.tv_week)
        TextView tv_week;

        @Nullable
        @BindView(R.id.tv_appropriate)
        TextView tv_appropriate;

        @Nullable
        @BindView(R.id.ll_appropriate)
        LinearLayout ll_appropriate;

        @Nullable
        @BindView(R.id.ll_avoid)
        LinearLayout ll_avoid;

        @Nullable
        @BindView(R.id.tv_header)
        TextView tv_header;

        @Nullable
        @BindView(R.id.tv_event_name)
        TextView tv_event_name;

        @Nullable
        @BindView(R.id.ll_address)
        LinearLayout ll_address;

        @Nullable
        @BindView(R.id.iv_is_confirm)
        ImageView iv_is_confirm;

        @Nullable
        @BindView(R.id.iv_banner_image)
        ImageView iv_banner_image;

        @Nullable
        @BindView(R.id.right_arrow_iv)
        ImageView right_arrow_iv;

        @Nullable
        @BindView(R.id.iv_is_show)
        ImageView iv_is_show;

        @Nullable
        @BindView(R.id.tv_date)
        TextView tv_date;

        @Nullable
        @BindView(R.id.tv_address)
        TextView tv_address;

        @Nullable
        @BindView(R.id.tv_lunar)
        TextView tv_lunar;

        @Nullable
        @BindView(R.id.v_divider)
        View v_divider;

        /**
         * Constructor
         *
         * @param v view
         */
        public ActivityMainViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through the generated binding, looking up views in this
            // row.
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The reported position counts the header, so the event index is position
                        // - 1. It can also be RecyclerView.NO_POSITION when the row is no longer
                        // bound to data.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

}
