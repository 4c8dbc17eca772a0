/*
 * Applies a cart info response after a travel type and date are picked. It clears the port, sets
 * productType to the chosen type, labels it from operateList and asks for the matching port list.
 * It stores the date as the back time for type "3" and as the go time otherwise. Finally it
 * reloads the car group and HK car lists and resets the HK car choice.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.DateFormats;

import java.util.Date;

class CartSelectionCallback extends BaseCallback<CartInfoBean> {
    final SelectEventActivity activity;
    final Date selectedDate;
    final String travelType;

    CartSelectionCallback(SelectEventActivity selecteventactivity, BaseActivity baseactivity, String s, Date date) {
        super(baseactivity);
        activity = selecteventactivity;
        travelType = s;
        selectedDate = date;
    }

    @Override
    public void onAPISuccess(CartInfoBean cartinfobean)
    {
        activity.cityCode = null;
        activity.tv_selete_2.setText("");
        activity.productType = travelType;
        // travelType is a 1-based index, so "2" reads operateList entry 1. operateList must
        // already be loaded, and parseInt throws on non-numeric text.
        activity.tv_selete_1.setText(activity.operateList.get(Integer.parseInt(travelType) - 1).getName());
        activity.requestMatchPortList();
        if("3".equals(activity.productType))
        {
            activity.backTime = selectedDate;
            // The code is the date at minute precision with ":00" appended as the seconds.
            activity.backCode = (new StringBuilder()).append(DateFormats.formatDateMinute(selectedDate)).append(":00").toString();
            activity.tv_selete_time_2.setText(DateFormats.formatDateTime(selectedDate));
        } else
        {
            activity.goTime = selectedDate;
            activity.goCode = (new StringBuilder()).append(DateFormats.formatDateMinute(selectedDate)).append(":00").toString();
            activity.tv_selete_time_1.setText(DateFormats.formatDateTime(selectedDate));
        }
        activity.carGroupList = cartinfobean.getCar_list();
        if(activity.hkCarTypeList != null)
        {
            activity.hkCarTypeList.clear();
        }
        activity.hkCarTypeList = cartinfobean.getC_h_list();
        // The HK car choice resets to unselected, and its model row is hidden.
        activity.hkCarSelected = false;
        activity.iv_selete_hk_car.setImageResource(R.drawable.no_selete_the_type);
        activity.ll_hk_car_model.setVisibility(View.GONE);
        // An empty HK list hides the HK car row and its divider and shows the other remark.
        // getC_h_list must not return null here, because size is called on the result.
        if(activity.hkCarTypeList.size() == 0)
        {
            activity.ll_selete_hk_car.setVisibility(View.GONE);
            activity.v_d3.setVisibility(View.GONE);
            activity.tv_hk_car_remarks.setText(activity.getString(R.string.travel_hk_car_remark2));
        } else
        {
            activity.ll_selete_hk_car.setVisibility(View.VISIBLE);
            activity.v_d3.setVisibility(View.VISIBLE);
            activity.tv_hk_car_remarks.setText(activity.getString(R.string.travel_hk_car_remark));
        }
        activity.hkCarAdapter.setCarTypes(activity.hkCarTypeList);
    }
}
