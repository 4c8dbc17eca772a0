/*
 * Shows a given coupon list with the CouponViewHolder of ExploreDetailCouponRecyclerViewAdapter,
 * which supplies the same row layout, binding and tap reporting. A null list at construction
 * becomes an empty one, so getItemCount and getCoupons never return null.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.Coupon;

import java.util.ArrayList;

/**
 * The full coupon list of a public event.
 */
public class ExploreDetailEventCouponRecyclerViewAdapter extends BaseRecyclerAdapter<Coupon> {

    private final Context context;
    /**
     * Fixed at construction; callers change its contents through getCoupons and must notify
     * afterwards.
     */
    private final ArrayList<Coupon> coupons;
    private final OnItemClickListener listener;

    public ExploreDetailEventCouponRecyclerViewAdapter(Context context, ArrayList<Coupon> coupons, OnItemClickListener listener) {
        this.context = context;
        // A null argument yields an empty list, so the adapter shows zero rows.
        this.coupons = coupons != null ? coupons : new ArrayList<Coupon>();
        this.listener = listener;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExploreDetailCouponRecyclerViewAdapter.CouponViewHolder(
                LayoutInflater.from(context).inflate(R.layout.view_explore_detail_coupon_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExploreDetailCouponRecyclerViewAdapter.CouponViewHolder) holder).bind(coupons.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts this list, so it follows whatever getCoupons' callers add or remove.
        return coupons.size();
    }
}
