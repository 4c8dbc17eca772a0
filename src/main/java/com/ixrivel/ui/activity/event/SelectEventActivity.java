/*
 * Lets the user configure one ticket type of an event: the date, ticket count and optional extras
 * (hotel rooms, WiFi devices, two car lists and a package transfer). It then hands the result to
 * CreateEventOrderActivity. onCreate reads the event and ticket type from the intent, builds the
 * visible rows and car adapters, and requests cart data. After that, button clicks, EventBus
 * events and network callbacks change the selection. Every change to an extra's cost goes through
 * addPrice, so totalPrice stays a running sum and is not recomputed from scratch. locationType,
 * pickerType and timePickerType record which field a shared location screen, option picker or time
 * dialog is currently serving.
 */
package com.ixrivel.ui.activity.event;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CarInfoJsonString;
import com.ixrivel.model.api.CarTypeListBean;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.model.api.OrderDetailInfoBean;
import com.ixrivel.model.api.PortList;
import com.ixrivel.model.api.TicketPriceBean;
import com.ixrivel.model.api.TicketPriceDetalBean;
import com.ixrivel.model.api.Types;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.model.event.GetLocationEvent;
import com.ixrivel.model.event.SetStarEndDateEvent;
import com.ixrivel.model.event.ToBookingEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.activity.SelectDateActivity;
import com.ixrivel.ui.activity.SelectLocationActivity;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.ui.adapter.HotelNearbyAdapter;
import com.ixrivel.ui.adapter.TotalPriceDetailAdapter;
import com.ixrivel.ui.adapter.WifiListAdapter;
import com.ixrivel.ui.view.DateSelecorView;
import com.ixrivel.ui.view.DateTimeSeletorView;
import com.ixrivel.utils.CalendarHelper;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all selection state as fields on the activity. Helper listeners and callbacks receive this
 * instance and read or write those fields directly.
 */
public class SelectEventActivity extends BaseActivity {


    @BindView(R.id.tv_ticket_type)
    TextView tv_ticket_type;
    @BindView(R.id.tv_selete_time_1)
    TextView tv_selete_time_1;
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;
    @BindView(R.id.tv_price_total2)
    TextView tv_price_total2;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_selete_time_2)
    TextView tv_selete_time_2;
    @BindView(R.id.ll_selete_hotel)
    LinearLayout ll_selete_hotel;
    @BindView(R.id.iv_selete_hotel)
    ImageView iv_selete_hotel;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rv_hotel)
    RecyclerView rv_hotel;
    @BindView(R.id.last_month_iv)
    ImageView last_month_iv;
    @BindView(R.id.next_month_iv)
    ImageView next_month_iv;
    @BindView(R.id.v_d1)
    View v_d1;
    @BindView(R.id.ll_selete_wifi)
    LinearLayout ll_selete_wifi;
    @BindView(R.id.iv_selete_wifi)
    ImageView iv_selete_wifi;
    @BindView(R.id.rl_wifi_model)
    RelativeLayout rl_wifi_model;
    @BindView(R.id.rv_wifi)
    RecyclerView rv_wifi;
    @BindView(R.id.ll_selete_taxi)
    LinearLayout ll_selete_taxi;
    @BindView(R.id.iv_selete_taxi)
    ImageView iv_selete_taxi;
    @BindView(R.id.ll_taxi_model)
    LinearLayout ll_taxi_model;
    @BindView(R.id.v_d2)
    View v_d2;
    @BindView(R.id.v_d3)
    View v_d3;
    /**
     * Number of tickets, mirrored in tv_num. initTicketUi resets it to the type's minimum, and the
     * add and reduce buttons keep it within the minimum and maximum limits.
     */
    int ticketCount = 1;
    /**
     * While true, tapping the month overlay does not close it.
     */
    boolean monthVisible = true;
    @BindView(R.id.ll_wifi_agress)
    LinearLayout ll_wifi_agress;
    @BindView(R.id.iv_wifi_agree)
    ImageView iv_wifi_agree;
    @BindView(R.id.ll_selete_time_1)
    LinearLayout ll_selete_time_1;
    @BindView(R.id.ll_go_address)
    LinearLayout ll_go_address;
    @BindView(R.id.ll_selete_time_2)
    LinearLayout ll_selete_time_2;
    @BindView(R.id.tv_time_remark)
    TextView tv_time_remark;
    @BindView(R.id.tv_go_address)
    TextView tv_go_address;
    @BindView(R.id.tv_back_address)
    TextView tv_back_address;
    @BindView(R.id.fr_selete_2)
    FrameLayout fr_selete_2;
    @BindView(R.id.tv_selete_2)
    TextView tv_selete_2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.iv_selete_hk_car)
    ImageView iv_selete_hk_car;
    @BindView(R.id.rv_car_type)
    RecyclerView rv_car_type;
    @BindView(R.id.rv_hk_car_type)
    RecyclerView rv_hk_car_type;
    @BindView(R.id.ll_car_price)
    LinearLayout ll_car_price;
    @BindView(R.id.ll_back_lo_la)
    LinearLayout ll_back_lo_la;
    @BindView(R.id.tv_car_price)
    TextView tv_car_price;
    @BindView(R.id.fl_selete_detail)
    FrameLayout fl_selete_detail;
    @BindView(R.id.ll_car_remarks)
    LinearLayout ll_car_remarks;
    @BindView(R.id.ll_hk_car_remarks)
    LinearLayout ll_hk_car_remarks;
    @BindView(R.id.tv_hk_car_remarks)
    TextView tv_hk_car_remarks;
    @BindView(R.id.tv_to_from)
    TextView tv_to_from;
    @BindView(R.id.tv_selete_time_start)
    TextView tv_selete_time_start;
    @BindView(R.id.tv_selete_time_end)
    TextView tv_selete_time_end;
    @BindView(R.id.edt_remark)
    EditText edt_remark;
    @BindView(R.id.tv_selete_car)
    TextView tv_selete_car;
    @BindView(R.id.tv_ticket_price)
    TextView tv_ticket_price;

    @BindView(R.id.rv_total_deatil)
    RecyclerView rv_total_deatil;
    @BindView(R.id.iv_show_deital)
    ImageView iv_show_deital;
    @BindView(R.id.ll_hotel_model)
    LinearLayout ll_hotel_model;
    @BindView(R.id.ll_hk_car_model)
    LinearLayout ll_hk_car_model;
    @BindView(R.id.tv_selete_1)
    TextView tv_selete_1;
    String currency;
    @BindView(R.id.ll_selete_date)
    LinearLayout ll_selete_date;
    @BindView(R.id.ll_selete_hk_car)
    LinearLayout ll_selete_hk_car;
    @BindView(R.id.ll_3car_model)
    LinearLayout ll_3car_model;
    @BindView(R.id.ll_3car_up_loc)
    LinearLayout ll_3car_up_loc;
    @BindView(R.id.tv_3car_up_loc)
    TextView tv_3car_up_loc;
    @BindView(R.id.ll_3car_back_loc)
    LinearLayout ll_3car_back_loc;
    @BindView(R.id.tv_3car_back_loc)
    TextView tv_3car_back_loc;
    @BindView(R.id.tv_3car_port)
    TextView tv_3car_port;
    @BindView(R.id.ll_3car_up_time)
    LinearLayout ll_3car_up_time;
    @BindView(R.id.tv_3car_up_time)
    TextView tv_3car_up_time;
    @BindView(R.id.ll_3car_back_time)
    LinearLayout ll_3car_back_time;
    @BindView(R.id.tv_3car_back_time)
    TextView tv_3car_back_time;
    @BindView(R.id.ll_month_show)
    LinearLayout ll_month_show;
    /**
     * Dates picked in the various dialogs. Each stays null until chosen, and the package checks in
     * the next-button handler rely on that null to detect a missing choice.
     */
    Date startDate,endDate,goTime,backTime,upDate,portGoDate,backDate;
    String startDateStr,endDateStr,dateApi;
    CarTypeAdapter carAdapter,hkCarAdapter;
    HotelNearbyAdapter hotelAdapter;
    WifiListAdapter extraAdapter;
    TotalPriceDetailAdapter totalDetailAdapter;
    @BindView(R.id.dateselecorview)
    DateSelecorView dateselecorview;
    /**
     * targetMonth is set two months after currentMonth, wrapping past December. nightCount is the
     * number of nights in the chosen stay.
     */
    int targetMonth, currentMonth,nightCount;
    long todayMillis;
    Dialog timeDialog;
    TextView dialogTitle;
    private String hkGoAddress, hkBackAddress;
    String packageTicketType;
    DateTimeSeletorView dateTimeSelector;
    com.bigkoo.pickerview.view.OptionsPickerView<Object> pickerView;
    TextView pickerTitle;
    /**
     * pickerType records which list the shared option picker shows: 1 is operators, 2 is cart
     * ports and 3 is package ports. timePickerType records which date field the shared time dialog
     * is editing (codes 3 to 7).
     */
    int pickerType,timePickerType;
    /**
     * WiFi terms start as agreed. All other flags start false, including canOrder, so the detail
     * panel and the next button do nothing until canOrder is set.
     */
    boolean wifiAgreed = true, wifiSelected, hotelSelected, taxiSelected,canOrder,hasPackage,hkCarSelected = false;
    /**
     * The cost of each extra, kept separately so its amount can be subtracted from totalPrice when
     * that extra is switched off or recalculated.
     */
    double hotelPrice,taxiPrice,wifiPrice,totalPrice;
    /**
     * unitPrice is a price string added to or subtracted from the total for each ticket change. It
     * starts at "0", so count changes add nothing until a price arrives.
     */
    String unitPrice="0",goCode,backCode;
    ArrayList<TicketPriceDetalBean> totalDetailList;
    ArrayList<TicketPriceDetalBean> carDetailList;
    List<HotelNearbyBean> hotelList;
    String goAddress,backAddress,cityCode,productType;
    EventDetailBean eventDetail;
    Types types;
    OrderDetailInfoBean orderDetail;
    List<CartInfoBean.PortListBean> cartPortList;
    List<PortList> portList;
    List<CartInfoBean.CarListBean> carGroupList;
    List<CarTypeListBean> carTypeList,hkCarTypeList;
    List<CartInfoBean.OperateListBean> operateList;
    List<TicketPriceBean.WifiEggBean> wifiEggList;
    /**
     * Index into portList for the package port. -1 means no port has been picked, which blocks
     * ordering for package tickets.
     */
    int portIndex=-1;
    @BindView(R.id.edt_3car_remark)
    EditText edt_3car_remark;
    @BindView(R.id.tv_3car_up_time_remark)
    TextView tv_3car_up_time_remark;
    @BindView(R.id.ll_remarl_car)
    LinearLayout ll_remarl_car;

    /**
     * True only when the second car option is switched on, a back address has been chosen and at
     * least one type in hkCarTypeList has a count above zero.
     */
    final boolean hasHkCars() {
        if (hkCarSelected && backAddress != null) {
            for (int i = 0; i < hkCarTypeList.size(); i++) {
                if (hkCarTypeList.get(i).number > 0) return true;
            }
        }
        return false;
    }

    /** True when a regular car type has a count above zero. */
    final boolean hasSelectedCar() {
        // A null list means no car types have been loaded yet, which counts as no selection.
        if (carTypeList != null) {
            for (int i = 0; i < carTypeList.size(); i++) {
                if (carTypeList.get(i).number > 0) return true;
            }
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    private void initDates() {
        // The list is created here once and later cleared and refilled by buildDetailList, so the
        // detail adapter can keep the same instance.
        totalDetailList = new ArrayList<>();
        nightCount = 1;
        showNightCount();
        try {
            todayMillis = new Date().getTime();
            // todayMillis first holds the current instant. It is then replaced by midnight of
            // today, parsed from the year, month and day. If parsing fails, the current instant is
            // kept.
            String dateStr = CalendarHelper.getCurrentYear() + "-" + CalendarHelper.getCurrentMonth() + "-" + CalendarHelper.getCurrentDay();
            todayMillis = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_month.setText(PriceFormatter.formatMonth(CalendarHelper.getCurrentMonth() + ""));
        // The date grid reports its picks to a listener that holds a reference to this activity.
        dateselecorview.setOnListener(new DateSelectorListener(this));

        initMonth();

    }

    /**
     * Computes the month two months ahead, wrapping past December. For example, month 5 gives 7,
     * month 11 gives 1 and month 12 gives 2.
     */
    private void initMonth() {
        currentMonth = CalendarHelper.getCurrentMonth();
        targetMonth = currentMonth + 2;
        if (currentMonth == 11) {
            targetMonth = 1;
        } else if (currentMonth == 12) {
            targetMonth = 2;
        }
    }

    @SuppressLint("StringFormatInvalid")
    final void showNightCount() {
        // Fills the night count into the localized template with the device locale.
        tv_to_from.setText(String.format(Locale.getDefault(), getString(R.string.travel_total_night), nightCount));
    }

    /**
     * Builds the option picker once. showPicker later swaps in a list of names and shows it, and
     * TimeOptionSelectListener handles the confirmed choice.
     */
    private void initPicker() {
        TimeOptionSelectListener optionSelectListener = new TimeOptionSelectListener(this);
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, optionSelectListener);
        pickerBuilder.setLayoutRes(R.layout.layout_seletor, new PickerViewInitializer(this));
        // Turns off wrap-around scrolling for all three picker columns.
        pickerBuilder.setCyclic(false, false, false);
        pickerView = pickerBuilder.build();
    }

    /**
     * Rebuilds totalDetailList from the current selection: the ticket row (type 1), one row per
     * counted hotel room (type 2), one per counted WiFi device (type 4) and a pick-up and drop-off
     * row (type 3).
     */
    private void buildDetailList() {

        // Copies the main total label into the second total label, which sits next to the detail
        // panel.
        tv_price_total2.setText(" " + tv_price_total.getText().toString());

        // Clearing first lets the method be called repeatedly, from the detail panel and the next
        // button, without duplicating rows.
        totalDetailList.clear();

        TicketPriceDetalBean ticketDetailInfo = new TicketPriceDetalBean();
        ticketDetailInfo.type = 1;
        ticketDetailInfo.currency = currency;
        // The count comes from tv_num's text, which the add and reduce buttons keep equal to
        // ticketCount.
        ticketDetailInfo.number = tv_num.getText().toString();
        ticketDetailInfo.price = unitPrice;
        ticketDetailInfo.name = types.getProduct_name();
        totalDetailList.add(ticketDetailInfo);

        if (hotelSelected && hotelList != null) {

            for (int i = 0; i < hotelList.size(); i++) {

                HotelNearbyBean bean = hotelList.get(i);
                String hotelName = bean.getTitle();
                List<HotelNearbyBean.TypeListBean> typeList = bean.getType_list();
                if (typeList == null) continue;

                for (int j=0;j<typeList.size();j++){

                    HotelNearbyBean.TypeListBean typeBean = typeList.get(j);

                    if (typeBean.number > 0) {

                        TicketPriceDetalBean hotelDetailInfo = new TicketPriceDetalBean();
                        hotelDetailInfo.type = 2;
                        hotelDetailInfo.id = "" + typeBean.getId();
                        hotelDetailInfo.currency = typeBean.getCurrency();
                        hotelDetailInfo.number = "" + typeBean.number;
                        hotelDetailInfo.price = typeBean.getSale_price();
                        hotelDetailInfo.name = hotelName + "/" + typeBean.getRoom_name();
                        // Hotel rows are added only for 1 to 89 nights. A row outside that range
                        // is built but dropped.
                        if (nightCount > 0 && nightCount < 90) {
                            hotelDetailInfo.day = nightCount + "";
                            totalDetailList.add(hotelDetailInfo);
                        }
                    }
                }
            }

        }


        if (wifiSelected) {
            for (int i = 0; i < wifiEggList.size(); i++) {

                TicketPriceBean.WifiEggBean bean = wifiEggList.get(i);
                if (bean.number > 0) {

                    TicketPriceDetalBean wifiDetailInfo = new TicketPriceDetalBean();
                    wifiDetailInfo.type = 4;
                    wifiDetailInfo.currency = bean.getCurrency();
                    wifiDetailInfo.number = "" + bean.number;
                    wifiDetailInfo.price = bean.getWifi_price();
                    wifiDetailInfo.name = bean.getName();
                    totalDetailList.add(wifiDetailInfo);
                }
            }


        }

        if (taxiSelected) {

            TicketPriceDetalBean taxiDetailInfo = new TicketPriceDetalBean();
            taxiDetailInfo.type = 3;
            taxiDetailInfo.currency = currency;
            taxiDetailInfo.number = "1";
            taxiDetailInfo.price = "" + taxiPrice;
            taxiDetailInfo.name = getString(R.string.travel_pick_deliver_service);
            // A pick-up service with price zero is left out of the detail list even when it is
            // switched on.
            if (taxiPrice!=0) totalDetailList.add(taxiDetailInfo);

        }

    }

    private void showRequiredTip() {
        DialogUtils.showToast(getBaseContext(), getString(R.string.explore_keyword_not_empty));
    }


    @OnClick({R.id.last_month_iv, R.id.next_month_iv, R.id.ll_selete_hotel, R.id.ll_go_address,
        R.id.tv_reduce, R.id.tv_add, R.id.ll_selete_wifi, R.id.ll_selete_taxi,
        R.id.ll_wifi_agress, R.id.tv_wifi_agress, R.id.ll_back_lo_la, R.id.ll_selete_date,
        R.id.ll_show_detail, R.id.tv_next, R.id.fr_selete_2,
            R.id.ll_selete_time_1, R.id.ll_selete_time_start,R.id.ll_selete_time_end,
            R.id.ll_selete_hk_car,R.id.ll_selete_time_2,R.id.ll_selete_1,R.id.ll_month_show,
            R.id.ll_3car_port,R.id.ll_3car_up_time,R.id.ll_3car_up_loc,R.id.ll_3car_back_loc,
            R.id.ll_3car_back_time,R.id.fl_selete_detail
    })
    public void onBindClick(View view) {
        // Toggle handlers adjust totalPrice through addPrice by the current cost of the extra, so
        // switching an extra off and on again leaves the total unchanged.
        switch (view.getId()) {
            case R.id.last_month_iv:
                dateselecorview.moveToPrevious();
                break;
            case R.id.next_month_iv:
                dateselecorview.moveToNext();
                break;
            case R.id.ll_selete_hotel:

                if (hotelSelected){
                    hotelSelected =false;
                    iv_selete_hotel.setImageResource(R.drawable.no_selete_the_type);
                    ll_hotel_model.setVisibility(View.GONE);
                    // Subtracts by prefixing a minus sign to the price string. For example, a
                    // hotelPrice of 300.0 becomes "-300.0".
                    addPrice("-" + hotelPrice);
                }
                else {
                    hotelSelected =true;
                    iv_selete_hotel.setImageResource(R.drawable.selete_the_type);
                    ll_hotel_model.setVisibility(View.VISIBLE);
                    addPrice("" + hotelPrice);
                }
                break;
            case R.id.ll_selete_hk_car:

               if (hkCarSelected){
                    // Counts are zeroed before the option is hidden, and resetHkCarCounts requests
                    // a new car price when possible.
                    resetHkCarCounts();
                    hkCarSelected =false;
                    iv_selete_hk_car.setImageResource(R.drawable.no_selete_the_type);
                    ll_hk_car_model.setVisibility(View.GONE);
                }
                else {
                    hkCarSelected =true;
                    iv_selete_hk_car.setImageResource(R.drawable.selete_the_type);
                    ll_hk_car_model.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_go_address:
                // locationType tells onGetLocationEvent which address the result from the location
                // screen belongs to.
                locationType=1;
                startActivity(new Intent(this, SelectLocationActivity.class));
                break;
            case R.id.tv_reduce:
                // A decrement needs an orderable state and a count other than 1. If the count is
                // already at minTickets, a toast shows the minimum and the count stays the same.
                if (ticketCount!=1&&canOrder) {
                    if (ticketCount>minTickets){
                        ticketCount--;
                        tv_num.setText(ticketCount+"");
                        // Each ticket removed subtracts one unitPrice from the total. For example,
                        // with unitPrice "120", going from 3 to 2 tickets lowers the total by 120.
                        addPrice("-" + unitPrice);
                    }
                    else DialogUtils.showToast(this, String.format(Locale.getDefault(), getString(R.string.business_minimum_tickets), minTickets + ""));
                }
                break;
            case R.id.tv_add:
                if (canOrder) {
                    // The count stops at maxTickets. Reaching it shows a toast that quotes the
                    // limit.
                    if (ticketCount<maxTickets) {
                        ticketCount++;
                        tv_num.setText(ticketCount+"");
                        addPrice(unitPrice);
                    }
                    else DialogUtils.showToast(this, String.format(Locale.getDefault(), getString(R.string.business_maximum_tickets), maxTickets + ""));
                }
                break;
            case R.id.ll_selete_wifi:

                if (wifiSelected){

                    wifiSelected =false;
                    iv_selete_wifi.setImageResource(R.drawable.no_selete_the_type);
                    rl_wifi_model.setVisibility(View.GONE);
                    ll_wifi_agress.setVisibility(View.GONE);
                    addPrice("-" + wifiPrice);
                    // wifiPrice is zeroed after its amount is subtracted, so the next time WiFi is
                    // switched on the sum starts from zero.
                    wifiPrice=0;
                }
                else {

                    wifiSelected =true;
                    iv_selete_wifi.setImageResource(R.drawable.selete_the_type);
                    rl_wifi_model.setVisibility(View.VISIBLE);
                    ll_wifi_agress.setVisibility(View.VISIBLE);

                    // Sums price × count over all WiFi entries. For example, a price of 30 with
                    // counts 1 and 2 gives 30 + 60 = 90, which is then added to the total.
                    for (int i=0;i<wifiEggList.size();i++){
                        wifiPrice+=Double.parseDouble(wifiEggList.get(i).getWifi_price())*wifiEggList.get(i).number;
                    }

                    addPrice("" + wifiPrice);
                }

                break;
            case R.id.ll_selete_taxi:
                if (taxiSelected) {
                    taxiSelected = false;
                    iv_selete_taxi.setImageResource(R.drawable.no_selete_the_type);
                    ll_taxi_model.setVisibility(View.GONE);
                    addPrice("-" + taxiPrice);
                } else {
                    taxiSelected = true;
                    iv_selete_taxi.setImageResource(R.drawable.selete_the_type);
                    ll_taxi_model.setVisibility(View.VISIBLE);
                    addPrice("" + taxiPrice);
                }
                break;
            case R.id.ll_selete_time_1:
                // Codes 3 and 4 mark the going and return times. The dialog opens on the
                // previously chosen time, or on now if none has been chosen.
                timePickerType = 3;
                showTimeDialog(goTime == null ? new Date() : goTime, true);
                break;
            case R.id.ll_selete_time_2:
                timePickerType = 4;
                showTimeDialog(backTime == null ? new Date() : backTime, true);
                break;
            case R.id.ll_selete_time_start:
            case R.id.ll_selete_time_end: {
                Intent i = new Intent(this, SelectDateActivity.class);
                // The current range is passed to the date screen as strings, and the new range
                // comes back through onSetStarEndDateEvent.
                i.putExtra("dateStr1", DateFormats.formatIsoDate(startDate));
                i.putExtra("dateStr2",  DateFormats.formatIsoDate(endDate));
                startActivity(i);
                break;
            }
            case R.id.ll_selete_date:
                ll_month_show.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_show_detail:

                // The detail panel stays closed until ordering is possible.
                if (!canOrder) return;

                if (fl_selete_detail.getVisibility()==View.GONE) {

                    // The rows are rebuilt on each opening so they match the latest counts. The
                    // adapter is created once and afterwards only receives the new list.
                    buildDetailList();

                    if (totalDetailAdapter==null){
                        totalDetailAdapter = new TotalPriceDetailAdapter(this,totalDetailList);
                        rv_total_deatil.setLayoutManager(new LinearLayoutManager(this));
                        rv_total_deatil.setAdapter(totalDetailAdapter);
                    }
                    else totalDetailAdapter.setDetails(totalDetailList);

                    iv_show_deital.setImageResource(R.drawable.down_arrow_new_icon);
                    fl_selete_detail.setVisibility(View.VISIBLE);
                } else {
                    iv_show_deital.setImageResource(R.drawable.up_new_icon);
                    fl_selete_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_back_lo_la:
                locationType=2;
                startActivity(new Intent(this, SelectLocationActivity.class));
                break;
            case R.id.tv_next:

                // The checks below run in order, and the first failure shows a message and stops
                // before the order screen starts.
                if (!canOrder) return;

                // The WiFi terms must be agreed to only when at least one WiFi device is counted.
                if (wifiSelected){
                    for (int i=0;i<wifiEggList.size();i++){
                        if (wifiEggList.get(i).number>0){
                            if (!wifiAgreed) {
                                DialogUtils.showToast(getBaseContext(), "請同意WIFI蛋租賃條款");
                                return;
                            }
                        }
                    }
                }

                // For product type "1" with a nonzero car price, at least one regular car type
                // must have a count.
                if ("1".equals(productType)&&taxiPrice>0){
                    boolean isPickCar = false;
                    for (int i =0;i < carTypeList.size(); i++){
                        CarTypeListBean bean = carTypeList.get(i);
                        if (bean.number>0){
                            isPickCar = true;
                        }
                    }
                    if (!isPickCar) {
                        DialogUtils.showToast(SelectEventActivity.this, getString(R.string.travel_selete_car_type1));
                        return;
                    }
                }

                // These order fields are filled before the package checks. If a check fails, they
                // are overwritten on the next attempt.
                orderDetail.title = eventDetail.getName();
                orderDetail.start_time = startDateStr;
                orderDetail.end_time = endDateStr;
                orderDetail.total = tv_price_total.getText().toString();
                orderDetail.ticket_number = tv_num.getText().toString();
                orderDetail.date_api = dateApi;
                orderDetail.remarks = edt_remark.getText().toString();
                orderDetail.ticket_price = totalPrice+"";

                // Rebuilt here so the extras reflect the current selection even if the detail
                // panel was never opened.
                buildDetailList();

                // Regular car rows are collected only when pick-up is on and priced. Clearing
                // first keeps repeated presses from adding duplicates.
                carDetailList.clear();
                if (taxiSelected&&taxiPrice!=0) {
                    for (int i = 0; i < carTypeList.size(); i++) {
                        CarTypeListBean bean = carTypeList.get(i);
                        if (bean.number > 0) {
                            TicketPriceDetalBean carDetailInfo = new TicketPriceDetalBean();
                            carDetailInfo.id = bean.getId()+"";
                            carDetailInfo.name = bean.getName();
                            carDetailInfo.number = bean.number+"";
                            carDetailList.add(carDetailInfo);
                        }
                    }
                }

                ArrayList<TicketPriceDetalBean> hk_carDetail = new ArrayList<>();
                // Rows for the second car list need hasHkCars to be true and a nonzero car price.
                if (hasHkCars()&&taxiPrice!=0) {
                    for (int i = 0; i < hkCarTypeList.size(); i++) {
                        CarTypeListBean bean = hkCarTypeList.get(i);
                        if (bean.number > 0) {
                            TicketPriceDetalBean carDetailInfo = new TicketPriceDetalBean();
                            carDetailInfo.id = bean.getId()+"";
                            carDetailInfo.name = bean.getName();
                            carDetailInfo.number = "" + bean.number;
                            hk_carDetail.add(carDetailInfo);
                        }
                    }
                }

                if (hasPackage){
                    // Package tickets need a port, plus fields that depend on packageTicketType.
                    // These match the rows initTicketUi makes visible for each type. For example,
                    // type "2" requires both times and both addresses.
                    if (portIndex==-1) {
                        showRequiredTip();
                        return;
                    }
                    if ("1".equals(packageTicketType)) {
                        if (upDate==null||hkGoAddress==null||backDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }
                    else if ("2".equals(packageTicketType)) {
                        if (upDate==null||hkBackAddress==null||backDate==null||hkGoAddress==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("3".equals(packageTicketType)) {
                        if (upDate==null||hkGoAddress==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("4".equals(packageTicketType)) {
                        if (backDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("5".equals(packageTicketType)) {
                        if (hkBackAddress==null||backDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("6".equals(packageTicketType)) {
                        if (portGoDate==null||backDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("7".equals(packageTicketType)) {
                        if (portGoDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }else if ("8".equals(packageTicketType)) {
                        if (backDate==null) {
                            showRequiredTip();
                            return;
                        }
                    }
                    // The date strings get ":00" appended to add seconds to the minute-precision
                    // format.
                    orderDetail.port_id_3car = portList.get(portIndex).getId()+"";
                    orderDetail.hk_go_time = DateFormats.formatDateMinute(upDate)+":00";
                    orderDetail.port_go_time = DateFormats.formatDateMinute(portGoDate)+":00";
                    orderDetail.hk_back_time = DateFormats.formatDateMinute(backDate)+":00";
                    orderDetail.hk_go_address = hkGoAddress;
                    orderDetail.hk_back_address = hkBackAddress;
                    orderDetail.remarks_3car = edt_3car_remark.getText().toString().trim();
                }

                // The order screen receives the event, the three detail lists, the order bean and
                // the ticket type under the keys below.
                Intent intent = new Intent(this, CreateEventOrderActivity.class);
                intent.putExtra("response", eventDetail);
                intent.putParcelableArrayListExtra("totalDetailListData", totalDetailList);
                intent.putParcelableArrayListExtra("totalDetailListData2",carDetailList);
                intent.putParcelableArrayListExtra("c_h_carList",hk_carDetail);
                intent.putExtra("mOrderDetailInfoBean", orderDetail);
                intent.putExtra("types", types);
                startActivity(intent);
                break;
            case R.id.fr_selete_2:
                // The picker opens only once the cart port list has been loaded.
                if (cartPortList!=null) {
                    pickerType = 2;
                    ArrayList<String> portName = new ArrayList<>();
                    for (int i = 0; i < cartPortList.size(); i++) {
                        portName.add(cartPortList.get(i).getName());
                    }
                    showPicker(portName);
                }
                break;
            case R.id.ll_wifi_agress:
                if (wifiAgreed) {
                    wifiAgreed = false;
                    iv_wifi_agree.setImageResource(R.drawable.wifi_diselect);
                } else {
                    wifiAgreed = true;
                    iv_wifi_agree.setImageResource(R.drawable.wifi_select);
                }
                break;
            case R.id.tv_wifi_agress:
                Intent i1 = new Intent(this, WebViewActivity.class);
                i1.putExtra("title", "條款及細則");
                i1.putExtra("url", "https://www.travel-app.example/terms/termDetail/");
                startActivity(i1);
                break;
            case R.id.ll_selete_1:
                pickerType = 1;
                ArrayList<String> operateName = new ArrayList<>();
                // operateList is read without a null check, so this row relies on the cart data
                // having arrived.
                for (int i = 0; i < operateList.size(); i++) {
                    operateName.add(operateList.get(i).getName());
                }
                showPicker(operateName);
                break;
            case R.id.ll_3car_port:
                pickerType = 3;
                // Package ports are offered only when the ticket type supplied a non-empty list.
                if (portList!=null&&portList.size()>0) {
                    ArrayList<String> portName = new ArrayList<>();
                    for (int i = 0; i < portList.size(); i++) {
                        portName.add(portList.get(i).getName());
                    }
                    showPicker(portName);
                }
                break;
            case R.id.ll_month_show:
                if (!monthVisible) ll_month_show.setVisibility(View.GONE);
                break;
            case R.id.ll_3car_up_loc:
                locationType=3;
                startActivity(new Intent(this, SelectLocationActivity.class));
                break;
            case R.id.ll_3car_back_loc:
                locationType=4;
                startActivity(new Intent(this, SelectLocationActivity.class));
                break;
            case R.id.ll_3car_back_time:

                timePickerType = 7;
                // Code 7 edits the package return time.
                showTimeDialog(backDate == null ? new Date() : backDate, true);
                break;
            case R.id.ll_3car_up_time:

                // Package types "6" and "7" use this row for the port departure time (code 6,
                // portGoDate). All other types edit the pick-up time (code 5, upDate).
                if ("6".equals(packageTicketType) || "7".equals(packageTicketType)){
                    timePickerType = 6;
                    showTimeDialog(portGoDate == null ? new Date() : portGoDate, true);
                }
                else {
                    timePickerType = 5;
                    showTimeDialog(upDate == null ? new Date() : upDate, true);
                }

                break;
            // Tapping the panel's background closes the panel, the same as the toggle row does.
            case R.id.fl_selete_detail:
                iv_show_deital.setImageResource(R.drawable.up_new_icon);
                fl_selete_detail.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Formats the date as year-month-day without zero padding. Calendar months start at 0, hence
     * the +1. For example, month index 2 and day 5 give "-3-5" after the year.
     */
    String formatDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
    }

    // Date string of the day after the given year, month (1-based) and day
    String formatDateOffset(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so day+1 past the month's end rolls over. For example, month 12 and
        // day 31 become month 1, day 1 of the next year.
        calendar.set(year, month - 1,day+1);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
    }

    // Whole days between the two dates, ignoring the time of day
    int daysBetween(Date from, Date to) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(from);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(to);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        // Both dates are set to midnight before subtracting, and the result is rounded rather than
        // truncated. A 23- or 25-hour day across a clock change still counts as one day, since
        // 0.958 or 1.042 rounds to 1.
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / 86400000.0d);
    }

    /**
     * Parses the signed price string and adds it to the running total, then redraws the label as a
     * space, the currency and the formatted total. For example, a total of 100 with "-25" gives
     * 75.
     */
    final void addPrice(String price) {

        totalPrice += Double.parseDouble(price);
        tv_price_total.setText(" " + currency + PriceFormatter.formatPrice(totalPrice + ""));

    }

    /**
     * Looks up the car group with the given id and makes its list the current carTypeList, so
     * later count changes edit that group's beans. If nothing matches, nothing changes. The id
     * must not be null.
     */
    final void showCarTypes(String id) {
        if (carGroupList != null && carGroupList.size() > 0) {
            for (int i = 0; i < carGroupList.size(); i++) {
                if (id.equals(carGroupList.get(i).getId())) {
                    tv_selete_car.setVisibility(View.VISIBLE);
                    v_d2.setVisibility(View.VISIBLE);
                    carTypeList = carGroupList.get(i).getList();
                    // For product type "3" the adapter is told not to request prices.
                    carAdapter.setCarTypes(!"3".equals(productType), carTypeList);
                    return;
                }
            }
        }
    }

    /**
     * The dialog, its title and its selector are inflated once on first use and reused afterwards.
     * Only the hour mode and the starting date are reset on each call.
     */
    private void showTimeDialog(Date date, boolean hasHour) {
        if (timeDialog == null) {
            timeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View actionSheet = LayoutInflater.from(this).inflate(R.layout.dialog_date_time_seletor,null);
            dialogTitle = actionSheet.findViewById(R.id.tv_date_title);
            dateTimeSelector = actionSheet.findViewById(R.id.dtsv_seletor);
            timeDialog.setContentView(actionSheet);

            Window dialogWindow = timeDialog.getWindow();
            // Anchors the dialog to the bottom edge of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);

            actionSheet.findViewById(R.id.tv_cancel).setOnClickListener(new SelectEventDismissClickListener(this));
            actionSheet.findViewById(R.id.tv_finish).setOnClickListener(new DateConfirmClickListener(this));

            dateTimeSelector.setOnSeleteDateListener(new DatePickedListener(this));
        }

        dateTimeSelector.setHasHour(hasHour);
        dateTimeSelector.setSelectedDate(date, hasHour);
        timeDialog.show();
    }

    final void requestTicketPrice(int year, int month,int day) {
        // startDateStr is overwritten with the unpadded date being priced before the request is
        // sent.
        startDateStr = year + "-" + month + "-" + day;
        APIManager.getInstance().getTicketPrice(new TicketPriceCallback(this,getBaseActivity2(),year,month,day), types.getId(),startDateStr);
    }

    void requestCarTypes(String type, Date date) {
        // The time is sent with ":00" appended as seconds. The callback receives the type and date
        // it was asked about.
        APIManager.getInstance().getCarTypeById(new CartSelectionCallback(this, getBaseActivity2(), type, date),
                eventDetail.getEvent_id(), type, DateFormats.formatDateMinute(date) + ":00");
    }

    private void showPicker(List list) {

        // The keyboard is hidden first so it does not cover the picker. The caller sets pickerType
        // before this call.
        hideKeyboard();
        pickerView.setPicker(list);
        pickerView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_selete_calendar_data);
        // Views must be bound before the init steps below touch them. initTicketUi needs both
        // intent extras, and the car adapters it creates exist before requestCartInfo starts any
        // network call.
        ButterKnife.bind(this);
        eventDetail = getIntent().getParcelableExtra("response");
        types = getIntent().getParcelableExtra("types");
        initTicketUi();
        initDates();
        initPicker();
        requestCartInfo();
    }

    private void initTicketUi() {
        // A non-empty package ticket type switches to the package layout. Hotel and pick-up rows
        // are hidden, and only the time and address rows that type requires are shown.
        if (!TextUtils.isEmpty(types.getPackage_ticket_type())){
            hasPackage = true;
            ll_3car_model.setVisibility(View.VISIBLE);
            ll_selete_hotel.setVisibility(View.GONE);
            ll_selete_taxi.setVisibility(View.GONE);
            portList = types.getPort_list();
            packageTicketType = types.getPackage_ticket_type();
            switch (packageTicketType){
                case "1":
                    ll_3car_up_time.setVisibility(View.VISIBLE);
                    ll_3car_up_loc.setVisibility(View.VISIBLE);
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    ll_3car_up_time.setVisibility(View.VISIBLE);
                    ll_3car_up_loc.setVisibility(View.VISIBLE);
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    ll_3car_back_loc.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ll_3car_up_time.setVisibility(View.VISIBLE);
                    ll_3car_up_loc.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    ll_3car_back_loc.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    // Types "6" and "7" relabel the pick-up time row as a port departure time,
                    // matching the portGoDate field it edits.
                    tv_3car_up_time_remark.setText("口岸上車時間：");
                    ll_3car_up_time.setVisibility(View.VISIBLE);
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    break;
                case "7":
                    tv_3car_up_time_remark.setText("口岸上車時間：");
                    ll_3car_up_time.setVisibility(View.VISIBLE);
                    break;
                case "8":
                    ll_3car_back_time.setVisibility(View.VISIBLE);
                    break;
            }
        }

        else {
            hasPackage = false;
        }

        // The car price label starts at zero in the event's currency symbol.
        tv_car_price.setText(PriceFormatter.getCurrencySymbol(eventDetail.getCurrency()) + "0");
        tv_time_remark.setText(getString(R.string.travel_hk_car_time)+"：");
        minTickets = types.getLimit_num_low();
        maxTickets = types.getLimit_num_high();
        // The count starts at the type's lower limit, not at 1.
        ticketCount = minTickets;
        tv_num.setText("" + ticketCount);
        carDetailList = new ArrayList<>();
        tv_name.setText(eventDetail.getName());
        tv_name_2.setText(types.getProduct_name());
        orderDetail = new OrderDetailInfoBean();
        orderDetail.name = types.getProduct_name();

        int scenic_type = types.getScenic_type();

        // Rows hidden by the service flag, the scenic type or the individual flags stay hidden.
        // Each later check can only hide more rows.
        if ("0".equals(eventDetail.getIs_service())) {
            ll_selete_hotel.setVisibility(View.GONE);
            ll_selete_taxi.setVisibility(View.GONE);
        }
        else {
            if (scenic_type == 7 || scenic_type == 8) {
                ll_selete_hotel.setVisibility(View.GONE);
            } else if (scenic_type == 9 || scenic_type == 10) {
                ll_selete_hotel.setVisibility(View.GONE);
                ll_selete_taxi.setVisibility(View.GONE);
            }
        }

        if ("0".equals(eventDetail.getIs_hotel())){

            ll_selete_hotel.setVisibility(View.GONE);
        }
        if ("0".equals(eventDetail.getIs_car())){
            ll_selete_taxi.setVisibility(View.GONE);
        }
        if ("0".equals(eventDetail.getIs_network())){
            ll_selete_wifi.setVisibility(View.GONE);
        }

        // carTypeList and hkCarTypeList have not been assigned yet at this point. The adapters
        // receive their lists later through setCarTypes.
        carAdapter = new CarTypeAdapter(this,carTypeList,new CarTypeResetListener(this));
        rv_car_type.setLayoutManager(new LinearLayoutManager(this));
        rv_car_type.setAdapter(carAdapter);

        hkCarAdapter = new CarTypeAdapter(this,hkCarTypeList,new HkCarAddOrReduceListener(this));
        rv_hk_car_type.setLayoutManager(new LinearLayoutManager(this));
        rv_hk_car_type.setAdapter(hkCarAdapter);
    }


    final void updateVisibility(int type, int time1Visibility, int goVisibility, int time2Visibility, int tips1Visibility, String timeRemark) {

        // Type 0 shows both remark rows, type 1 only the regular car remarks and type 2 only the
        // second car remarks. Any other value hides both.
        if (type == 0 || type == 1) {
            ll_car_remarks.setVisibility(View.VISIBLE);
        } else {
            ll_car_remarks.setVisibility(View.GONE);
        }

        if (type == 0 || type == 2) {
            ll_hk_car_remarks.setVisibility(View.VISIBLE);
        } else {
            ll_hk_car_remarks.setVisibility(View.GONE);
        }

        ll_selete_time_1.setVisibility(time1Visibility);
        ll_go_address.setVisibility(goVisibility);
        ll_selete_time_2.setVisibility(time2Visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        // Closes this screen when a FinishEvent is posted on the bus.
        finish();
    }

    /**
     * minTickets and maxTickets come from the ticket type's limits in initTicketUi. The two LatLng
     * strings hold "latitude,longitude" for the going and return addresses.
     */
    private int locationType, minTickets,maxTickets;
    String backLatLng, goLatLng;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLocationEvent(GetLocationEvent event) {

        String select_location_name = event.select_location_name;
        String select_location_address = event.select_location_address;
        Double select_location_latitude = event.select_location_latitude;
        Double select_location_longitude = event.select_location_longitude;


        // Branches on the locationType set before the location screen opened: 1 is the going
        // address, 2 the return address, 3 and 4 the package pick-up and return addresses. Any
        // other value ignores the event.
        if (locationType==1) {
            goLatLng = select_location_latitude + "," + select_location_longitude;
            // The full address is stored as address then name, separated by a space, while the
            // label shows only the name.
            goAddress = select_location_address+" "+select_location_name;
            tv_go_address.setText(select_location_name);
            // A new going address clears the regular car counts and requests a new price, since
            // earlier counts were chosen for the old route.
            resetCarSelection();
        }
        else if (locationType==2) {
            backLatLng = select_location_latitude + "," + select_location_longitude;
            backAddress = select_location_address+" "+select_location_name;
            tv_back_address.setText(select_location_name);
            resetHkCarCounts();
        }
        else if (locationType==3) {
            // Package addresses keep only the place name, with no coordinates.
            hkGoAddress = select_location_name;
            tv_3car_up_loc.setText(hkGoAddress);
        }
        else if (locationType==4){
            hkBackAddress = select_location_name;
            tv_3car_back_loc.setText(hkBackAddress);
        }
    }

    /**
     * Zeroes every count in the second car list, refreshes its adapter and asks for a new price if
     * the route is complete. It does nothing before the list is loaded.
     */
    private void resetHkCarCounts(){

        if (hkCarTypeList!=null){
            for (int i = 0; i < hkCarTypeList.size(); i++) {
                hkCarTypeList.get(i).number = 0;
            }
            hkCarAdapter.setCarTypes(hkCarTypeList);
            tryRequestCartPrice();
        }
    }


    /**
     * Like resetHkCarCounts, but for the regular car list. The adapter gets the same product-type
     * "3" flag used elsewhere.
     */
    final void resetCarSelection() {

        if (carTypeList!=null){
            for (int i = 0; i < carTypeList.size(); i++) {
                carTypeList.get(i).number = 0;
            }
            boolean requestPrice = !"3".equals(productType);
            carAdapter.setCarTypes(requestPrice,carTypeList);
            tryRequestCartPrice();
        }
    }

     /**
      * Clears both car lists without requesting a new price. It then removes the current car price
      * from the total and zeroes it, so the label and totalPrice both drop back to no car cost.
      */
     final void resetCarPrice(){
         if (carTypeList!=null){
             for (int i = 0; i < carTypeList.size(); i++) {
                 carTypeList.get(i).number = 0;
             }
             carAdapter.setCarTypes(!"3".equals(productType),carTypeList);
         }
         if (hkCarTypeList!=null){
             for (int i = 0; i < hkCarTypeList.size(); i++) {
                 hkCarTypeList.get(i).number = 0;
             }
             hkCarAdapter.setCarTypes(hkCarTypeList);
         }
         addPrice("-" + taxiPrice);
         taxiPrice = 0;
         tv_car_price.setText(PriceFormatter.getCurrencySymbol(eventDetail.getCurrency()) + "0");
     }

    /**
     * 尝试请求最新车价
     */
    final void tryRequestCartPrice(){
        // Nothing is requested until the product type and city are known. Each product type then
        // needs its own set of route fields before a price request is sent.
        if (productType == null || cityCode == null) return;
        boolean tryPrice = true;
        
        if ("1".equals(productType)) {

            // Type "1" needs both codes and a going address, and also a return address if any car
            // in the second list is counted.
            if (goCode == null || backCode == null || goAddress == null){
                tryPrice = false;
            }
            else {
                for (int i=0;i<hkCarTypeList.size();i++){

                    if (hkCarTypeList.get(i).number>0&&backAddress==null) {
                        tryPrice = false;
                        break;
                    }
                }
            }

        } else if ("2".equals(productType)) {
            if (goCode == null || goAddress == null){
                tryPrice = false;
            }
        }
        else if ("3".equals(productType)) {

            // Type "3" needs a return code, and a return address only when the second car list has
            // counts.
            if (backCode == null){
                tryPrice = false;
            }
            else {

                for (int i=0;i<hkCarTypeList.size();i++){

                    if (hkCarTypeList.get(i).number>0&&backAddress==null) {

                        tryPrice = false;
                        break;
                    }
                }
            }
        }
        else if ("4".equals(productType)) {
            if (goCode == null || backCode == null){
                tryPrice = false;
            }
        }
        else if ("5".equals(productType)) {
            if (goCode == null){
                tryPrice = false;
            }
        }
        else if ("6".equals(productType)) {
            if (goCode == null){
                tryPrice = false;
            }
        }
        else {
            // Any other product type never requests a price.
            tryPrice = false;
        }

        if (tryPrice)requestCartPrice();
    }

    private void requestCartPrice() {
        // Only car types with a count above zero go into the request, each as its id and count.
        ArrayList<CarInfoJsonString> carInfoList = new ArrayList<>();
        for (int i = 0; i < carTypeList.size(); i++) {
            CarTypeListBean bean = carTypeList.get(i);
            if (bean.number > 0) {
                CarInfoJsonString carInfo = new CarInfoJsonString();
                carInfo.setCar_type("" + bean.getId());
                carInfo.setNums("" + bean.number);
                carInfoList.add(carInfo);
            }
        }
        ArrayList<CarInfoJsonString> hkCarInfoList = new ArrayList<>();
        for (int i = 0; i < hkCarTypeList.size(); i++) {
            CarTypeListBean bean = hkCarTypeList.get(i);
            if (bean.number > 0) {
                CarInfoJsonString carInfo = new CarInfoJsonString();
                carInfo.setCar_type("" + bean.getId());
                carInfo.setNums("" + bean.number);
                hkCarInfoList.add(carInfo);
            }
        }
        // For product type "6", goCode is sent in both the going and return code positions.
        APIManager.getInstance().getCartPrice(new CartPriceCallback(this, getBaseActivity2()), productType, goCode,
                "6".equals(productType) ? goCode : backCode, "" + eventDetail.getEvent_id(), goLatLng, backLatLng,
                goAddress, backAddress, cityCode, carInfoList, hkCarInfoList);
    }

    final void requestMatchPortList(){

        // The current car list is emptied in place and the car row hidden, because a new port list
        // may change which cars apply.
        if (carTypeList!=null) carTypeList.clear();
        tv_selete_car.setVisibility(View.GONE);
        v_d2.setVisibility(View.GONE);
        carAdapter.setCarTypes(!"3".equals(productType),carTypeList);

        APIManager.getInstance().getMatchPortList(new PortListCallback(this,getBaseActivity2()),productType);
    }

    private void requestCartInfo() {

        // The cart info for the event's city is requested once, from onCreate.
        APIManager.getInstance().getCartInfo(new CartInfoCallback(this,getBaseActivity2()),eventDetail.getCity_id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetStarEndDateEvent(SetStarEndDateEvent event) {

        // Each range picked on the date screen replaces the night count, both dates and their
        // unpadded strings, then reloads nearby hotels for the new range.
        nightCount = event.dayNumber;
        showNightCount();

        startDate = event.starDate;
        tv_selete_time_start.setText(DateFormats.formatMonthDayPadded(startDate));
        startDateStr = formatDate(startDate);

        endDate = event.endDate;
        tv_selete_time_end.setText(DateFormats.formatMonthDayPadded(endDate));
        endDateStr = formatDate(endDate);

        requestHotelNearby();
    }

    final void requestHotelNearby() {
        // The hotel request uses the start and end strings just stored, so it must run after they
        // are set.
        APIManager.getInstance().getHotelNearby(new HotelNearbyCallback(this, getBaseActivity2()), eventDetail.getEvent_id()+"", startDateStr, endDateStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToBookingEvent(ToBookingEvent event) {

        // Reads the open state of the tapped hotel. If the id matches no hotel, isOpen stays false
        // and every hotel is closed below.
        boolean isOpen = false;
        for (int i=0;i<hotelList.size();i++){
            HotelNearbyBean bean = hotelList.get(i);
            if (event.hotelId.equals(""+bean.getId())){
                isOpen = bean.isOpen;
            }
        }

        // Tapping an already open hotel changes nothing. Otherwise only that hotel is opened, all
        // room counts in every hotel are zeroed, and the hotel price is recalculated.
        if (!isOpen){

            for (int i=0;i<hotelList.size();i++){
                HotelNearbyBean bean = hotelList.get(i);
                if (event.hotelId.equals(""+bean.getId())){
                    bean.isOpen = true;
                }
                else bean.isOpen = false;

                List<HotelNearbyBean.TypeListBean> typeList = bean.getType_list();
                if (typeList == null) continue;
                for (int j=0;j<typeList.size();j++){
                    typeList.get(j).number = 0;
                }
            }
            hotelAdapter.notifyDataSetChanged();
            addHotelPrice();
        }
    }

    final void addHotelPrice(){

        // Nothing is recalculated before the hotel list has loaded.
        if (hotelList==null) return;

        // Removes the old hotel cost from the total directly. addPrice at the end adds the new
        // cost back and redraws the label once.
        totalPrice += Double.parseDouble("-"+hotelPrice);
        hotelPrice = 0;

        for (int i=0;i<hotelList.size();i++){

            HotelNearbyBean hotelBean = hotelList.get(i);
            List<HotelNearbyBean.TypeListBean> typeList = hotelBean.getType_list();
            if (typeList == null) continue;

            for (int j=0;j<typeList.size();j++){

                HotelNearbyBean.TypeListBean typeBean = typeList.get(j);
                if (typeBean.number>0){

                    // Sums sale price × room count. For example, one room at 300 and two at 150
                    // give 300 + 300 = 600.
                    hotelPrice+=Double.parseDouble(typeBean.getSale_price())*typeBean.number;

                }

            }
        }
        addPrice(""+hotelPrice);
    }
}
