/*
 * Supplies tag views for a flow layout. Each string becomes a TextView inflated from view_text3
 * against the host dialog's tfl_event container, with the string as its text.
 */
package com.ixrivel.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class FlowTagAdapter extends TagAdapter<String> {
    final HotelDetailCallback host;

    FlowTagAdapter(HotelDetailCallback detailCallback, List list) {
        super(list);
        this.host = detailCallback;
    }

    @Override
    public View getView(FlowLayout flowLayout, int i, String str) {
        // attachToRoot is false so the flow layout adds the returned view itself. The parent only
        // supplies layout parameters.
        TextView textView = (TextView) LayoutInflater.from(this.host.dialog.getContext()).inflate(R.layout.view_text3, this.host.dialog.tfl_event, false);
        textView.setText(str);
        return textView;
    }
}
