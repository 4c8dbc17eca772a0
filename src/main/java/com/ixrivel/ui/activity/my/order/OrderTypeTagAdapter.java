/*
 * Supplies the order type tags to the flow layout, with one TextView inflated from view_text1 per
 * string.
 */
package com.ixrivel.ui.activity.my.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class OrderTypeTagAdapter extends TagAdapter<String> {

    final OrderListActivity orderActivity;

    OrderTypeTagAdapter(OrderListActivity activity, List list) {
        super(list);
        orderActivity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflated with tfl_type as parent for layout parameters but not attached, since the flow
        // layout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(orderActivity).inflate(R.layout.view_text1,
                orderActivity.tfl_type, false);
        tv.setText(o);
        return tv;
    }
}
