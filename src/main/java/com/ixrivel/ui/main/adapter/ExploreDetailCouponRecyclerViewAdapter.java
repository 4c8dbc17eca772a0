/*
 * Shows the coupons of one event-details response, reading response.getCoupons() afresh on every
 * count and bind rather than copying it. The nested CouponViewHolder finds its image and name
 * views once, routes taps to the listener with the holder's current position, and fills the views
 * in bind. ExploreDetailEventCouponRecyclerViewAdapter uses this holder too, so its layout and
 * click behaviour match here.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.ListEventsDetailsResponse;

/**
 * The coupons of a public event on its detail page.
 */
public class ExploreDetailCouponRecyclerViewAdapter extends BaseRecyclerAdapter<Coupon> {

    private final Context context;
    /**
     * Kept whole because the coupon list is read from it every time, so changes to that list show
     * after a notify.
     */
    private final ListEventsDetailsResponse response;
    private final OnItemClickListener listener;

    public ExploreDetailCouponRecyclerViewAdapter(Context context, ListEventsDetailsResponse response, OnItemClickListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.view_explore_detail_coupon_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CouponViewHolder) holder).bind(response.getCoupons().get(position));
    }

    @Override
    public int getItemCount() {
        // A null coupon list counts as empty, so no bind runs for it.
        return response.getCoupons() != null ? response.getCoupons().size() : 0;
    }

    /** One coupon row: its image and name; a tap goes to the listener. */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_image;
        final TextView tv_name;

        /**
         * The click listener is set once per holder, not per bind.
         */
        CouponViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener just makes taps do nothing.
                    if (listener != null) {
                        // Reports the position at tap time, which may be -1 if the row has just
                        // been removed.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        void bind(Coupon coupon) {
            tv_name.setText(coupon.getName());
            ImageLoader.loadImage(iv_image, coupon.getSquare_image_url());
        }
    }
}
