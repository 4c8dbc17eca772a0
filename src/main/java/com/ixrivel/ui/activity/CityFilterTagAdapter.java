/*
 * Builds the city filter tags: each name becomes a TextView inflated from view_text and labelled
 * with the string.
 */
package com.ixrivel.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class CityFilterTagAdapter extends TagAdapter<String> {
    final MultiHotelListCallback hotelCallback;

    CityFilterTagAdapter(MultiHotelListCallback callback, List datas) {
        super(datas);
        hotelCallback = callback;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflating against tfl_city with attachToRoot false gives the view the parent's layout
        // params and lets the FlowLayout add it itself.
        TextView tv = (TextView) LayoutInflater.from(hotelCallback.activity).inflate(R.layout.view_text, hotelCallback.activity.tfl_city, false);
        tv.setText(s);
        return tv;
    }
}
