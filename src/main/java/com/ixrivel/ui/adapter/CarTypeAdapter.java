/*
 * Binds a list of CarTypeListBean rows into a RecyclerView. Each row shows a trimmed name, a
 * count, an optional detail icon and add and reduce buttons. The list is held by reference, and
 * both setCarTypes overloads swap it and call notifyDataSetChanged so every visible row is bound
 * again. Clicks go to separate listener classes that get this adapter plus the row's bean or
 * description, so each bind replaces the listeners a reused row had before.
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
import com.ixrivel.model.api.CarTypeListBean;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter {

    /**
     * Used only to reach the application context when rows are inflated.
     */
    Context context;
    private List<CarTypeListBean> beans;

    CarTypeActionListener listener;

    /**
     * Defaults to false; only the four-argument constructor and the two-argument setCarTypes
     * change it.
     */
    boolean editable = false;

    public CarTypeAdapter(Context context, List<CarTypeListBean> beans, CarTypeActionListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    public void setCarTypes(List<CarTypeListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarTypeHolder carTypeHolder = (CarTypeHolder) holder;
        final CarTypeListBean bean = beans.get(position);
        // trim is called straight on the name, so every bean must carry a non-null name.
        carTypeHolder.nameView.setText(bean.getName().trim());
        // If number is numeric, appending "" makes it a String so the CharSequence setText is
        // used, not the int overload that reads a resource id.
        carTypeHolder.numView.setText(bean.number + "");


        final String description = bean.getDescription();
        // Only a null or empty description hides the icon; a description of spaces still shows it.
        // GONE also frees the icon's space in the row.
        if (description != null && !"".equals(description)) {
            carTypeHolder.detailView.setVisibility(View.VISIBLE);
        } else {
            carTypeHolder.detailView.setVisibility(View.GONE);
        }
        // Name and icon get fresh listeners on every bind, so a recycled row never keeps the
        // previous item's description.
        carTypeHolder.nameView.setOnClickListener(new HistoryTextClickListener(this, description));
        carTypeHolder.detailView.setOnClickListener(new TextActionClickListener(this, description));

        carTypeHolder.addView.setOnClickListener(new CarTypeAddClickListener(this, bean));
        carTypeHolder.reduceView.setOnClickListener(new CarTypeReduceClickListener(this, bean));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CarTypeHolder typeHolder = new CarTypeHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_business_car_type_selete, parent, false));
        return typeHolder;
    }

    class CarTypeHolder extends RecyclerView.ViewHolder {

        ImageView detailView;
        TextView nameView;
        TextView numView;
        TextView reduceView;
        TextView addView;

        public CarTypeHolder(View itemView) {
            super(itemView);
            detailView = (ImageView) itemView.findViewById(R.id.iv_detail);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            reduceView = (TextView) itemView.findViewById(R.id.tv_reduce);
            addView = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * Unlike the one-argument overload, this also replaces the editable flag before the refresh.
     */
    public void setCarTypes(boolean editable, List<CarTypeListBean> beans) {
        this.editable = editable;
        this.beans = beans;
        notifyDataSetChanged();
    }

    public CarTypeAdapter(Context context, List<CarTypeListBean> beans, boolean editable, CarTypeActionListener listener) {
        this.context = context;
        this.beans = beans;
        this.editable = editable;
        this.listener = listener;
    }


    public interface CarTypeActionListener {

        void onClickAddOrReduce(String content);

    }
}
