/*
 * Turns a list of Types records into RecyclerView rows that show the product name, the ticket
 * description, the sale price, a struck-through web price when it is higher, and the first poster
 * image with the number of posters. Clicks on the image, the lower layout and the "to" text each
 * go to a small listener class that is given this adapter and the row position. Those classes read
 * the package-visible context and listener fields directly, so those fields must stay non-private.
 * The list is held by reference, so the caller's later changes to it show up on the next bind.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.Types;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class BusinessEventAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows, so RecyclerView never asks for a bind.
     */
    private List<Types> types;
    /**
     * Package-visible because BusinessEventImageClickListener uses it to start the image viewer.
     */
    Context context;
    /**
     * Package-visible because DetailClickListener calls it when a row is clicked.
     */
    OnBusinessEventClickListener listener;

    public BusinessEventAdapter(Context context, List<Types> types, OnBusinessEventClickListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return types != null ? types.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The cast always holds because onCreateViewHolder only ever creates
        // BusinessEventViewHolder.
        BusinessEventViewHolder holder = (BusinessEventViewHolder) _holder;
        final Types type = types.get(position);
        holder.productNameText.setText(type.getProduct_name());
        holder.describeText.setText(type.getTicket_describe());
        // The distance field is reused as a "details >" link label built from a string resource.
        holder.distanceText.setText(context.getString(R.string.new_booking_details) + " >");
        holder.priceText.setText(PriceFormatter.getCurrencySymbol(type.getCurrency())
                + PriceFormatter.formatPrice(type.getSale_price()));

        String posterUrl = type.getHotel_info().getPoster_url();
        // Poster URLs arrive as one semicolon-joined string, and the count shown is the number of
        // pieces after the split. For "a.jpg;b.jpg;" that gives ["a.jpg","b.jpg"], because
        // String.split drops trailing empty strings, so the count is 2 and a.jpg is loaded.
        String[] posterUrlArr = posterUrl.split(";");
        holder.numText.setText(posterUrlArr.length + "");
        // A string made only of separators, such as ";;", splits into an empty array; this guard
        // skips the image load in that case.
        if (posterUrlArr.length > 0) {
            ImageLoader.loadRoundedImage(holder.headImage, posterUrlArr[0], 4);
        }

        // Both prices are parsed as doubles, and the web price shows only when the sale price is
        // strictly lower. With sale "80" and web "100" the web price shows; with equal prices the
        // field is blanked so a recycled row doesn't keep an old value.
        if (Double.parseDouble(type.getSale_price()) < Double.parseDouble(type.getWeb_price())) {
            holder.webPriceText.setText(PriceFormatter.getCurrencySymbol(type.getCurrency())
                    + PriceFormatter.formatPrice(type.getWeb_price()));
        } else {
            holder.webPriceText.setText("");
        }
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on by the
        // next line. This runs on every bind, so recycled rows always keep the strike-through.
        holder.webPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.webPriceText.getPaint().setAntiAlias(true);
        // The whole semicolon-joined string, not the first URL, is handed to the image viewer
        // along with the row position.
        holder.headImage.setOnClickListener(new BusinessEventImageClickListener(this, posterUrl, position));
        holder.downLayout.setOnClickListener(new DetailPositionClickListener(this, position));
        // Leads to the host listener's onClick(position) through DetailClickListener.
        holder.toText.setOnClickListener(new DetailClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.item_business_event_detail_new,
                        parent, false);
        holder = new BusinessEventViewHolder(v);
        return holder;
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does no findViewById
     * calls.
     */
    class BusinessEventViewHolder extends RecyclerView.ViewHolder {

        ImageView headImage;
        TextView numText;
        TextView distanceText;
        TextView dateText;
        TextView priceText;
        TextView toText;
        TextView productNameText;
        TextView webPriceText;
        TextView describeText;
        LinearLayout downLayout;

        public BusinessEventViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            numText = itemView.findViewById(R.id.tv_num);
            toText = itemView.findViewById(R.id.tv_to);
            distanceText = itemView.findViewById(R.id.tv_distance);
            dateText = itemView.findViewById(R.id.tv_date);
            priceText = itemView.findViewById(R.id.tv_price);
            productNameText = itemView.findViewById(R.id.tv_name);
            webPriceText = itemView.findViewById(R.id.tv_price_web);
            downLayout = itemView.findViewById(R.id.ll_down);
            describeText = itemView.findViewById(R.id.tv_ticket_describe);

        }
    }

    /**
     * Implemented by the host screen; DetailClickListener invokes onClick with the row position.
     */
    public interface OnBusinessEventClickListener {
        void onDetailsClick(int position);
        void onClick(int position);
    }

}
