/*
 * Builds each tag of the city detail flow layout by inflating view_text2 as a TextView and setting
 * the tag string as its text.
 */
package com.ixrivel.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TagFlowAdapter extends TagAdapter<String> {
    final CityDetailInfoCallback outer;

    public View getView(FlowLayout flowlayout, int i, String s) {
        // tfl_down is passed only for layout params, with attach false, because TagFlowLayout adds
        // the returned view itself.
        TextView textview = (TextView)LayoutInflater.from(outer.activity).inflate(R.layout.view_text2, outer.activity.tfl_down, false);
        textview.setText(s);
        return textview;
    }

    TagFlowAdapter(CityDetailInfoCallback callback, List list) {
        super(list);
        outer = callback;
    }
}
