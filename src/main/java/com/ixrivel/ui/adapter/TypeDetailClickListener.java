/*
 * On tap, fetches the HotelDetailDialog for the adapter's activity and calls showDetail with that
 * activity, the number 2, an empty string and the bound TypeListBean.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.ui.view.HotelDetailDialog;

class TypeDetailClickListener implements View.OnClickListener {

    final TypeListBean bean;
    final DetailAdapter adapter;

    TypeDetailClickListener(DetailAdapter adapter, TypeListBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        HotelDetailDialog.getInstance(adapter.activity).showDetail(adapter.activity, 2, "", bean);
    }
}
