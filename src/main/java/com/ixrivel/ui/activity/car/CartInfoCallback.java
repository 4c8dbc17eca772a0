/*
 * Handles the cart-info response for CarActivity. The chosen time and both addresses wait in this
 * callback and are copied onto the activity only on success, so a failed request never writes them
 * and calls resetSelection instead. On success it clears the old port and car-type lists, sets the
 * total to zero and rebuilds the port row and both car-type lists from the response. Both adapters
 * get listeners that hold this callback and reach the activity through its activity field.
 */
package com.ixrivel.ui.activity.car;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.PriceFormatter;

import java.util.Date;

class CartInfoCallback extends BaseCallback<CartInfoBean> {
    final CarActivity activity;
    /**
     * Candidate trip values given at construction and written to the activity only in
     * onAPISuccess.
     */
    final Date date;
    final String backAddress;
    final String backCode;
    final String goAddress;
    final String goCode;

    CartInfoCallback(CarActivity activity, BaseActivity activity2, Date date, String goAddress, String goCode, String backAddress, String backCode) {
        super(activity2);
        this.activity = activity;
        this.date = date;
        this.goAddress = goAddress;
        this.goCode = goCode;
        this.backAddress = backAddress;
        this.backCode = backCode;
    }

    @Override
    public void onAPIFailure(Throwable throwable) {
        super.onAPIFailure(throwable);
        activity.resetSelection();
    }


    @Override
    public void onAPISuccess(CartInfoBean bean) {

        activity.ll_selete_port.setVisibility(View.VISIBLE);
        activity.goTime = date;
        activity.goTimeText = DateFormats.formatDateMinute(activity.goTime);
        activity.tv_selete_time_1.setText(DateFormats.formatDateTime(date));
        activity.goAddress = goAddress;
        activity.goLatLng = goCode;
        activity.tv_go_address.setText(activity.goAddress);
        activity.backAddress = backAddress;
        activity.backLatLng = backCode;
        activity.tv_back_address.setText(activity.backAddress);

        //初始化数据
        if (activity.ports != null) {
            activity.ports.clear();
        }
        if (activity.hkCarTypes != null) {
            activity.hkCarTypes.clear();
        }
        if (activity.carTypes != null) {
            activity.carTypes.clear();
        }
        activity.totalPrice = 0.0;
        // For example, the label becomes a space, the currency symbol and then "0.0", because
        // totalPrice was just set to 0.0 and no car type has a count yet.
        activity.tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(AppPreferences.getBusinessCurrency()) + activity.totalPrice);

        //码头列表
        activity.ports = bean.getPort_list();

        // An empty port list hides the port row. portIndex is then set to -1 so that no port
        // counts as chosen until PortPickerListener sets one.
        if (activity.ports.size() == 0) {
            activity.ll_selete_port.setVisibility(View.GONE);
        } else {
            activity.ll_selete_port.setVisibility(View.VISIBLE);
        }
        activity.portIndex = -1;
        activity.tv_selete_port.setText("");

        //香港出入境车型
        activity.hkCarTypes = bean.getC_h_list();
        boolean noHkCarTypes;

        // noHkCarTypes is true exactly when the response has no hk car types; it also hides the
        // remarks row and is passed on to the ordinary car-type adapter.
        if (activity.hkCarTypes.size() == 0) {
            noHkCarTypes = true;

            activity.ll_hk_car_remarks.setVisibility(View.GONE);

        } else {
            noHkCarTypes = false;

            activity.ll_hk_car_remarks.setVisibility(View.VISIBLE);

        }

        // The hk option is unselected again and its panel hidden each time new cart data arrives.
        activity.hkCarSelected = false;
        activity.iv_selete_hk_car.setImageResource(R.drawable.no_selete_the_type);
        activity.rl_ch_car.setVisibility(View.GONE);

        activity.hkCarTypeAdapter = new CarTypeAdapter(activity, activity.hkCarTypes, false,
                new HkCarChangeListener(this));
        activity.rv_hk_car_type.setLayoutManager(new LinearLayoutManager(activity));
        activity.rv_hk_car_type.setAdapter(activity.hkCarTypeAdapter);


        //车型
        activity.carTypes = bean.getCar_type_list();
        // The ordinary car-type adapter gets noHkCarTypes as its flag, and CarTypeChangeListener
        // keeps its counts exclusive with the hk list.
        activity.carTypeAdapter = new CarTypeAdapter(activity, activity.carTypes,
                noHkCarTypes, new CarTypeChangeListener(this));
        activity.rv_car_type.setLayoutManager(new LinearLayoutManager(activity));
        activity.rv_car_type.setAdapter(activity.carTypeAdapter);


    }
}
