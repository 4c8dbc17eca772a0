/*
 * Lowers the bound item's count by one per click and never below zero. Only when a decrement
 * happens does it call the adapter's listener with an empty string and rebind all rows; at zero
 * the click does nothing.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.CarTypeListBean;

class CarTypeReduceClickListener implements View.OnClickListener {

    final CarTypeListBean bean;
    final CarTypeAdapter adapter;

    CarTypeReduceClickListener(CarTypeAdapter adapter, CarTypeListBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.number > 0) {
            bean.number -= 1;
            adapter.listener.onClickAddOrReduce("");
            adapter.notifyDataSetChanged();
        }
    }
}
