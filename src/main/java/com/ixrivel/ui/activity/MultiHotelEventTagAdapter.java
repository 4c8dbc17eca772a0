/*
 * Supplies event filter tag views for the first hotel list response. Each title becomes a TextView
 * inflated from view_text with tfl_event as its parent.
 */
package com.ixrivel.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class MultiHotelEventTagAdapter extends TagAdapter<String> {
    final MultiHotelListCallback hotelCallback;

    MultiHotelEventTagAdapter(MultiHotelListCallback callback, List datas) {
        super(datas);
        hotelCallback = callback;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The view is not attached here; TagFlowLayout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(hotelCallback.activity).inflate(R.layout.view_text, hotelCallback.activity.tfl_event, false);
        tv.setText(s);
        return tv;
    }
}
