/*
 * Supplies rows for an array of string codes, each shown with a label string chosen by its code,
 * and shows a check image on the row whose code equals the selected code. getItem and getItemId
 * return null and 0, so position is the only handle on a row.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;

public class IdTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private String selected;

    private String[] codes;

    private Context context;

    public IdTypeAdapter(Context context, String[] codes, String selected) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.codes = codes;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        if (codes == null) {
            return 0;
        } else {
            return codes.length;
        }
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
        // A new view is inflated on every call and convertView is ignored. With a null root, no
        // parent layout parameters are applied at inflation.
        View itemView = inflater.inflate(R.layout.item_selete_id, null);
        TextView titleText = (TextView) itemView.findViewById(R.id.tv_title);
        ImageView selectImage = (ImageView) itemView.findViewById(R.id.iv_selete);
        // selected must be non-null, since equals is called on it.
        if (selected.equals(codes[position])) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }
        // Entries must be non-null, because switching on a null string throws a
        // NullPointerException. A code outside these seven leaves the title with the text the
        // layout defines.
        switch (codes[position]) {
            case "1":
                titleText.setText(context.getString(R.string.new_id));
                break;
            case "2":
                titleText.setText(context.getString(R.string.new_passport));
                break;
            case "3":
                titleText.setText(context.getString(R.string.new_certificate));
                break;
            case "4":
                titleText.setText(context.getString(R.string.new_hk_macao));
                break;
            case "7":
                titleText.setText(context.getString(R.string.new_taiwan));
                break;
            case "-1":
                titleText.setText(context.getString(R.string.new_hometown));
                break;
            case "-2":
                titleText.setText(context.getString(R.string.new_compatriots));
                break;
        }
        return itemView;
    }

}
