/*
 * Binds value beans to simple cards showing an image and a name. Each card passes the position it
 * was bound at to a TourismClickListener. All holders are inflated from one layout and rebound per
 * position.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.utils.ImageLoader;

import java.util.List;

public class TourismAdapter extends RecyclerView.Adapter {

    Context context;
    List<ValueBean> beans;
    OnTourismClickListener listener;

    public TourismAdapter(Context context, List<ValueBean> beans, OnTourismClickListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TourismViewHolder h = (TourismViewHolder) holder;
        final ValueBean bean = beans.get(position);
        // Appending an empty string turns a null image URL into the text null before it reaches
        // the loader; the mode value 4 matches the other adapters.
        ImageLoader.loadImageWithMode(h.image, bean.getImage_url() + "", 4);
        h.name.setText(bean.getName());

        //增加阴影
        h.root.setBackgroundResource(R.drawable.shardow_main);
        // The position is captured at bind time; the click goes to the whole card root.
        h.root.setOnClickListener(new TourismClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
        return new TourismViewHolder(mInflater.inflate(R.layout.item_explore_main_tourism, parent, false));
    }

    /**
     * Receives the bound position of a tapped card.
     */
    public interface OnTourismClickListener {
        void onClick(int position);
    }

    class TourismViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView image;
        LinearLayout root;

        public TourismViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
