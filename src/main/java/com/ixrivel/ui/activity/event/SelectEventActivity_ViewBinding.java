/*
 * Binds the views of a SelectEventActivity layout to the activity's fields and attaches a click
 * listener to each clickable one, following ButterKnife's Unbinder contract. The constructor looks
 * up every view in source and assigns it to target. For clickable views it also keeps its own
 * reference and installs a listener that holds both this binding and target. unbind reverses this:
 * it nulls every target field, removes each listener and drops the stored references. It must run
 * at most once, after the constructor has completed.
 */
package com.ixrivel.ui.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.DateSelecorView;

/**
 * One instance serves one activity for the lifetime of one view hierarchy. The caller owns it and
 * ends it with unbind.
 */
public class SelectEventActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is how unbind detects a second call.
     */
    private SelectEventActivity target;

    /**
     * Every view that receives a click listener is kept here, including those with no matching
     * target field. This lets unbind clear the listeners without going through the activity. All
     * are non-null after a completed constructor.
     */
    private View 
    	viewLastMonth,
    	viewNextMonth,
    	viewTime1,
    	viewGoAddress,
    	viewTime2,
    	viewBackLocation,
    	viewMonthShow,
    	viewDetailFrame,
    	viewHotel,
    	viewHkCar,
    	viewTaxi,
    	viewWifi,
    	view3CarUpTime,
    	view3CarUpLoc,
    	view3CarBackTime,
    	viewWifiAgree,
    	view3CarBackLoc,
    	viewSecondFrame,
    	viewDate,
    	viewTimeStart,
    	viewTimeEnd,
    	viewFirstOption,
    	viewShowDetail,
    	viewNext,
    	viewReduce,
    	viewAdd,
    	view3CarPort,
    	viewWifiAgreeText;
    
    /**
     * Must run on the UI thread. Each lookup below is required, so if any id is missing from
     * source, or the view has the wrong class, the constructor throws IllegalStateException.
     * Fields bound before that point stay set on target.
     */
    @UiThread
    public SelectEventActivity_ViewBinding(SelectEventActivity target, View source) {
        // Stored first so that unbind can later reach the activity, even though the constructor
        // itself works through the parameter.
        this.target = target;

        
        // findRequiredViewAsType combines a required lookup with a checked cast. The quoted
        // description only appears in the error message when the id is absent or the class does
        // not match.
        target.dateselecorview = Utils.findRequiredViewAsType(source, R.id.dateselecorview, "field 'dateselecorview'", DateSelecorView.class);
        
        // Clickable views with a target field take three steps: an untyped lookup, a cast into the
        // typed field, and attaching a listener. The description names onBindClick as the click
        // handler.
        View last_month_iv = Utils.findRequiredView(source, R.id.last_month_iv, "field 'last_month_iv' and method 'onBindClick'");
        // castView validates the View returned by the lookup above, so the field and the listener
        // share one object.
        target.last_month_iv = Utils.castView(last_month_iv, R.id.last_month_iv, "field 'last_month_iv'", ImageView.class);
        // Kept so unbind can detach the listener even after target.last_month_iv has been nulled.
        viewLastMonth = last_month_iv;
        // The listener receives this binding and target, so while it stays attached the view holds
        // a reference to the activity.
        last_month_iv.setOnClickListener( new SelectEventLastMonthClickListener( this, target));
        
        // Plain fields like this one get no listener and are only cleared in unbind.
        target.iv_selete_hk_car = Utils.findRequiredViewAsType(source, R.id.iv_selete_hk_car, "field 'iv_selete_hk_car'", ImageView.class);
        
        target.iv_show_deital = Utils.findRequiredViewAsType(source, R.id.iv_show_deital, "field 'iv_show_deital'", ImageView.class);
        
        View next_month_iv = Utils.findRequiredView(source, R.id.next_month_iv, "field 'next_month_iv' and method 'onBindClick'");
        target.next_month_iv = Utils.castView(next_month_iv, R.id.next_month_iv, "field 'next_month_iv'", ImageView.class);
        viewNextMonth = next_month_iv;
        next_month_iv.setOnClickListener( new SelectEventNextMonthClickListener( this, target));
        
        target.iv_selete_hotel = Utils.findRequiredViewAsType(source, R.id.iv_selete_hotel, "field 'iv_selete_hotel'", ImageView.class);
        
        target.iv_selete_taxi = Utils.findRequiredViewAsType(source, R.id.iv_selete_taxi, "field 'iv_selete_taxi'", ImageView.class);
        
        target.iv_selete_wifi = Utils.findRequiredViewAsType(source, R.id.iv_selete_wifi, "field 'iv_selete_wifi'", ImageView.class);
        
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        
        target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        
        target.tv_price_total2 = Utils.findRequiredViewAsType(source, R.id.tv_price_total2, "field 'tv_price_total2'", TextView.class);
        
        // The same three-step pattern as last_month_iv; the view is stored in viewTime1 and its
        // listener is removed in unbind.
        View ll_selete_time_1 = Utils.findRequiredView(source, R.id.ll_selete_time_1, "field 'll_selete_time_1' and method 'onBindClick'");
        target.ll_selete_time_1 = Utils.castView(ll_selete_time_1, R.id.ll_selete_time_1, "field 'll_selete_time_1'", LinearLayout.class);
        viewTime1 = ll_selete_time_1;
        ll_selete_time_1.setOnClickListener( new SelectEventTime1ClickListener( this, target));
        
        View ll_go_address = Utils.findRequiredView(source, R.id.ll_go_address, "field 'll_go_address' and method 'onBindClick'");
        target.ll_go_address = Utils.castView(ll_go_address, R.id.ll_go_address, "field 'll_go_address'", LinearLayout.class);
        viewGoAddress = ll_go_address;
        ll_go_address.setOnClickListener( new SelectEventGoAddressClickListener( this, target));
        
        View ll_selete_time_2 = Utils.findRequiredView(source, R.id.ll_selete_time_2, "field 'll_selete_time_2' and method 'onBindClick'");
        target.ll_selete_time_2 = Utils.castView(ll_selete_time_2, R.id.ll_selete_time_2, "field 'll_selete_time_2'", LinearLayout.class);
        viewTime2 = ll_selete_time_2;
        ll_selete_time_2.setOnClickListener( new SelectEventTime2ClickListener( this, target));
        
        View ll_back_lo_la = Utils.findRequiredView(source, R.id.ll_back_lo_la, "field 'll_back_lo_la' and method 'onBindClick'");
        target.ll_back_lo_la = Utils.castView(ll_back_lo_la, R.id.ll_back_lo_la, "field 'll_back_lo_la'", LinearLayout.class);
        viewBackLocation = ll_back_lo_la;
        ll_back_lo_la.setOnClickListener( new SelectEventBackLocationClickListener( this, target));
        
        target.tv_selete_1 = Utils.findRequiredViewAsType(source, R.id.tv_selete_1, "field 'tv_selete_1'", TextView.class);
        
        target.tv_selete_2 = Utils.findRequiredViewAsType(source, R.id.tv_selete_2, "field 'tv_selete_2'", TextView.class);
        
        // The month header row is clickable, like the previous and next month arrows bound above,
        // and each has its own listener class.
        View ll_month_show = Utils.findRequiredView(source, R.id.ll_month_show, "field 'll_month_show' and method 'onBindClick'");
        target.ll_month_show = Utils.castView(ll_month_show, R.id.ll_month_show, "field 'll_month_show'", LinearLayout.class);
        viewMonthShow = ll_month_show;
        ll_month_show.setOnClickListener( new SelectEventMonthShowClickListener( this, target));
        
        target.ll_hotel_model = Utils.findRequiredViewAsType(source, R.id.ll_hotel_model, "field 'll_hotel_model'", LinearLayout.class);
        
        target.ll_car_remarks = Utils.findRequiredViewAsType(source, R.id.ll_car_remarks, "field 'll_car_remarks'", LinearLayout.class);
        
        target.ll_taxi_model = Utils.findRequiredViewAsType(source, R.id.ll_taxi_model, "field 'll_taxi_model'", LinearLayout.class);
        
        target.rl_wifi_model = Utils.findRequiredViewAsType(source, R.id.rl_wifi_model, "field 'rl_wifi_model'", RelativeLayout.class);
        
        target.tv_selete_time_start = Utils.findRequiredViewAsType(source, R.id.tv_selete_time_start, "field 'tv_selete_time_start'", TextView.class);
        
        target.tv_to_from = Utils.findRequiredViewAsType(source, R.id.tv_to_from, "field 'tv_to_from'", TextView.class);
        
        target.tv_time_remark = Utils.findRequiredViewAsType(source, R.id.tv_time_remark, "field 'tv_time_remark'", TextView.class);
        
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        
        target.tv_selete_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_selete_time_1, "field 'tv_selete_time_1'", TextView.class);
        
        target.tv_selete_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_selete_time_2, "field 'tv_selete_time_2'", TextView.class);
        
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
        
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        
        target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
        
        target.tv_car_price = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tv_car_price'", TextView.class);
        
        target.tv_go_address = Utils.findRequiredViewAsType(source, R.id.tv_go_address, "field 'tv_go_address'", TextView.class);
        
        target.tv_3car_up_time = Utils.findRequiredViewAsType(source, R.id.tv_3car_up_time, "field 'tv_3car_up_time'", TextView.class);
        
        target.tv_3car_back_time = Utils.findRequiredViewAsType(source, R.id.tv_3car_back_time, "field 'tv_3car_back_time'", TextView.class);
        
        target.tv_3car_back_loc = Utils.findRequiredViewAsType(source, R.id.tv_3car_back_loc, "field 'tv_3car_back_loc'", TextView.class);
        
        target.tv_back_address = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
        
        target.tv_selete_time_end = Utils.findRequiredViewAsType(source, R.id.tv_selete_time_end, "field 'tv_selete_time_end'", TextView.class);
        
        target.tv_3car_up_loc = Utils.findRequiredViewAsType(source, R.id.tv_3car_up_loc, "field 'tv_3car_up_loc'", TextView.class);
        
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        
        target.tv_3car_port = Utils.findRequiredViewAsType(source, R.id.tv_3car_port, "field 'tv_3car_port'", TextView.class);
        
        target.tv_ticket_type = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
        
        target.edt_3car_remark = Utils.findRequiredViewAsType(source, R.id.edt_3car_remark, "field 'edt_3car_remark'", EditText.class);
        
        // The local variable view is reused here and again for the click-only views further down,
        // so each value has to be copied into its own field before the variable is reassigned.
        View view = Utils.findRequiredView(source, R.id.fl_selete_detail, "field 'fl_selete_detail' and method 'onBindClick'");
        target.fl_selete_detail = Utils.castView(view, R.id.fl_selete_detail, "field 'fl_selete_detail'", FrameLayout.class);
        // Without this copy, the reassignments below would lose the only reference unbind uses to
        // remove this listener.
        viewDetailFrame = view;
        view.setOnClickListener( new SelectEventDetailFrameClickListener( this, target));
        
        View ll_selete_hotel = Utils.findRequiredView(source, R.id.ll_selete_hotel, "field 'll_selete_hotel' and method 'onBindClick'");
        target.ll_selete_hotel = Utils.castView(ll_selete_hotel, R.id.ll_selete_hotel, "field 'll_selete_hotel'", LinearLayout.class);
        viewHotel = ll_selete_hotel;
        ll_selete_hotel.setOnClickListener( new SelectEventHotelClickListener( this, target));
        
        // Container layouts such as this one are bound without a listener. Only the rows for
        // choosing options inside them are clickable.
        target.ll_3car_model = Utils.findRequiredViewAsType(source, R.id.ll_3car_model, "field 'll_3car_model'", LinearLayout.class);
        
        View ll_selete_hk_car = Utils.findRequiredView(source, R.id.ll_selete_hk_car, "field 'll_selete_hk_car' and method 'onBindClick'");
        target.ll_selete_hk_car = Utils.castView(ll_selete_hk_car, R.id.ll_selete_hk_car, "field 'll_selete_hk_car'", LinearLayout.class);
        viewHkCar = ll_selete_hk_car;
        ll_selete_hk_car.setOnClickListener( new SelectEventHkCarClickListener( this, target));
        
        target.ll_hk_car_model = Utils.findRequiredViewAsType(source, R.id.ll_hk_car_model, "field 'll_hk_car_model'", LinearLayout.class);
        
        View ll_selete_taxi = Utils.findRequiredView(source, R.id.ll_selete_taxi, "field 'll_selete_taxi' and method 'onBindClick'");
        target.ll_selete_taxi = Utils.castView(ll_selete_taxi, R.id.ll_selete_taxi, "field 'll_selete_taxi'", LinearLayout.class);
        viewTaxi = ll_selete_taxi;
        ll_selete_taxi.setOnClickListener( new SelectEventTaxiClickListener( this, target));
        
        View ll_selete_wifi = Utils.findRequiredView(source, R.id.ll_selete_wifi, "field 'll_selete_wifi' and method 'onBindClick'");
        target.ll_selete_wifi = Utils.castView(ll_selete_wifi, R.id.ll_selete_wifi, "field 'll_selete_wifi'", LinearLayout.class);
        viewWifi = ll_selete_wifi;
        ll_selete_wifi.setOnClickListener( new SelectEventWifiClickListener( this, target));
        
        target.ll_hk_car_remarks = Utils.findRequiredViewAsType(source, R.id.ll_hk_car_remarks, "field 'll_hk_car_remarks'", LinearLayout.class);
        
        View ll_3car_up_time = Utils.findRequiredView(source, R.id.ll_3car_up_time, "field 'll_3car_up_time' and method 'onBindClick'");
        target.ll_3car_up_time = Utils.castView(ll_3car_up_time, R.id.ll_3car_up_time, "field 'll_3car_up_time'", LinearLayout.class);
        view3CarUpTime = ll_3car_up_time;
        ll_3car_up_time.setOnClickListener( new SelectEvent3CarUpTimeClickListener( this, target));
        
        View ll_3car_up_loc = Utils.findRequiredView(source, R.id.ll_3car_up_loc, "field 'll_3car_up_loc' and method 'onBindClick'");
        target.ll_3car_up_loc = Utils.castView(ll_3car_up_loc, R.id.ll_3car_up_loc, "field 'll_3car_up_loc'", LinearLayout.class);
        view3CarUpLoc = ll_3car_up_loc;
        ll_3car_up_loc.setOnClickListener( new SelectEvent3CarUpLocClickListener( this, target));
        
        View ll_3car_back_time = Utils.findRequiredView(source, R.id.ll_3car_back_time, "field 'll_3car_back_time' and method 'onBindClick'");
        target.ll_3car_back_time = Utils.castView(ll_3car_back_time, R.id.ll_3car_back_time, "field 'll_3car_back_time'", LinearLayout.class);
        view3CarBackTime = ll_3car_back_time;
        ll_3car_back_time.setOnClickListener( new SelectEvent3CarBackTimeClickListener( this, target));
        
        View ll_wifi_agress = Utils.findRequiredView(source, R.id.ll_wifi_agress, "field 'll_wifi_agress' and method 'onBindClick'");
        target.ll_wifi_agress = Utils.castView(ll_wifi_agress, R.id.ll_wifi_agress, "field 'll_wifi_agress'", LinearLayout.class);
        viewWifiAgree = ll_wifi_agress;
        ll_wifi_agress.setOnClickListener( new SelectEventWifiAgreeClickListener( this, target));
        
        View ll_3car_back_loc = Utils.findRequiredView(source, R.id.ll_3car_back_loc, "field 'll_3car_back_loc' and method 'onBindClick'");
        target.ll_3car_back_loc = Utils.castView(ll_3car_back_loc, R.id.ll_3car_back_loc, "field 'll_3car_back_loc'", LinearLayout.class);
        view3CarBackLoc = ll_3car_back_loc;
        ll_3car_back_loc.setOnClickListener( new SelectEvent3CarBackLocClickListener( this, target));
        
        // The second option frame gets a listener, as fl_selete_detail does, and is stored in
        // viewSecondFrame.
        View fr_selete_2 = Utils.findRequiredView(source, R.id.fr_selete_2, "field 'fr_selete_2' and method 'onBindClick'");
        target.fr_selete_2 = Utils.castView(fr_selete_2, R.id.fr_selete_2, "field 'fr_selete_2'", FrameLayout.class);
        viewSecondFrame = fr_selete_2;
        fr_selete_2.setOnClickListener( new SelectEventSecondFrameClickListener( this, target));
        
        // v_d1 to v_d3 are bound as plain View with no cast, so any view class in the layout is
        // accepted.
        target.v_d1 = Utils.findRequiredView(source, R.id.v_d1, "field 'v_d1'");
        
        target.v_d2 = Utils.findRequiredView(source, R.id.v_d2, "field 'v_d2'");
        
        target.v_d3 = Utils.findRequiredView(source, R.id.v_d3, "field 'v_d3'");
        
        // The RecyclerViews are only bound here. Their adapters and layout managers are not set in
        // this class.
        target.rv_hotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rv_hotel'", RecyclerView.class);
        
        target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
        
        View ll_selete_date = Utils.findRequiredView(source, R.id.ll_selete_date, "field 'll_selete_date' and method 'onBindClick'");
        target.ll_selete_date = Utils.castView(ll_selete_date, R.id.ll_selete_date, "field 'll_selete_date'", LinearLayout.class);
        viewDate = ll_selete_date;
        ll_selete_date.setOnClickListener( new SelectEventDateClickListener( this, target));
        
        target.ll_remarl_car = Utils.findRequiredViewAsType(source, R.id.ll_remarl_car, "field 'll_remarl_car'", LinearLayout.class);
        
        target.ll_car_price = Utils.findRequiredViewAsType(source, R.id.ll_car_price, "field 'll_car_price'", LinearLayout.class);
        
        target.tv_selete_car = Utils.findRequiredViewAsType(source, R.id.tv_selete_car, "field 'tv_selete_car'", TextView.class);
        
        target.tv_3car_up_time_remark = Utils.findRequiredViewAsType(source, R.id.tv_3car_up_time_remark, "field 'tv_3car_up_time_remark'", TextView.class);
        
        target.tv_hk_car_remarks = Utils.findRequiredViewAsType(source, R.id.tv_hk_car_remarks, "field 'tv_hk_car_remarks'", TextView.class);
        
        target.iv_wifi_agree = Utils.findRequiredViewAsType(source, R.id.iv_wifi_agree, "field 'iv_wifi_agree'", ImageView.class);
        
        target.rv_car_type = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rv_car_type'", RecyclerView.class);
        
        target.rv_hk_car_type = Utils.findRequiredViewAsType(source, R.id.rv_hk_car_type, "field 'rv_hk_car_type'", RecyclerView.class);
        
        target.rv_wifi = Utils.findRequiredViewAsType(source, R.id.rv_wifi, "field 'rv_wifi'", RecyclerView.class);
        
        // This is the last field binding; everything after it only attaches listeners.
        target.rv_total_deatil = Utils.findRequiredViewAsType(source, R.id.rv_total_deatil, "field 'rv_total_deatil'", RecyclerView.class);
        
        // Views from here to the end have no field on target. Lookup is still required, so a
        // missing id throws, and the binding's own field is the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.ll_selete_time_start, "method 'onBindClick'");
        viewTimeStart = view;
        view.setOnClickListener( new SelectEventTimeStartClickListener( this, target));
        
        view = Utils.findRequiredView(source, R.id.ll_selete_time_end, "method 'onBindClick'");
        viewTimeEnd = view;
        view.setOnClickListener( new SelectEventTimeEndClickListener( this, target));
        
        // The first option row is clickable, while fr_selete_2, the second option frame, was bound
        // with a field earlier.
        view = Utils.findRequiredView(source, R.id.ll_selete_1, "method 'onBindClick'");
        viewFirstOption = view;
        view.setOnClickListener( new SelectEventFirstOptionClickListener( this, target));
        
        view = Utils.findRequiredView(source, R.id.ll_show_detail, "method 'onBindClick'");
        viewShowDetail = view;
        view.setOnClickListener( new SelectEventShowDetailClickListener( this, target));
        
        // tv_next gets a listener only. Reading its state from the activity would need a target
        // field.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBindClick'");
        viewNext = view;
        view.setOnClickListener( new SelectEventNextClickListener( this, target));
        
        // tv_reduce and tv_add each get their own listener class, so increments and decrements
        // arrive through separate objects.
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onBindClick'");
        viewReduce = view;
        view.setOnClickListener( new SelectEventReduceClickListener( this, target));
        
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onBindClick'");
        viewAdd = view;
        view.setOnClickListener( new SelectEventAddClickListener( this, target));
        
        view = Utils.findRequiredView(source, R.id.ll_3car_port, "method 'onBindClick'");
        view3CarPort = view;
        view.setOnClickListener( new SelectEvent3CarPortClickListener( this, target));
        
        // Both the wifi agreement row, ll_wifi_agress, and this text carry listeners, so both
        // areas respond to clicks.
        view = Utils.findRequiredView(source, R.id.tv_wifi_agress, "method 'onBindClick'");
        viewWifiAgreeText = view;
        view.setOnClickListener( new SelectEventWifiAgreeTextClickListener( this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared before the fields are nulled through the copy.
        SelectEventActivity target = this.target;
        // A second call finds target already null and throws, so an unbinder must be used exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that a repeated call fails at the check above.
        this.target = null;
        
        // Every field the constructor set on target is reset, in the same order as in the
        // constructor.
        target.dateselecorview = null;
        target.last_month_iv = null;
        target.iv_selete_hk_car = null;
        target.iv_show_deital = null;
        target.next_month_iv = null;
        target.iv_selete_hotel = null;
        target.iv_selete_taxi = null;
        target.iv_selete_wifi = null;
        target.tv_month = null;
        target.tv_price_total = null;
        target.tv_price_total2 = null;
        target.ll_selete_time_1 = null;
        target.ll_go_address = null;
        target.ll_selete_time_2 = null;
        target.ll_back_lo_la = null;
        target.tv_selete_1 = null;
        target.tv_selete_2 = null;
        target.ll_month_show = null;
        target.ll_hotel_model = null;
        target.ll_car_remarks = null;
        target.ll_taxi_model = null;
        target.rl_wifi_model = null;
        target.tv_selete_time_start = null;
        target.tv_to_from = null;
        target.tv_time_remark = null;
        target.tv_date = null;
        target.tv_selete_time_1 = null;
        target.tv_selete_time_2 = null;
        target.tv_ticket_price = null;
        target.tv_name = null;
        target.tv_name_2 = null;
        target.tv_car_price = null;
        target.tv_go_address = null;
        target.tv_3car_up_time = null;
        target.tv_3car_back_time = null;
        target.tv_3car_back_loc = null;
        target.tv_back_address = null;
        target.tv_selete_time_end = null;
        target.tv_3car_up_loc = null;
        target.tv_num = null;
        target.tv_3car_port = null;
        target.tv_ticket_type = null;
        target.edt_3car_remark = null;
        target.fl_selete_detail = null;
        target.ll_selete_hotel = null;
        target.ll_3car_model = null;
        target.ll_selete_hk_car = null;
        target.ll_hk_car_model = null;
        target.ll_selete_taxi = null;
        target.ll_selete_wifi = null;
        target.ll_hk_car_remarks = null;
        target.ll_3car_up_time = null;
        target.ll_3car_up_loc = null;
        target.ll_3car_back_time = null;
        target.ll_wifi_agress = null;
        target.ll_3car_back_loc = null;
        target.fr_selete_2 = null;
        target.v_d1 = null;
        target.v_d2 = null;
        target.v_d3 = null;
        target.rv_hotel = null;
        target.edt_remark = null;
        target.ll_selete_date = null;
        target.ll_remarl_car = null;
        target.ll_car_price = null;
        target.tv_selete_car = null;
        target.tv_3car_up_time_remark = null;
        target.tv_hk_car_remarks = null;
        target.iv_wifi_agree = null;
        target.rv_car_type = null;
        target.rv_hk_car_type = null;
        target.rv_wifi = null;
        // After the field resets, the binding's stored views still hold listeners that reference
        // target. Those are removed next.
        target.rv_total_deatil = null;

        // Detaching first and then nulling the reference means a view that outlives the activity
        // no longer holds the activity through its listener.
        viewLastMonth.setOnClickListener(null);
        viewLastMonth = null;
        viewNextMonth.setOnClickListener(null);
        viewNextMonth = null;
        viewTime1.setOnClickListener(null);
        viewTime1 = null;
        viewGoAddress.setOnClickListener(null);
        viewGoAddress = null;
        viewTime2.setOnClickListener(null);
        viewTime2 = null;
        viewBackLocation.setOnClickListener(null);
        viewBackLocation = null;
        viewMonthShow.setOnClickListener(null);
        viewMonthShow = null;
        viewDetailFrame.setOnClickListener(null);
        viewDetailFrame = null;
        viewHotel.setOnClickListener(null);
        viewHotel = null;
        viewHkCar.setOnClickListener(null);
        viewHkCar = null;
        viewTaxi.setOnClickListener(null);
        viewTaxi = null;
        viewWifi.setOnClickListener(null);
        viewWifi = null;
        view3CarUpTime.setOnClickListener(null);
        view3CarUpTime = null;
        view3CarUpLoc.setOnClickListener(null);
        view3CarUpLoc = null;
        view3CarBackTime.setOnClickListener(null);
        view3CarBackTime = null;
        viewWifiAgree.setOnClickListener(null);
        viewWifiAgree = null;
        view3CarBackLoc.setOnClickListener(null);
        view3CarBackLoc = null;
        viewSecondFrame.setOnClickListener(null);
        viewSecondFrame = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        // The click-only views below are reachable only through these binding fields, so this is
        // the only place their listeners are removed.
        viewTimeStart.setOnClickListener(null);
        viewTimeStart = null;
        viewTimeEnd.setOnClickListener(null);
        viewTimeEnd = null;
        viewFirstOption.setOnClickListener(null);
        viewFirstOption = null;
        viewShowDetail.setOnClickListener(null);
        viewShowDetail = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewReduce.setOnClickListener(null);
        viewReduce = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        view3CarPort.setOnClickListener(null);
        view3CarPort = null;
        // This is the last stored view; after this line the binding holds no views and no
        // reference to the activity.
        viewWifiAgreeText.setOnClickListener(null);
        viewWifiAgreeText = null;
    }
}
