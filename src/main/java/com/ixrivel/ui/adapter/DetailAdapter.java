/*
 * Lists room types from TypeListBean. Each row shows name, size with a square-metre unit, room
 * type, confirmation text, cancel policy, sale price and, when the sale price is lower, a
 * struck-through web price. The poster field is a semicolon-separated list of image URLs: its
 * count goes into numView and the first URL into the header image. Three tap targets are wired per
 * row. The image and the lower layout get listeners built from the bean. The tv_to view uses
 * DetailPositionClickListener, which calls RoomTypeClickListener.onClick with the row position.
 */
package com.ixrivel.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {

   /**
    * Supplies string resources and the application context used for inflation.
    */
   BaseActivity activity;
    private List<TypeListBean> beans;

    RoomTypeClickListener listener;

    public DetailAdapter(BaseActivity activity, List<TypeListBean> beans, RoomTypeClickListener listener) {
        this.activity = activity;
        this.beans = beans;
        this.listener = listener;
    }

    public void setBeans(List<TypeListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailHolder detailHolder = (DetailHolder) holder;
        TypeListBean bean = beans.get(position);

        detailHolder.nameView.setText(bean.getRoom_name());
        String size = bean.getSize();
        // Adds the unit only when the text lacks it, so "25" becomes "25㎡" while "25㎡" stays as
        // is; a null size throws here.
        if (!size.contains("㎡"))
            size = size + "㎡";
        detailHolder.describeView.setText(size + "  " + bean.getRoom_type());
        detailHolder.distanceView.setText(bean.getConfirm_word());

        // Only 0 selects the no-cancel text; any other value shows the can-cancel text.
        if (bean.getIs_cancel() == 0) {
            detailHolder.noView.setText(activity.getString(R.string.travel_no_cannel));
        } else {
            detailHolder.noView.setText(activity.getString(R.string.travel_can_cannel));

        }

        detailHolder.priceView.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency())+PriceFormatter.formatPrice(bean.getSale_price()));

        String imagebean = bean.getPoster_url();
        if (imagebean != null) {
            // For "a.jpg;b.jpg" the count shows 2 and a.jpg loads into the header; split drops
            // trailing empty pieces, so "a.jpg;" counts as 1.
            String[] images = imagebean.split(";");
            detailHolder.numView.setText(images.length + "");
            if (images.length > 0)
                ImageLoader.loadImageWithMode(detailHolder.headView, images[0], 4);
        } else {
            detailHolder.numView.setText("0");
            // The loader is still called, so every bind sets the header image even when there is
            // no URL.
            ImageLoader.loadImageWithMode(detailHolder.headView, "", 4);
        }

        // Both prices must parse as doubles or parseDouble throws. Sale 80 with web 100 shows the
        // web price; equal prices or a higher sale price leave it empty.
        if(Double.parseDouble(bean.getSale_price())<Double.parseDouble(bean.getWeb_price())){
            detailHolder.webPriceView.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency())+PriceFormatter.formatPrice(bean.getWeb_price()));
        }
        else{
            detailHolder.webPriceView.setText("");
        }

        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is switched back on just after.
        detailHolder.webPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        detailHolder.webPriceView.getPaint().setAntiAlias(true);

        detailHolder.headView.setOnClickListener(new HotelDetailClickListener(this, bean));
        detailHolder.downLayout.setOnClickListener(new TypeDetailClickListener(this, bean));
        // Sends the bind-time position to RoomTypeClickListener when tapped.
        detailHolder.toView.setOnClickListener(new DetailPositionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailHolder detailHolder = new DetailHolder(LayoutInflater.from(activity.getApplicationContext()).
                inflate(R.layout.item_hotel_detail_list, parent, false));
        return detailHolder;
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        TextView numView;
        TextView toView;
        TextView distanceView;
        TextView dateView;
        TextView priceView;
        TextView nameView;
        TextView webPriceView;
        LinearLayout downLayout;
        TextView describeView;
        TextView noView;

        public DetailHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.iv_head);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            toView = (TextView) itemView.findViewById(R.id.tv_to);
            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            webPriceView = (TextView) itemView.findViewById(R.id.tv_price_web);
            downLayout = (LinearLayout) itemView.findViewById(R.id.ll_down);
            describeView = (TextView) itemView.findViewById(R.id.tv_ticket_describe);
            noView = (TextView) itemView.findViewById(R.id.tv_no);
        }
    }

    public interface RoomTypeClickListener {
        void onClick(int position);

    }


}
