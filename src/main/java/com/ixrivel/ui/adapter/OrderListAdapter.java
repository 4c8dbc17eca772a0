/*
 * Binds orders to rows whose middle section depends on goods_type. A value of "1" shows a sized
 * image and title. A value of "2" shows the hotel block with stay dates, room name and night
 * count. A value of "3" shows the car block with departure time and both addresses. Every row then
 * gets the detail link text, the order amount with its currency symbol, and a click handler that
 * hands the bound position to OnOrderClickListener.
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
import com.ixrivel.model.api.OrderInfoBean;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter {

    Context context;
    List<OrderInfoBean> orders;
    OnOrderClickListener listener;

    public OrderListAdapter(Context context, List<OrderInfoBean> orders, OnOrderClickListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder h = (OrderViewHolder) holder;

        //增加阴影
        h.root.setBackgroundResource(R.drawable.shardow_main);

        OrderInfoBean bean = orders.get(position);
        // Comparing with the constant first means a null goods_type matches no branch instead of
        // throwing. Any other value also runs no branch, so only the shared fields below are set.
        String type = bean.getGoods_type();
        if("1".equals(type)){
            // 动态设置View 大小, 不固定死
            android.view.ViewGroup.LayoutParams layoutParams = h.image.getLayoutParams();
            // The image width is the screen width less 90dp, and its height is 4/9 of that by
            // integer division; e.g. 900 px wide gives 400 px high.
            layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(90);
            layoutParams.height = layoutParams.width * 4 / 9;
            h.image.setLayoutParams(layoutParams);

            // Each branch sets the visibility of image, title, hotel block and car block, since a
            // reused holder may last have shown another type.
            h.image.setVisibility(View.VISIBLE);
            h.title.setVisibility(View.VISIBLE);

            h.hotelLayout.setVisibility(View.GONE);
            h.carLayout.setVisibility(View.GONE);

            // The header line is the date part of use_time followed by week_day and day in
            // brackets; the hotel and car branches build it from start_time and go_time instead.
            h.time.setText(DateFormats.formatIsoDateOnly(bean.getUse_time()) + " " + bean.getWeek_day() + "(" + bean.getDay() + ")");
            ImageLoader.loadImageWithMode(h.image, bean.getPoster_url(), 4);
            h.title.setText(bean.getTitle());
        } else if("2".equals(type)){
            //酒店
            h.image.setVisibility(View.GONE);
            h.title.setVisibility(View.GONE);

            h.hotelLayout.setVisibility(View.VISIBLE);
            h.carLayout.setVisibility(View.GONE);

            h.time.setText(DateFormats.formatIsoDateOnly(bean.getStart_time()) + " " + bean.getWeek_day() + "(" + bean.getDay() + ")");

            h.hotelTitle.setText(bean.getTitle());

            bean.getBook_number();
            bean.getIs_window();
            bean.getIs_breakfast();
            String roomType = bean.getRoom_name();
            h.hotelType.setText(roomType);

            // Check-in and check-out show month and day from start_time and end_time, each
            // followed by its own weekday text.
            h.startTime.setText(DateFormats.formatIsoMonthDay(bean.getStart_time()));
            h.startWeek.setText(bean.getStart_day());
            // The night count from day_nums is inserted into the travel_total_night format with
            // the default locale.
            h.dayNum.setText(String.format(Locale.getDefault(),
                    context.getString(R.string.travel_total_night), Integer.valueOf(bean.getDay_nums())));
            h.endTime.setText(DateFormats.formatIsoMonthDay(bean.getEnd_time()));
            h.endWeek.setText(bean.getEnd_day());
        } else if("3".equals(type)){
            //专车
            h.image.setVisibility(View.GONE);
            h.title.setVisibility(View.GONE);

            h.hotelLayout.setVisibility(View.GONE);
            h.carLayout.setVisibility(View.VISIBLE);

            h.time.setText(DateFormats.formatIsoDateOnly(bean.getGo_time()) + " " + bean.getWeek_day() + "(" + bean.getDay() + ")");

            // The car block shows go_time again, formatted as day and time, beside the start and
            // end addresses.
            h.carTime.setText(DateFormats.formatIsoDayTime(bean.getGo_time()));
            h.startAddress.setText(bean.getStart_address());
            h.endAddress.setText(bean.getEnd_address());
        }

        // These two fields are set for every goods_type, including values that match no branch.
        h.nums.setText(context.getString(R.string.travel_order_detail_name) + " >");
        h.price.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency()) + bean.getOrder_amount());

        // The position is fixed at bind time; the click goes to the whole row root.
        h.root.setOnClickListener(new OrderClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
        return new OrderViewHolder(mInflater.inflate(R.layout.item_main_order_list, parent, false));
    }

    public interface OnOrderClickListener {
        void onClick(int position);
    }

    /**
     * One layout holds the views of all three order types; onBindViewHolder switches which groups
     * are visible.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView hotelTitle;
        ImageView image;
        TextView title;
        TextView price;
        TextView nums;

        LinearLayout carLayout;
        LinearLayout hotelLayout;

        TextView time;

        TextView hotelType;
        TextView startTime;
        TextView startWeek;
        TextView dayNum;
        TextView endTime;
        TextView endWeek;

        TextView carTime;
        TextView startAddress;
        TextView endAddress;

        public OrderViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            hotelTitle = (TextView) itemView.findViewById(R.id.tv_hotel_title);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            nums = (TextView) itemView.findViewById(R.id.tv_nums);

            carLayout = (LinearLayout) itemView.findViewById(R.id.ll_car);
            hotelLayout = (LinearLayout) itemView.findViewById(R.id.ll_hotel);

            time = (TextView) itemView.findViewById(R.id.tv_time);

            //hotel
            hotelType = (TextView) itemView.findViewById(R.id.tv_hotel_type);
            startTime = (TextView) itemView.findViewById(R.id.tv_time1);
            startWeek = (TextView) itemView.findViewById(R.id.tv_week1);
            dayNum = (TextView) itemView.findViewById(R.id.tv_day_num);
            endTime = (TextView) itemView.findViewById(R.id.tv_time2);
            endWeek = (TextView) itemView.findViewById(R.id.tv_week2);

            carTime = (TextView) itemView.findViewById(R.id.tv_car_time);
            startAddress = (TextView) itemView.findViewById(R.id.tv_star_adress);
            endAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
        }
    }
}
