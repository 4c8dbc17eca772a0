/*
 * On tap, gets the HotelDetailDialog instance for the adapter's activity and asks it to show the
 * bound TypeListBean, passing the activity, the number 2 and an empty string.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.ui.view.HotelDetailDialog;

class HotelDetailClickListener implements View.OnClickListener {

    final TypeListBean bean;
    final DetailAdapter adapter;

    HotelDetailClickListener(DetailAdapter adapter, TypeListBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        HotelDetailDialog.getInstance(adapter.activity).showDetail(adapter.activity, 2, "", bean);
    }
}
