/*
 * Click handler for a calendar cell that forwards the bound position to the adapter's listener,
 * but only when the cell holds a real day (day not 0) and its bean is marked clickable.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.SeleteDayMessageBean;

class DateCellClickListener implements View.OnClickListener {
    final SelectDateAdapter adapter;
    final SeleteDayMessageBean bean;
    final int position;

    DateCellClickListener(SelectDateAdapter adapter, SeleteDayMessageBean bean, int position) {

        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if ((this.bean.day != 0) && (this.bean.isClick)) {
            this.adapter.listener.onClick(this.position);
        }
    }
}
