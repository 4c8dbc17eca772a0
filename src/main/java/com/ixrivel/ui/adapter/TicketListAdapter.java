/*
 * Binds ticket entries to rows showing a title, a count line, a type tag, a sale price, a
 * struck-through reference price, a poster image and an optional check box. The selectable flag,
 * set through updateItems, decides whether the check box is visible and what a row tap does.
 * Tapping the box goes to SelectToggleListener, which flips isSelete and calls onItemSelected. A
 * row tap reaches onClick only when selectable is false. A null list shows no rows.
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

import com.ixrivel.R;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;
import java.util.Locale;

public class TicketListAdapter extends RecyclerView.Adapter {

    Context context;
    List<ValueBean> items;
    long createdTime;

    /**
     * Starts false, so rows show no check box and row taps reach onClick until updateItems passes
     * true.
     */
    boolean selectable = false;

    TicketClickListener listener;
    String query = "";

    public TicketListAdapter(Context context, List<ValueBean> items, TicketClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.query = query;
        createdTime = System.currentTimeMillis();
    }

    /**
     * Replaces the list and the mode together, then rebinds every row so visibility and click
     * behaviour match the new mode.
     */
    public void updateItems(List<ValueBean> items, boolean selectable) {
        this.items = items;
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder staffViewHolder = (TicketViewHolder) holder;
        ValueBean bean = items.get(position);

        if (selectable) {
            staffViewHolder.selectImage.setVisibility(View.VISIBLE);
        } else {
            staffViewHolder.selectImage.setVisibility(View.GONE);
        }
        // The check image follows isSelete even while the box is hidden, so it is already correct
        // when selectable turns on.
        if (bean.isSelete) {
            staffViewHolder.selectImage.setImageResource(R.drawable.general_select_box_checked);
        } else {
            staffViewHolder.selectImage.setImageResource(R.drawable.general_select_box_unchecked);
        }

        staffViewHolder.nameText.setText(bean.getTitle());
        // The resource format string gets the item's base_num as its argument and uses the device
        // locale.
        staffViewHolder.ticketsCountText.setText(String.format(Locale.getDefault(),
                context.getString(R.string.travel_amount_basenum),
                bean.getBase_num()));
        // Event type "4" gets the scenic tag and its background, and any other value, null
        // included, gets the hotel tag. Both branches write the same price text: the formatted
        // currency followed by the sale price.
        if ("4".equals(bean.getEvent_type())) {
            staffViewHolder.tagText.setText(context.getString(R.string.travel_scenic_spot));
            staffViewHolder.tagText.setBackgroundResource(R.drawable.blue_3dp_left_top_bg);
            staffViewHolder.priceText.setText(PriceFormatter.format(bean.getCurrency())+bean.getSale_price());
        } else {
            staffViewHolder.tagText.setText(context.getString(R.string.travel_hotel));
            staffViewHolder.tagText.setBackgroundResource(R.drawable.blue2_3dp_left_top_bg);
            staffViewHolder.priceText.setText(PriceFormatter.format(bean.getCurrency())+bean.getSale_price());
        }
        ImageLoader.loadImageWithMode(staffViewHolder.iconImage,
                bean.getPoster_url(),
                4);
        // Both prices are parsed as doubles, so a null or non-numeric value throws during the
        // bind. The reference price is shown only when the sale price is lower: sale "80" with web
        // "100" shows the currency plus "100", while equal prices clear the text.
        if(Double.parseDouble(bean.getSale_price())<Double.parseDouble(bean.getWeb_price())){
            staffViewHolder.priceWebText.setText(PriceFormatter.format(bean.getCurrency())+bean.getWeb_price());

        }else {
            staffViewHolder.priceWebText.setText("");

        }
        // setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
        // is switched back on right after.
        staffViewHolder.priceWebText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        staffViewHolder.priceWebText.getPaint().setAntiAlias(true);//抗锯齿
        staffViewHolder.selectImage.setOnClickListener(new SelectToggleListener(this, bean, position));
        staffViewHolder.rootLayout.setOnClickListener(new TicketSelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new TicketViewHolder(layoutInflater.inflate(R.layout.item_book_mark_list, parent, false));
    }

    class TicketViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        SourceSansTextView nameText;
        SourceSansTextView ticketsCountText;
        SourceSansTextView priceWebText;
        ImageView iconImage;
        ImageView selectImage;
        SourceSansTextView tagText;
        SourceSansTextView priceText;

        public TicketViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            nameText = (SourceSansTextView) itemView.findViewById(R.id.tv_name);
            ticketsCountText = (SourceSansTextView) itemView.findViewById(R.id.tv_tickets_count);
            priceWebText = (SourceSansTextView) itemView.findViewById(R.id.tv_price_web);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            tagText = (SourceSansTextView) itemView.findViewById(R.id.tv_tag);
            selectImage = (ImageView) itemView.findViewById(R.id.iv_selete);
            priceText = (SourceSansTextView) itemView.findViewById(R.id.tv_price);
        }
    }

    public interface TicketClickListener {
        void onClick(int position);

        void onItemSelected(int position);
    }

}
