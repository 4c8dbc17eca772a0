/*
 * Raises the bound item's count by one per click. It then calls the adapter's listener with an
 * empty string and rebinds every row so the new count shows.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.CarTypeListBean;

class CarTypeAddClickListener implements View.OnClickListener {

    final CarTypeListBean bean;
    final CarTypeAdapter adapter;

    CarTypeAddClickListener(CarTypeAdapter adapter, CarTypeListBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        bean.number += 1;
        adapter.listener.onClickAddOrReduce("");
        adapter.notifyDataSetChanged();
    }
}
