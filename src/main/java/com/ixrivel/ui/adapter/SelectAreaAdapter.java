/*
 * Serves a list of plain strings to an AdapterView, one item_selete_area row per string with the
 * text in tv_title. getItem always returns null and getItemId always returns 0, so callers must
 * use the position to find the chosen string.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivel.R;

import java.util.List;

public class SelectAreaAdapter extends BaseAdapter {

    public SelectAreaAdapter(Context context, List<String> items){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    private LayoutInflater inflater;
    private Context context;
    private List<String> items;

    @Override
    public int getCount() {
        return items==null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, with no parent view.
        View v = inflater.inflate(R.layout.item_selete_area, null);

        TextView txt = (TextView) v.findViewById(R.id.tv_title);
        txt.setText(items.get(position));

        return v;
    }


}
