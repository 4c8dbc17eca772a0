/*
 * Supplies event tag views for hotel list responses after the first one. Each title becomes a
 * TextView inflated from view_text.
 */
package com.ixrivel.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class RefreshEventTagAdapter extends TagAdapter<String> {
    final MultiHotelListCallback hotelCallback;

    RefreshEventTagAdapter(MultiHotelListCallback callback, List datas) {
        super(datas);
        hotelCallback = callback;
    }

    @Override public View getView(FlowLayout parent, int position, String s) {
        // tfl_event supplies layout params only; attachToRoot is false, so the flow layout adds
        // the view.
        TextView tv = (TextView) LayoutInflater.from(hotelCallback.activity).inflate(R.layout.view_text, hotelCallback.activity.tfl_event, false);
        tv.setText(s);
        return tv;
    }
}
