/*
 * Shows ticket orders as two-line rows. The first line joins the title, two spaces, the currency
 * symbol and the order amount, and the second holds a next-step label picked from string resources
 * by order_status. Both callbacks get that label: a row tap calls onItemClick and a tap on the
 * label calls onActionClick, each with the row's current adapter position.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.ui.main.features.business.bean.OrderBean;

import java.util.List;

/**
 * The user's ticket orders (BusinessOrderFragment): the event and the amount, and under it the
 * order's next step, "to pay" for an unpaid order (order_status "1"), else "to write a review".
 * A tap on the row opens the order; a tap on the step takes it.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.Holder> {

    public interface OrderItemListener {
        void onItemClick(int position, String status);

        void onActionClick(int position, String status);
    }

    private final Context context;
    private List<OrderBean.OrderListBean> orders;
    private final OrderItemListener listener;

    public OrderListAdapter(Context context, List<OrderBean.OrderListBean> orders, String orderStatus, OrderItemListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    /**
     * Replaces the reference only, so the caller must notify the adapter to redraw; null shows no
     * orders.
     */
    public void setData(List<OrderBean.OrderListBean> orders) {
        this.orders = orders;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        OrderBean.OrderListBean order = orders.get(position);
        // Only the exact string "1" picks new_to_pay, and any other status, null included, picks
        // new_to_wriite_review. Callers receive this localized text rather than the raw status, so
        // they must compare it against the same resources.
        final String status = context.getString("1".equals(order.getOrder_status()) ? R.string.new_to_pay : R.string.new_to_wriite_review);
        holder.text1.setText(order.getTitle() + "  " + CurrencyUtil.getSymbol(order.getCurrency()) + order.getOrder_amount());
        holder.text2.setText(status);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(holder.getAdapterPosition(), status);
            }
        });
        // The label has its own click listener, so a tap on it goes to onActionClick instead of
        // the row's onItemClick.
        holder.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onActionClick(holder.getAdapterPosition(), status);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text1;
        final TextView text2;

        Holder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text2 = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
