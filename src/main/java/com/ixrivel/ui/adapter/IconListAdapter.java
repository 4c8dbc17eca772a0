/*
 * Displays ShortBean entries as icon-and-label rows, loading each icon through
 * ImageLoader.loadIcon and setting the value as the label. There is no click handling. The private
 * list is kept by reference and has no setter, so what is shown is set at construction.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.ShortBean;
import com.ixrivel.utils.ImageLoader;

import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter {

    Context context;
    private List<ShortBean> beans;

    public IconListAdapter(Context context, List<ShortBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconHolder iconHolder = (IconHolder) holder;
        ShortBean shortBean = beans.get(position);
        ImageLoader.loadIcon(iconHolder.iconView, shortBean.getIcon());
        iconHolder.contentView.setText(shortBean.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters and the row is not attached, because
        // RecyclerView attaches the view itself.
        IconHolder iconHolder = new IconHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_hotel_type_spot, parent, false));
        return iconHolder;
    }

    class IconHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView contentView;

        public IconHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
