/*
 * Renders orders in a RecyclerView, one card per order. The goods type and order type decide which
 * of the ticket, hotel and car sections appear, and the status decides which action buttons show.
 * Unpaid orders (status 0) also get a per-row CountDownTimer. These timers are kept in a
 * SparseArray keyed by the row's countdown text view, so a recycled row can stop its old timer
 * before a new one starts. cancelTimers stops every timer still held. Clicks leave through
 * listener objects built on each bind: the card reports action 0 and the pay button action 3 to
 * the OrderActionListener.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter {
    Context context;
    OrderActionListener actionListener;
    /**
     * Running timers keyed by the hashCode of a holder's timeToPayText. Each put replaces the
     * previous timer for that view, so there is at most one entry per holder.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    List<OrderInfoListBean> orders;
    int selectedPosition;

    /**
     * Gets a row position and an action code. Among the listeners shown, the card sends 0 and the
     * pay button sends 3.
     */
    public interface OrderActionListener {
        void onAction(int position, int action);
    }

    /**
     * Every card holds all three sections (ticket, hotel, car). onBindViewHolder shows or hides
     * them, so each bind has to reset any view that a previous order on this holder might have
     * filled.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView carAddressFromText;
        TextView carAddressToText;
        FrameLayout rootLayout;
        LinearLayout needPayLayout;
        TextView carNameText;
        TextView carPriceText;
        TextView carTimeText;
        TextView checkInText;
        TextView checkOutText;
        TextView commentButton;
        LinearLayout bottomLayout;
        TextView nightsText;
        TextView detailButton;
        TextView hotelNameText;
        TextView hotelPriceText;
        TextView orderTypeText;
        TextView payButton;
        TextView statusText;
        TextView ticketNameText;
        TextView ticketNumberText;
        TextView ticketPriceText;
        TextView ticketTimeText;
        TextView timeToPayText;
        LinearLayout ticketLayout;
        TextView roomTypeText;
        LinearLayout carLayout;
        LinearLayout hotelLayout;
        ImageView typeIcon;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            this.needPayLayout = (LinearLayout) itemView.findViewById(R.id.ll_is_need_pay);
            this.timeToPayText = (TextView) itemView.findViewById(R.id.tv_time_to_pay);
            this.orderTypeText = (TextView) itemView.findViewById(R.id.tv_order_type_name);

            this.hotelLayout = (LinearLayout) itemView.findViewById(R.id.ll_hotel);
            this.ticketLayout = (LinearLayout) itemView.findViewById(R.id.ll_ticket);
            this.carLayout = (LinearLayout) itemView.findViewById(R.id.ll_car);

            this.carAddressFromText = (TextView) itemView.findViewById(R.id.tv_car_address1);
            this.carAddressToText = (TextView) itemView.findViewById(R.id.tv_car_address2);

            this.detailButton = (TextView) itemView.findViewById(R.id.tv_to_detail);
            this.bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            this.commentButton = (TextView) itemView.findViewById(R.id.tv_to_comment);
            this.payButton = (TextView) itemView.findViewById(R.id.tv_to_pay);


            this.typeIcon = (ImageView) itemView.findViewById(R.id.tv_type_icon);
            this.statusText = (TextView) itemView.findViewById(R.id.tv_status_name);

            this.carPriceText = (TextView) itemView.findViewById(R.id.tv_price_car);
            this.hotelPriceText = (TextView) itemView.findViewById(R.id.tv_price_hotel);
            this.ticketPriceText = (TextView) itemView.findViewById(R.id.tv_price_ticket);
            this.ticketNameText = (TextView) itemView.findViewById(R.id.tv_ticket_name);
            this.ticketTimeText = (TextView) itemView.findViewById(R.id.tv_ticket_time);
            this.ticketNumberText = (TextView) itemView.findViewById(R.id.tv_ticket_number);
            this.hotelNameText = (TextView) itemView.findViewById(R.id.tv_hotel_name);
            this.checkInText = (TextView) itemView.findViewById(R.id.tv_star_time);
            this.nightsText = (TextView) itemView.findViewById(R.id.tv_time_num);
            this.checkOutText = (TextView) itemView.findViewById(R.id.tv_end_time);
            this.roomTypeText = (TextView) itemView.findViewById(R.id.tv_hotel_type);
            this.carNameText = (TextView) itemView.findViewById(R.id.tv_car_name);
            this.carTimeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * The list may be null; getItemCount then reports no rows.
     */
    public OrderAdapter(Context context, List<OrderInfoListBean> orders, OrderActionListener actionListener) {
        this.context = context;
        this.orders = orders;
        this.selectedPosition = this.selectedPosition;
        this.actionListener = actionListener;
        this.countDownTimers = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        if (this.orders == null) {
            return 0;
        }
        return this.orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        OrderInfoListBean item = this.orders.get(position);
        // goods_type picks the card. With 1 the ticket section shows, plus hotel or car sections
        // chosen by order_type. With 2 only the hotel section shows, and with 3 only the car
        // section. Any other value leaves the type, price and section views as the recycled holder
        // last had them.
        int mainType = item.getGoods_type();
        if (mainType == 1) {
            holder.orderTypeText.setText(this.context.getString(R.string.business_expiration));
            holder.typeIcon.setImageResource(R.drawable.order_list_ticket);
            // The price is the currency symbol from PriceFormatter followed by the raw
            // order_amount. The other two price views are blanked so a recycled card never shows a
            // second price.
            holder.ticketPriceText.setText(PriceFormatter.getCurrencySymbol(item.getCurrency()) + item.getOrder_amount());
            holder.hotelPriceText.setText("");
            holder.carPriceText.setText("");
            holder.ticketNameText.setText(item.getTitle());
            // The label and value are joined by a full-width colon character. The use date is
            // formatted by DateFormats.formatPlayDate.
            holder.ticketTimeText.setText(this.context.getString(R.string.travel_play_date) + "：" + DateFormats.formatPlayDate(item.getUse_time()));
            holder.ticketNumberText.setText(this.context.getString(R.string.travel_numbere) + "：" + item.getTicket_nums());
            // order_type adds sections beside the ticket: 1 gives the ticket only, 2 adds the
            // hotel, 3 adds the car, and 4 adds both. The car address lines stay hidden in all
            // four. Other values keep whatever visibility the holder had.
            switch (item.getOrder_type()) {
                case 1:
                    holder.ticketLayout.setVisibility(View.VISIBLE);
                    holder.hotelLayout.setVisibility(View.GONE);
                    holder.carLayout.setVisibility(View.GONE);
                    holder.carAddressFromText.setVisibility(View.GONE);
                    holder.carAddressToText.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.ticketLayout.setVisibility(View.VISIBLE);
                    holder.hotelLayout.setVisibility(View.VISIBLE);
                    holder.carLayout.setVisibility(View.GONE);
                    holder.carAddressFromText.setVisibility(View.GONE);
                    holder.carAddressToText.setVisibility(View.GONE);

                    // getMemo() and getHotel_info() are dereferenced without checks, so orders of
                    // this type need both present or the bind throws.
                    OrderInfoListBean.MemoBean.HotelInfoBean hotel_info = item.getMemo().getHotel_info();
                    holder.hotelNameText.setText(hotel_info.getHotel_name());
                    holder.checkInText.setText(DateFormats.formatRoomDate(hotel_info.getStart_time()) + " " + context.getString(R.string.travel_in_room));
                    // travel_total_night is a format string; String.format fills in the night
                    // count using the default locale.
                    holder.nightsText
                            .setText(String.format(Locale.getDefault(), context.getString(R.string.travel_total_night),
                                    hotel_info.getDay_nums()));
                    holder.checkOutText.setText(DateFormats.formatRoomDate(hotel_info.getEnd_time()) + " " + context.getString(R.string.travel_out_room));

                    List<OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean> room_list = hotel_info.getRoom_list();

                    // Joins rooms as name, four spaces, count, then the travel_rooms string, with
                    // a newline between entries and none after the last. For example, rooms A×1
                    // and B×2 give "A    1" + label + "\n" + "B    2" + label. An empty list gives
                    // an empty string, but the list itself must be non-null.
                    String str = "";
                    for (int i = 0; i < room_list.size(); i++) {
                        OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean roomListBean = room_list.get(i);
                        if (i == room_list.size() - 1) {
                            str += roomListBean.getRoom_name() + "    " + roomListBean.getNums() + context.getString(R.string.travel_rooms);
                        } else {
                            str += roomListBean.getRoom_name() + "    " + roomListBean.getNums() + context.getString(R.string.travel_rooms) + "\n";
                        }
                    }

                    holder.roomTypeText.setText(str);
                    break;
                case 3:
                    holder.typeIcon.setImageResource(R.drawable.order_list_ticket);
                    holder.orderTypeText.setText(context.getString(R.string.business_expiration));
                    holder.ticketLayout.setVisibility(View.VISIBLE);
                    holder.hotelLayout.setVisibility(View.GONE);
                    holder.carLayout.setVisibility(View.VISIBLE);
                    holder.carAddressFromText.setVisibility(View.GONE);
                    holder.carAddressToText.setVisibility(View.GONE);
                    OrderInfoListBean.MemoBean.CarInfoBean car_info = item.getMemo().getCar_info();
                    // operate_id is a string parsed with Integer.parseInt. A null or non-numeric
                    // value throws NumberFormatException and aborts the bind.
                    holder.carNameText.setText(com.ixrivel.utils.PriceFormatter.getOperateName(context, Integer.parseInt(car_info.getOperate_id())));
                    // Shows go_time when it is non-empty; otherwise it falls back to back_time
                    // under the same label.
                    if (!TextUtils.isEmpty(car_info.getGo_time())) {
                        holder.carTimeText.setText(context.getString(R.string.travel_user_car_time) + car_info.getGo_time());
                    } else {
                        holder.carTimeText.setText(context.getString(R.string.travel_user_car_time) + car_info.getBack_time());
                    }
                    // The address texts are cleared even though they are hidden, so stale
                    // addresses from a car-only card never stay in the holder.
                    holder.carAddressFromText.setText("");
                    holder.carAddressToText.setText("");
                    break;
                case 4:
                    holder.ticketLayout.setVisibility(View.VISIBLE);
                    holder.hotelLayout.setVisibility(View.VISIBLE);
                    holder.carLayout.setVisibility(View.VISIBLE);
                    holder.carAddressFromText.setVisibility(View.GONE);
                    holder.carAddressToText.setVisibility(View.GONE);

                    // Renders the hotel and room list exactly as order type 2 does, then the car
                    // line exactly as order type 3 does.
                    OrderInfoListBean.MemoBean.HotelInfoBean hotelInfo = item.getMemo().getHotel_info();
                    holder.hotelNameText.setText(hotelInfo.getHotel_name());
                    holder.checkInText.setText(DateFormats.formatRoomDate(hotelInfo.getStart_time()) + " " + context.getString(R.string.travel_in_room));
                    holder.nightsText
                            .setText(String.format(Locale.getDefault(), context.getString(R.string.travel_total_night),
                                    hotelInfo.getDay_nums()));
                    holder.checkOutText.setText(DateFormats.formatRoomDate(hotelInfo.getEnd_time()) + " " + context.getString(R.string.travel_out_room));

                    List<OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean> rooms = hotelInfo.getRoom_list();

                    String roomText = "";
                    for (int i = 0; i < rooms.size(); i++) {
                        OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean room = rooms.get(i);
                        if (i == rooms.size() - 1) {
                            roomText += room.getRoom_name() + "    " + room.getNums() + context.getString(R.string.travel_rooms);
                        } else {
                            roomText += room.getRoom_name() + "    " + room.getNums() + context.getString(R.string.travel_rooms) + "\n";
                        }
                    }

                    holder.roomTypeText.setText(roomText);
                    OrderInfoListBean.MemoBean.CarInfoBean carInfo = item.getMemo().getCar_info();
                    holder.carNameText.setText(PriceFormatter.getOperateName(context, Integer.parseInt(carInfo.getOperate_id())));
                    if (!TextUtils.isEmpty(carInfo.getGo_time())) {
                        holder.carTimeText.setText(context.getString(R.string.travel_user_car_time) + carInfo.getGo_time());
                    } else {
                        holder.carTimeText.setText(context.getString(R.string.travel_user_car_time) + carInfo.getBack_time());
                    }
                    holder.carAddressFromText.setText("");
                    holder.carAddressToText.setText("");
                    break;
            }

        } else if (mainType == 2) { //酒店
            // Hotel cards read the name, dates, nights and room from top-level order fields rather
            // than the memo. They show a single room line: room_name, four spaces, book_number,
            // then the rooms label.
            holder.orderTypeText.setText(this.context.getString(R.string.travel_hotel));
            holder.typeIcon.setImageResource(R.drawable.order_list_hotel);
            // The ticket texts are emptied because this holder may have shown a ticket order
            // before.
            holder.ticketPriceText.setText("");
            holder.hotelPriceText.setText(com.ixrivel.utils.PriceFormatter.getCurrencySymbol(item.getCurrency()) + item.getOrder_amount());
            holder.carPriceText.setText("");
            holder.ticketNameText.setText("");
            holder.ticketTimeText.setText("");
            holder.ticketNumberText.setText("");
            holder.hotelNameText.setText(item.getTitle());
            holder.checkInText.setText(DateFormats.formatRoomDate(item.getStart_time()) + " " + context.getString(R.string.travel_in_room));
            holder.nightsText
                    .setText(String.format(Locale.getDefault(), context.getString(R.string.travel_total_night), item.getDay_nums()));
            holder.checkOutText.setText(DateFormats.formatRoomDate(item.getEnd_time()) + " " + context.getString(R.string.travel_out_room));
            holder.roomTypeText.setText(item.getRoom_name() + "    " + item.getBook_number() + context.getString(R.string.travel_rooms));

            holder.ticketLayout.setVisibility(View.GONE);
            holder.hotelLayout.setVisibility(View.VISIBLE);
            holder.carLayout.setVisibility(View.GONE);
            holder.carAddressFromText.setVisibility(View.GONE);
            holder.carAddressToText.setVisibility(View.GONE);
        } else if (mainType == 3) { // 用户用车
            // Car cards format go_time with DateFormats.formatCarTime. They are the only cards
            // that show the pick-up and drop-off address lines.
            holder.orderTypeText.setText(this.context.getString(R.string.travel_car_user));
            holder.typeIcon.setImageResource(R.drawable.order_list_car);
            holder.ticketPriceText.setText("");
            holder.hotelPriceText.setText("");
            holder.carPriceText.setText(com.ixrivel.utils.PriceFormatter.getCurrencySymbol(item.getCurrency()) + item.getOrder_amount());
            holder.ticketNameText.setText("");
            holder.ticketTimeText.setText("");
            holder.ticketNumberText.setText("");
            holder.ticketLayout.setVisibility(View.GONE);
            holder.hotelLayout.setVisibility(View.GONE);
            holder.carLayout.setVisibility(View.VISIBLE);
            holder.carAddressFromText.setVisibility(View.VISIBLE);
            holder.carAddressToText.setVisibility(View.VISIBLE);

            holder.carNameText.setText(context.getString(R.string.travel_car_user));
            holder.carTimeText.setText(context.getString(R.string.travel_user_car_time) + DateFormats.formatCarTime(item.getGo_time()));
            holder.carAddressFromText.setText(context.getString(R.string.travel_up_car_location) + item.getStart_address());
            holder.carAddressToText.setText(context.getString(R.string.travel_out_car_location) + item.getEnd_address());

        }

        // status sets the status name and the four action views. Status 0 shows pay and the bottom
        // layout. Statuses 1, 2, 3 and 5 show pay but hide the bottom layout. Status 4 hides all
        // four. Status 6 shows detail and the bottom layout, and also comment unless the order is
        // a car booking. Any other status leaves these views as the holder last had them.
        int type = item.getStatus();
        holder.statusText.setText(PriceFormatter.getStatusName(context, type));
        switch (type) {
            case 0:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            case 3:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            case 4:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            case 5:
                holder.detailButton.setVisibility(View.GONE);
                holder.commentButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            case 6:
                holder.detailButton.setVisibility(View.VISIBLE);
                // Car bookings (goods type 3) never get the comment button, even when finished.
                if (mainType != 3) {
                    holder.commentButton.setVisibility(View.VISIBLE);
                } else {
                    holder.commentButton.setVisibility(View.GONE);
                }
                holder.payButton.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                break;
        }

        if (type == 0) { //等待支付
            // The key is the hashCode of the same text view object for the life of a holder. A
            // rebound holder therefore finds its own earlier timer and cancels it before the new
            // one overwrites the entry. Without this, two timers could write into one text view.
            CountDownTimer countdownTimer = this.countDownTimers.get(holder.timeToPayText.hashCode());
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // timestamp is multiplied by 1000 because CountDownTimer takes milliseconds, so
            // timestamp counts seconds; for example 90 gives a 90000 ms timer. Ticks arrive every
            // 1000 ms. start() returns the timer itself, and that is the value stored.
            this.countDownTimers.put(holder.timeToPayText.hashCode(),
                    new OrderCountDownTimer(OrderAdapter.this, item.timestamp * 1000, 1000L, holder, item).start());
            holder.needPayLayout.setVisibility(View.VISIBLE);
        } else {
            // For every other status the countdown text is cleared and its row hidden.
            holder.timeToPayText.setText("");
            holder.needPayLayout.setVisibility(View.GONE);
        }


        // Listeners are rebuilt on each bind so that each one carries this row's current position.
        holder.detailButton.setOnClickListener(new FilterClickListener(this, position));
        holder.commentButton.setOnClickListener(new StatusClickListener(this, position));
        holder.payButton.setOnClickListener(new OrderPayClickListener(this, position));
        holder.rootLayout.setOnClickListener(new OrderItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new OrderViewHolder(LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.item_more_order_list, parent, false));
    }

    /**
     * Swaps the list reference and redraws every row. The rebind replaces the countdown timer of
     * any row that now shows an unpaid order.
     */
    public void updateOrders(List<OrderInfoListBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Turns a count into two fields separated by a colon: the first is count / 60 and the second
     * count % 60. Each field under ten gets a leading zero, and the first field is not capped. For
     * example, 125 gives "02:05", 605 gives "10:05" and 6000 gives "100:00". A count of zero or
     * less gives "00:00".
     */
    String formatCountdown(int distance2) {
        if (distance2 > 0) {
            int ss = distance2 / 60;
            int mm = distance2 % 60;
            // The four branches cover each combination of the two fields being below ten or not,
            // padding only the fields under ten.
            if (ss < 10 && mm >= 10) {
                return "0" + ss + ":" + mm;
            } else if (ss >= 10 && mm < 10) {
                return ss + ":0" + mm;
            } else if (ss >= 10 || mm >= 10) {
                return ss + ":" + mm;
            } else {
                return "0" + ss + ":0" + mm;
            }
        }
        return "00:00";
    }

    /**
     * Cancels every stored timer but leaves the entries in the array. A later bind on the same
     * view cancels the stopped timer again, which has no effect, and then replaces it.
     */
    public void cancelTimers() {
        if (this.countDownTimers != null) {
            int size = this.countDownTimers.size();
            for (int i = 0; i < size; i++) {
                // Looks up each timer through keyAt(i) because the keys are hash codes, not the
                // indices 0 to size-1.
                CountDownTimer timer = this.countDownTimers.get(this.countDownTimers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }
}
