/*
 * Shows ValueBean items as image cards in a RecyclerView and reports taps by position. Each bind
 * sets a shadow background, loads the image through ImageLoader in mode 4, sets the name and
 * attaches a CityValueItemClickListener. That listener reads the adapter's listener field only at
 * click time, so a replaced callback takes effect without a rebind. The list is kept by reference.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.utils.ImageLoader;

import java.util.List;

public class CityValueListAdapter extends RecyclerView.Adapter {

    Context context;
    List<ValueBean> beans;
    CityValueClickCallback listener;

    public CityValueListAdapter(Context context, List<ValueBean> beans, CityValueClickCallback listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityValueHolder valueHolder = (CityValueHolder) holder;
        ValueBean bean = beans.get(position);
        valueHolder.rootLayout.setBackgroundResource(R.drawable.shardow_main);
        // Appending "" passes the text "null" rather than a null reference when a bean has no
        // image URL.
        ImageLoader.loadImageWithMode(valueHolder.iconView, bean.getImage_url() + "", 4);
        valueHolder.nameView.setText(bean.getName());
        // The position is fixed at bind time; if rows move without a rebind, the tap reports the
        // index from the last bind.
        valueHolder.rootLayout.setOnClickListener(new CityValueItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CityValueHolder valueHolder = new CityValueHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_explore_main_live, parent, false));

        return valueHolder;
    }

    class CityValueHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        FrameLayout rootLayout;

        public CityValueHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    /**
     * Receives the bound position of the tapped card.
     */
    public interface CityValueClickCallback {
        void onClick(int position);

    }
}
