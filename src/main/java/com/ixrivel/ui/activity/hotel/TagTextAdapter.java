/*
 * Supplies flow-layout tags that show plain strings, inflating one text view per tag from the
 * hotel detail activity's layout.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TagTextAdapter extends TagAdapter<String> {
    final HotelDetailCallback host;

    TagTextAdapter(HotelDetailCallback hotelDetailCallback, List list) {
        super(list);
        host = hotelDetailCallback;
    }

    @Override
    public View getView(FlowLayout flowLayout, int i, String str) {
        // tfl_event is given as the parent only for layout parameters; false leaves attaching the
        // view to the flow layout.
        TextView textView = (TextView) LayoutInflater.from(host.activity).inflate(R.layout.view_text3, host.activity.tfl_event, false);
        textView.setText(str);
        return textView;
    }
}
