/*
 * Adapts up to three HTML detail strings to a ListView. Only strings that are non-empty and not
 * the literal text "null" are kept, in the order passed, and each is rendered as styled text in a
 * single-line row.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list under DetailMorePagerFragment's three web views: one row per detail section that has
 * content (an empty or "null" section is left out), shown as HTML text.
 */
public class DetailPagerAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> contents = new ArrayList<>();

    public DetailPagerAdapter(Context context, String content1, String content2, String content3) {
        this.context = context;
        for (String c : new String[]{content1, content2, content3}) {
            // Example: ("<p>A</p>", "", "null") keeps only the first string, so getCount is 1 and
            // row 0 shows A.
            if (!TextUtils.isEmpty(c) && !"null".equals(c)) contents.add(c);
        }
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; it was inflated by this adapter, so it has
        // the text1 view that is looked up next.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(Html.fromHtml(contents.get(position)));
        return view;
    }
}
