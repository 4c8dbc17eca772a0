/*
 * Fills a list with icon and label pairs taken from two parallel resource arrays, showing as many
 * rows as the caller's count.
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

public class ShareGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int count;
    /**
     * icons and labels are index-parallel and hold six entries each, so count must be at most 6 or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.mipmap.share_wc, R.mipmap.share_wcf, R.mipmap.share_qq, R.mipmap.share_qz, R.mipmap.share_copy, R.mipmap.share_m};
    private int[] labels = {R.string.share_wc, R.string.share_wcf, R.string.share_qq, R.string.share_qz, R.string.share_copy, R.string.share_m};

    public ShareGridAdapter(Context context, int count) {
        inflater = LayoutInflater.from(context);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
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
        // A new view is inflated on every call, and convertView is not reused.
        View itemView = inflater.inflate(R.layout.item_share, null);
        ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        TextView label = (TextView) itemView.findViewById(R.id.tv_title);
        icon.setImageResource(icons[position]);
        label.setText(labels[position]);
        return itemView;
    }
}
