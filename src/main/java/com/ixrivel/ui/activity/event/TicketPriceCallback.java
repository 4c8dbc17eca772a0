/*
 * Applies the ticket price fetched for a chosen date to SelectEventActivity. A null or negative
 * price marks the date sold out; otherwise the total is rebased to the new price, the WiFi add-on
 * restarts empty, and the dates and go and back times are recomputed before nearby hotels are
 * requested.
 */
package com.ixrivel.ui.activity.event;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TicketPriceBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.WifiListAdapter;
import com.ixrivel.utils.CalendarHelper;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * callbacks from getTicketPrice
 * @see SelectEventActivity
 */
class TicketPriceCallback extends BaseCallback<TicketPriceBean> {
    /**
     * The date this price was requested for, used to build the date strings once the price
     * arrives.
     */
    final int year;
    final SelectEventActivity activity;
    final int month;
    final int day;

    TicketPriceCallback(SelectEventActivity owner, BaseActivity base, int selectedYear, int selectedMonth, int selectedDay) {
        super(base);
        activity = owner;
        year = selectedYear;
        month = selectedMonth;
        day = selectedDay;
    }

    @Override
    public void onAPISuccess(TicketPriceBean result) {
        // Sold out leaves the total, prices and dates untouched and only blocks ordering through
        // canOrder.
        if (result.getPrice() == null || result.getPrice() < 0.0) {
            DialogUtils.showToast(activity, "門票已售罄");
            activity.canOrder = false;
        } else {
            activity.ll_month_show.setVisibility(View.GONE);
            activity.canOrder = true;
            activity.currency = PriceFormatter.getCurrencySymbol((String) result.getCurrency());
            // remove the previous tickets and add-ons from the total
            activity.addPrice("-" + (Double.parseDouble(activity.unitPrice) * activity.ticketCount + activity.wifiPrice));
            // * Ticket selection handling
            activity.unitPrice = result.getPrice() + "";
            // Worked example: unitPrice 100, ticketCount 2 and wifiPrice 30 remove 230; a new
            // price of 120 then adds 240, so the total rises by 10. unitPrice must parse as a
            // number for the removal step.
            activity.tv_ticket_price.setText(activity.currency + activity.unitPrice);
            // handle the new ticket price and quantity 
            activity.addPrice(String.valueOf(result.getPrice() * activity.ticketCount));
            // * WiFi rental handling
            activity.wifiSelected = false;
            // wifiPrice is zeroed only after its old amount left the total above, so add-ons
            // restart from nothing.
            activity.iv_selete_wifi.setImageResource(R.drawable.no_selete_the_type);
            activity.rl_wifi_model.setVisibility(View.GONE);
            activity.ll_wifi_agress.setVisibility(View.GONE);
            activity.wifiPrice = 0.0;
            // * Setup the wifi lookup
            activity.wifiEggList = result.getWifi_egg();
            // Each later add or remove goes through AddOrReduceListener into wifiPrice and the
            // total.
            activity.extraAdapter = new WifiListAdapter(activity, activity.wifiEggList, new AddOrReduceListener(this));
            activity.rv_wifi.setLayoutManager(new LinearLayoutManager(activity));
            activity.rv_wifi.setAdapter(activity.extraAdapter);
            // End of WiFi handling
            activity.monthVisible = false;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Month and day are not zero-padded, which SimpleDateFormat still parses with
                // yyyy-MM-dd.
                activity.startDateStr = year + "-" + month + "-" + day;
                activity.dateApi = year + "-" + month + "-" + day;
                activity.startDate = sdf.parse(activity.startDateStr);
                activity.tv_date.setText(DateFormats.formatDate(activity.startDate));
                activity.tv_selete_time_start.setText(DateFormats.formatMonthDayPadded(activity.startDate));
                activity.endDateStr = activity.formatDateOffset(year, month, day);
                activity.endDate = sdf.parse(activity.endDateStr);
                activity.tv_selete_time_end.setText(DateFormats.formatMonthDayPadded(activity.endDate));
                Date tempDate = sdf.parse(activity.startDateStr);
                Calendar dateA = Calendar.getInstance();
                Calendar datB = Calendar.getInstance();
                // one hour from now, seconds cleared
                datB.set(dateA.get(Calendar.YEAR), dateA.get(Calendar.MONTH), dateA.get(Calendar.DAY_OF_MONTH), dateA.get(Calendar.HOUR_OF_DAY) + 1, dateA.get(Calendar.MINUTE), 0);
                String WeekTime1 = CalendarHelper.formatDateWithWeekday(activity, datB.getTime());
                String WeekTime2 = CalendarHelper.formatDateWithWeekday(activity, tempDate);
                // The same formatted day means go and back start one hour from now; any other day
                // starts at the selected date's midnight.
                if (WeekTime1.equals(WeekTime2)) {
                    activity.goTime = datB.getTime();
                    activity.backTime = datB.getTime();
                } else {
                    activity.goTime = tempDate;
                    activity.backTime = tempDate;
                }
                activity.requestHotelNearby();
            } catch (Exception e) {
                // Any failure skips the rest of this block, including the hotel request, and is
                // only printed.
                e.printStackTrace();
            }

                // Runs even after a failure, taking whatever tv_date shows then.
                activity.orderDetail.time = activity.tv_date.getText().toString();

        }
    }
}
