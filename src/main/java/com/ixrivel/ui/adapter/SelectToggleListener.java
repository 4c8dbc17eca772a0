/*
 * On tap, flips the bound item's isSelete flag and then reports the row index to the ticket
 * adapter's onItemSelected, so the listener sees the new state. It then rebinds all rows to redraw
 * the check box.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.ValueBean;

class SelectToggleListener implements View.OnClickListener {

    final int position;
    final ValueBean bean;
    final TicketListAdapter adapter;

    SelectToggleListener(TicketListAdapter adapter, ValueBean bean, int position) {
        this.adapter=adapter;
        this.bean=bean;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if(bean.isSelete){
            bean.isSelete=false;
        }else {
            bean.isSelete=true;
        }
        adapter.listener.onItemSelected(position);

        adapter.notifyDataSetChanged();
    }
}
