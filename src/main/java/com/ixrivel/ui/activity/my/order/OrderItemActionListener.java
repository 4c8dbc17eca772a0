/*
 * Handles the per-row actions reported by OrderAdapter on the order list screen, looking up the
 * order in OrderListActivity.orders by position and opening another screen. Action 1 opens the
 * goods' own page, 2 the comment screen, 3 payment, and any other value the order detail screen;
 * each route depends on goods_type 1, 2 or 3. Before payment it writes an order summary into the
 * static WXPayEntryActivity.payResult, whose fields stay set after this call returns, then starts
 * PayActivity with price, order id, flow id and currency extras.
 */
package com.ixrivel.ui.activity.my.order;

import android.content.Intent;

import com.ixrivel.R;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.ui.activity.CommentActivity;
import com.ixrivel.ui.activity.PayActivity;
import com.ixrivel.ui.activity.car.CarActivity;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.OrderAdapter;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.List;

class OrderItemActionListener implements OrderAdapter.OrderActionListener {

    final OrderListActivity orderActivity;

    OrderItemActionListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onAction(int position, int action) {
        // Returns early when the list is empty; otherwise position must be a valid index into
        // orders.
        if (orderActivity.orders.size() == 0) {
            return;
        }
        OrderInfoListBean orderInfo = orderActivity.orders.get(position);
        int goodsType = orderInfo.getGoods_type();
        if (action == 1) {
            if (goodsType == 1) {
                Intent intent = new Intent(orderActivity, EventDetailActivity.class);
                intent.putExtra("id", orderInfo.getActivities_id());
                orderActivity.startActivity(intent);
            } else if (goodsType == 2) {
                Intent intent = new Intent(orderActivity, HotelDetailActivity.class);
                intent.putExtra("hotel_id", orderInfo.getHotel_id());
                orderActivity.startActivity(intent);
            } else if (goodsType == 3) {
                // The car page is opened without any extras, so it does not receive this order's
                // data.
                Intent intent = new Intent(orderActivity, CarActivity.class);
                orderActivity.startActivity(intent);
            }
        } else if (action == 2) {
            // The comment screen gets event_type "4" with the activities id for tickets and "5"
            // with the hotel id for hotels; goods type 3 opens nothing for this action.
            if (goodsType == 1) {
                Intent intent = new Intent(orderActivity, CommentActivity.class);
                intent.putExtra("event_type", "4");
                intent.putExtra("event_id", orderInfo.getActivities_id());
                orderActivity.startActivity(intent);
            } else if (goodsType == 2) {
                Intent intent = new Intent(orderActivity, CommentActivity.class);
                intent.putExtra("event_type", "5");
                intent.putExtra("event_id", orderInfo.getHotel_id());
                orderActivity.startActivity(intent);
            }

        } else if (action == 3) {
            String roomName = "";
            String roomNames = "";
            String wifiName = "";
            if (goodsType == 1) {
                OrderInfoListBean.MemoBean memo = orderInfo.getMemo();
                OrderInfoListBean.MemoBean.HotelInfoBean hotel_info = memo.getHotel_info();
                if (hotel_info != null) {
                    List<OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean> roomList = memo.getHotel_info().getRoom_list();
                    // Each room becomes "hotel/room    xN", joined by newlines with none after the
                    // last: hotel H with rooms R1×1 and R2×2 gives "H/R1    x1\nH/R2    x2".
                    for (int i = 0; i < roomList.size(); i++) {
                        OrderInfoListBean.MemoBean.HotelInfoBean.RoomListBean room = roomList.get(i);
                        if (i == roomList.size() - 1) {
                            roomName = roomName + room.getRoom_name() + "    x" + room.getNums();
                            roomNames = roomNames + hotel_info.getHotel_name() + "/" + room.getRoom_name() + "    x" + room.getNums();
                        } else {
                            roomName = roomName + room.getRoom_name() + "    x" + room.getNums() + "\n";
                            roomNames = roomNames + hotel_info.getHotel_name() + "/" + room.getRoom_name() + "    x" + room.getNums() + "\n";
                        }
                    }
                }

                OrderInfoListBean.MemoBean.CarInfoBean car_info = memo.getCar_info();

                List<OrderInfoListBean.MemoBean.WifiEggInfoBean> wifi_egg_info = memo.getWifi_egg_info();
                if (wifi_egg_info != null && wifi_egg_info.size() > 0) {
                    // Only the first wifi entry is used, as "title    xN".
                    wifiName = wifi_egg_info.get(0).getTitle() + "    x" + wifi_egg_info.get(0).getNums();
                }

                WXPayEntryActivity.payResult.order_id = orderInfo.getOrder_id();
                WXPayEntryActivity.payResult.order_type = "1";
                // Ticket count is stored as text via string concatenation.
                WXPayEntryActivity.payResult.ticket_nums = orderInfo.getTicket_nums() + "";
                WXPayEntryActivity.payResult.title = orderInfo.getTitle();
                WXPayEntryActivity.payResult.type = roomNames;
                // car_service is cleared when car_info is absent. operate_id must parse as an int,
                // or parseInt throws.
                if (car_info != null) {
                    WXPayEntryActivity.payResult.car_service = PriceFormatter.carServiceName(orderActivity, Integer.parseInt(car_info.getOperate_id()));
                } else {
                    WXPayEntryActivity.payResult.car_service = "";
                }

                WXPayEntryActivity.payResult.wifi = wifiName;
                WXPayEntryActivity.payResult.order_amount = PriceFormatter.currencySymbol(orderInfo.getCurrency()) + orderInfo.getOrder_amount();
            } else if (goodsType == 2) {

                WXPayEntryActivity.payResult.order_type = "2";
                WXPayEntryActivity.payResult.order_id = orderInfo.getOrder_id();
                WXPayEntryActivity.payResult.title = orderInfo.getTitle();
                // For hotel orders the type line is the room name with the booked count, for
                // example "Deluxe    x2".
                WXPayEntryActivity.payResult.type = orderInfo.getRoom_name() + "    x" + orderInfo.getBook_number();
                WXPayEntryActivity.payResult.order_amount = PriceFormatter.currencySymbol(orderInfo.getCurrency()) + orderInfo.getOrder_amount();
            } else if (goodsType == 3) {
                WXPayEntryActivity.payResult.order_type = "3";
                WXPayEntryActivity.payResult.order_id = orderInfo.getOrder_id();
                WXPayEntryActivity.payResult.title = orderActivity.getString(R.string.travel_car_user);
                WXPayEntryActivity.payResult.type = orderInfo.getStart_address() + " - " + orderInfo.getEnd_address();
                WXPayEntryActivity.payResult.order_amount = PriceFormatter.currencySymbol(orderInfo.getCurrency()) + orderInfo.getOrder_amount();
            }

            Intent intent = new Intent(orderActivity, PayActivity.class);
            // order_id is written again after the branch, so it is set even when goods_type
            // matches none of 1 to 3.
            WXPayEntryActivity.payResult.order_id = orderInfo.getOrder_id();
            intent.putExtra("price", orderInfo.getOrder_amount());
            intent.putExtra("order_id", orderInfo.getOrder_id());
            intent.putExtra("flow_id", orderInfo.getFlow_id());
            intent.putExtra("currency", orderInfo.getCurrency());
            orderActivity.startActivity(intent);
        } else {
            // Any action other than 1, 2 or 3 opens the detail screen for this order.
            Intent intent = new Intent(orderActivity, OrderDetailActivity.class);
            intent.putExtra("order_id", orderInfo.getOrder_id());
            orderActivity.startActivity(intent);
        }
    }

}
