/*
 * Binds coupons to rows and keeps the list non-null: the constructor and setData both replace null
 * with an empty list. Each row's selected look comes from the coupon's isSelect flag, which the
 * adapter only reads. A tap only reports the index, so the listener must change the flags and call
 * setData or a notify method to redraw the rows.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a coupon (CouponActivity): amount, condition, scope and expiry; the chosen one is
 * selected. A tap reports the row's index.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private final Context context;
    private List<CouponBean> coupons;
    private final OnCouponClickListener listener;

    public CouponAdapter(Context context, List<CouponBean> coupons, OnCouponClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. A
        // non-null list is kept by reference, and the caller's later changes show after a notify.
        this.coupons = coupons != null ? coupons : new ArrayList<CouponBean>();
        this.listener = listener;
    }

    public void setData(List<CouponBean> coupons) {
        this.coupons = coupons != null ? coupons : new ArrayList<CouponBean>();
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        CouponBean coupon = coupons.get(position);
        // Shows the currency, a space, then the amount, for example "USD" and 20 giving "USD 20".
        // A null currency prints as "null" through string concatenation.
        holder.tv_amount.setText(coupon.getCurrency() + " " + coupon.getAmount());
        holder.tv_condition.setText(coupon.getCondition_word());
        holder.tv_scope.setText(coupon.getScope_word());
        holder.tv_cut_off_time.setText(coupon.getCut_off_time());
        // Set on every bind, so a recycled row never keeps an earlier coupon's selection.
        holder.itemView.setSelected(coupon.isSelect);
        // The click captures the position at bind time, and a tap after inserts or removals
        // without a rebind reports that old index. The listener is not checked for null, so a tap
        // with no listener throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binds do no view searches.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount;
        TextView tv_condition;
        TextView tv_scope;
        TextView tv_cut_off_time;

        CouponViewHolder(View itemView) {
            super(itemView);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_condition = (TextView) itemView.findViewById(R.id.tv_condition);
            tv_scope = (TextView) itemView.findViewById(R.id.tv_scope);
            tv_cut_off_time = (TextView) itemView.findViewById(R.id.tv_cut_off_time);
        }
    }

    public interface OnCouponClickListener {
        void onCouponClick(int position);
    }
}
