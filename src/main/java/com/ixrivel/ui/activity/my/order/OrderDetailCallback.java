/*
 * Fills the order detail screen from an OrderDetailInfo response by writing straight into the
 * public view fields of OrderDetailActivity. onAPISuccess does nothing unless the activity's
 * isActive returns true. It then branches on goods_type: 1 fills a ticket block plus optional
 * hotel, car and wifi blocks and a total, 2 a plain hotel block, and 3 a single car transfer
 * block. After the branch it fills the traveller names, contact details, order number, creation
 * time and total for every goods type, and finally the horizontal recommendation list. The click
 * listeners created here receive this callback so they can reach the same activity.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.OrderDetailInfo;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

class OrderDetailCallback extends BaseCallback<OrderDetailInfo> {

    /**
     * Activity whose view fields are filled, kept apart from the BaseActivity that the constructor
     * hands to BaseCallback.
     */
    final OrderDetailActivity orderActivity;

    OrderDetailCallback(OrderDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        orderActivity = activity;
    }

    @Override
    public void onAPISuccess(OrderDetailInfo ret) {
        // When isActive returns false nothing below runs, and every view keeps whatever it showed
        // before.
        if (orderActivity.isActive()) {
            String requestData = APIManager.RequestData;
            int status = ret.getStatus();
            orderActivity.tv_status_name.setText(PriceFormatter.statusText(orderActivity, status));
            int goodsType = ret.getGoods_type();
            // These two strings collect the extra traveller names and their matching labels, one
            // line per traveller, for the two columns filled after the goods-type branch.
            String usernames = "";
            String userListName = "";
            // A goods type 1 order can carry hotel, car and wifi add-ons besides the ticket, so
            // each add-on block below is shown only when its data is present.
            if (goodsType == 1) {
                orderActivity.tv_ticket_head.setVisibility(View.VISIBLE);
                orderActivity.ll_ticket.setVisibility(View.VISIBLE);
                orderActivity.tv_all_price.setVisibility(View.VISIBLE);

                OrderDetailInfo.TicketInfoBean ticketInfo = ret.getTicket_info();
                // The title is suffixed with " >" and becomes clickable, with the ticket bean
                // handed to the listener together with this callback.
                orderActivity.tv_ticket_title.setText(ticketInfo.getTitle() + " >");
                orderActivity.tv_ticket_title.setOnClickListener(new TicketClickListener(this, ticketInfo));
                // The amount string must parse as a float, or parseFloat throws
                // NumberFormatException and the rest of the screen stays unfilled.
                float price = Float.parseFloat(ticketInfo.getAmount());
                // A zero price keeps the two-line layout but leaves the first line blank: with 2
                // tickets the text is " \nx2" rather than a symbol and amount above "x2".
                if (0f == price) {
                    orderActivity.tv_ticket_price.setText(" " + "\n" + "x" + ticketInfo.getNums());
                } else {
                    orderActivity.tv_ticket_price.setText(PriceFormatter.currencySymbol(ticketInfo.getCurrency()) + ticketInfo.getAmount() + "\n" + "x" + ticketInfo.getNums());
                }
                orderActivity.tv_ticket_time.setText(DateFormats.formatIsoDateOnly(ticketInfo.getUse_time()));
                orderActivity.tv_ticket_address.setText(ticketInfo.getDetail_address());
                // The certificate text is taken from enter_certificate first and falls back to
                // external_order_id.
                String first = ticketInfo.getEnter_certificate();
                String second = ticketInfo.getExternal_order_id();
                String details = "";
                if (TextUtils.isEmpty(first)) {
                    if (!TextUtils.isEmpty(second)) {
                        details = second;
                    } else {
                        // With neither value present, the remarks view replaces the certificate
                        // view, and details stays empty so the link block below is skipped.
                        orderActivity.tv_ticket_certificate_remarks.setVisibility(View.VISIBLE);
                        orderActivity.tv_ticket_certificate.setVisibility(View.GONE);
                    }
                } else {
                    details = first;
                }
                if (!TextUtils.isEmpty(details)) {
                    // Every occurrence of the url returned by extractUrl is wrapped in a blue font
                    // tag and rendered through Html.fromHtml, and the same url goes to
                    // UrlClickListener for taps on the whole certificate view.
                    String url = orderActivity.extractUrl(details);
                    String urlFull = details.replace(url, "<font color='#3CA8FF'>" + url + "</font>");
                    orderActivity.tv_ticket_certificate.setText(Html.fromHtml(urlFull));
                    orderActivity.tv_ticket_certificate.setOnClickListener(new UrlClickListener(this, url));
                }

                OrderDetailInfo.HotelInfoBean hotelInfo = ret.getHotel_info();
                // A ticket order without hotel data leaves ll_hotel in its current visibility.
                if (hotelInfo != null) {
                    orderActivity.ll_hotel.setVisibility(View.VISIBLE);
                    orderActivity.tv_hotel_title.setText(hotelInfo.getHotel_name() + " >");
                    float hotel_price = Float.parseFloat(hotelInfo.getAmount());
                    // A zero hotel amount leaves tv_hotel_price untouched instead of showing a
                    // symbol with 0.
                    if (0f != hotel_price) {
                        orderActivity.tv_hotel_price.setText(PriceFormatter.currencySymbol(hotelInfo.getCurrency()) + hotelInfo.getAmount());
                    }
                    List<OrderDetailInfo.HotelInfoBean.RoomListBean> roomList = hotelInfo.getRoom_list();
                    String roomNames = "";
                    // Rooms are joined with a newline between entries but none after the last, so
                    // rooms A×1 and B×2 give "A  x1\nB  x2".
                    for (int i = 0; i < roomList.size(); i++) {
                        OrderDetailInfo.HotelInfoBean.RoomListBean room = roomList.get(i);
                        if (i == roomList.size() - 1) {
                            roomNames = roomNames + room.getRoom_name() + "  x" + room.getNums();
                        } else {
                            roomNames = roomNames + room.getRoom_name() + "  x" + room.getNums() + "\n";
                        }
                    }
                    orderActivity.tv_hotel_type.setText(roomNames);
                    orderActivity.tv_hotel_in.setText(DateFormats.formatIsoDateToLong(hotelInfo.getStart_time()));
                    orderActivity.tv_hotel_out.setText(DateFormats.formatIsoDateToLong(hotelInfo.getEnd_time()));
                    orderActivity.tv_hotel_title.setOnClickListener(new HotelClickListener(this, hotelInfo));
                }

                OrderDetailInfo.CarInfoBean car_info = ret.getCar_info();
                if (car_info != null) {
                    orderActivity.ll_car.setVisibility(View.VISIBLE);
                    String car_title = orderActivity.getString(R.string.travel_pick_deliver_service) + "：";
                    String operate_id = car_info.getOperate_id();
                    // operate_id is compared as a string; "1", "2" or "3" insert an extra
                    // travel_hk segment, so port P gives "<service>：<hk> - P - <scenic>" against
                    // "<service>：P - <scenic>" for any other value.
                    if ("1".equals(operate_id) || "2".equals(operate_id) || "3".equals(operate_id)) {
                        car_title += orderActivity.getString(R.string.travel_hk) + " - " + car_info.getPort_name() + " - " + orderActivity.getString(R.string.travel_scenic_spot);
                    } else {
                        car_title = car_title + car_info.getPort_name() + " - " + orderActivity.getString(R.string.travel_scenic_spot);
                    }
                    orderActivity.tv_car_title.setText(car_title);
                    orderActivity.tv_car_price.setText(PriceFormatter.currencySymbol(car_info.getCurrency()) + car_info.getAmount());
                    // A missing time may arrive as the literal text "null", which hides the row
                    // just as an empty value does.
                    if (TextUtils.isEmpty(car_info.getGo_time()) || "null".equals(car_info.getGo_time())) {
                        orderActivity.tv_car_star.setVisibility(View.GONE);
                    } else {
                        orderActivity.tv_car_star.setText(orderActivity.getString(R.string.travel_to_time) + car_info.getGo_time());
                    }

                    if (TextUtils.isEmpty(car_info.getBack_time()) || "null".equals(car_info.getBack_time())) {
                        orderActivity.tv_car_end.setVisibility(View.GONE);
                    } else {
                        orderActivity.tv_car_end.setText(orderActivity.getString(R.string.travel_back_time) + car_info.getBack_time());
                    }
                    List<OrderDetailInfo.CarInfoBean.TypeInfoBean> type_info = car_info.getType_info();
                    String car_types = "";
                    // Car types use the same newline join as the room list, with no trailing
                    // newline.
                    for (int i = 0; i < type_info.size(); i++) {
                        OrderDetailInfo.CarInfoBean.TypeInfoBean type = type_info.get(i);
                        if (i == type_info.size() - 1) {
                            car_types = car_types + type.getName() + "  x" + type.getNums();
                        } else {
                            car_types = car_types + type.getName() + "  x" + type.getNums() + "\n";
                        }
                    }
                    orderActivity.tv_car_type.setText(car_types);
                    String car_remarks = car_info.getRemarks();
                    if (!TextUtils.isEmpty(car_remarks)) {
                        orderActivity.tv_car_remarks.setText(car_remarks);
                    } else {
                        orderActivity.ll_car_remarks.setVisibility(View.GONE);
                    }
                }

                List<OrderDetailInfo.WifiEggInfoBean> wifi_egg_info = ret.getWifi_egg_info();
                // Only the first wifi entry is shown, even when the list holds several.
                if (wifi_egg_info != null && wifi_egg_info.size() > 0) {
                    orderActivity.ll_wifi.setVisibility(View.VISIBLE);
                    OrderDetailInfo.WifiEggInfoBean wifiEggInfo = wifi_egg_info.get(0);
                    orderActivity.tv_wifi_name.setText(wifiEggInfo.getTitle());
                    orderActivity.tv_wifi_price.setText(PriceFormatter.currencySymbol(wifiEggInfo.getCurrency()) + wifiEggInfo.getAmount());
                }

                // The total comes from the order-level currency and amount, not from adding up the
                // section prices shown above.
                orderActivity.tv_all_price.setText(orderActivity.getString(R.string.travel_total_cash) + PriceFormatter.currencySymbol(ret.getCurrency()) + ret.getOrder_amount());

            } else if (goodsType == 2) {
                orderActivity.ll_hotel.setVisibility(View.VISIBLE);
                orderActivity.tv_all_price.setVisibility(View.VISIBLE);
                orderActivity.tv_hotel_title.setText(ret.getHotel_title());
                // For goods type 2 the price line shows the whole order amount with book_number as
                // the quantity below it, and tv_hotel_type shows the order title.
                orderActivity.tv_hotel_price.setText(PriceFormatter.currencySymbol(ret.getCurrency()) + ret.getOrder_amount() + "\n" + "x" + ret.getBook_number());
                orderActivity.tv_all_price.setText(orderActivity.getString(R.string.travel_total_cash) + PriceFormatter.currencySymbol(ret.getCurrency()) + ret.getOrder_amount());
                orderActivity.tv_hotel_type.setText(ret.getTitle());
                orderActivity.tv_hotel_in.setText(DateFormats.formatIsoDateTimeChina(ret.getStart_time()));
                orderActivity.tv_hotel_out.setText(DateFormats.formatIsoDateTimeChina(ret.getEnd_time()));
            } else if (goodsType == 3) {
                orderActivity.ll_car_simple.setVisibility(View.VISIBLE);
                orderActivity.tv_single_car_price.setText(PriceFormatter.currencySymbol(ret.getCurrency()) + ret.getOrder_amount());
                orderActivity.tv_single_car_time.setText(DateFormats.formatIsoDateTime(ret.getGo_time()));
                orderActivity.tv_single_car_on.setText(ret.getStart_address() + "  " + orderActivity.getString(R.string.travel_up_car));
                orderActivity.tv_single_car_under.setText(ret.getEnd_address() + "  " + orderActivity.getString(R.string.travel_out_car));
                List<OrderDetailInfo.TypeInfoBeanX> typeInfo = ret.getType_info();
                String carName = "";
                // Same newline join as the other type lists: entries X×1 and Y×2 give "X  x1\nY
                // x2".
                for (int i = 0; i < typeInfo.size(); i++) {
                    OrderDetailInfo.TypeInfoBeanX car = typeInfo.get(i);
                    if (i == typeInfo.size() - 1) {
                        carName = carName + car.getName() + "  x" + car.getNums();
                    } else {
                        carName = carName + car.getName() + "  x" + car.getNums() + "\n";
                    }
                }
                orderActivity.tv_single_car_type.setText(carName);
                // The port and remarks rows are hidden rather than left blank when their values
                // are empty.
                if (!TextUtils.isEmpty(ret.getPort_name())) {
                    orderActivity.tv_single_car_port.setText(ret.getPort_name());
                } else {
                    orderActivity.tv_single_car_port.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(ret.getRemarks())) {
                    orderActivity.tv_single_car_remarks.setText(orderActivity.getString(R.string.travel_remarks) + ret.getRemarks());
                } else {
                    orderActivity.tv_single_car_remarks.setVisibility(View.GONE);
                }

            }

            OrderDetailInfo.UserInfoBean user_info = ret.getUser_info();
            // For hotel orders the first hotel_user_list entry is the main name and the rest are
            // extras; for every other goods type, user_name is the main name and the whole list is
            // extras. In both cases the first extra is labelled with 2.
            if (goodsType == 2) {
                List<String> hotel_user_list = user_info.getHotel_user_list();
                // Needs more than one entry because entry 0 is shown as the main name, not in the
                // extra list.
                if (hotel_user_list != null && hotel_user_list.size() > 1) {
                    orderActivity.ll_username_list.setVisibility(View.VISIBLE);
                    int k = 1;
                    while (k < hotel_user_list.size()) {
                        String name = hotel_user_list.get(k);
                        if (k == hotel_user_list.size() - 1) {
                            // Labels start at k + 1 with k from 1, so the list [A, B, C] shows A
                            // as the main name, labels numbered 2 and 3, and names "B\nC".
                            userListName = userListName + orderActivity.getString(R.string.travel_reservations) + (k + 1);
                            usernames = usernames + name;
                        } else {
                            userListName = userListName + orderActivity.getString(R.string.travel_reservations) + (k + 1) + "\n";
                            usernames = usernames + name + "\n";
                        }
                        k++;
                    }
                    orderActivity.tv_user_name_list.setText(userListName);
                    orderActivity.tv_usernames.setText(usernames);
                }
                if (hotel_user_list != null && hotel_user_list.size() > 0) {
                    orderActivity.tv_user_name.setText(hotel_user_list.get(0));
                }
            } else {
                orderActivity.tv_user_name.setText(user_info.getUser_name());
                List<String> hotel_user_list = user_info.getHotel_user_list();
                if (hotel_user_list != null && hotel_user_list.size() > 0) {
                    orderActivity.ll_username_list.setVisibility(View.VISIBLE);
                    int k = 0;
                    while (k < hotel_user_list.size()) {
                        String name = hotel_user_list.get(k);
                        if (k == hotel_user_list.size() - 1) {
                            // Labels use k + 2 because user_name already fills the first slot, so
                            // the list [A, B] gives labels numbered 2 and 3 beside "A\nB".
                            userListName = userListName + orderActivity.getString(R.string.travel_reservations) + (k + 2);
                            usernames = usernames + name;
                        } else {
                            userListName = userListName + orderActivity.getString(R.string.travel_reservations) + (k + 2) + "\n";
                            usernames = usernames + name + "\n";
                        }
                        k++;
                    }

                    orderActivity.tv_user_name_list.setText(userListName);
                    orderActivity.tv_usernames.setText(usernames);
                }
            }

            // Contact and order fields are filled for every goods type, including values outside 1
            // to 3.
            orderActivity.tv_user_phone.setText(user_info.getPhone_number());
            orderActivity.tv_user_email.setText(user_info.getEmail());
            orderActivity.tv_order_no.setText(ret.getOrder_id());
            orderActivity.tv_order_create_time.setText(DateFormats.formatIsoDateTime(ret.getCreate_time()));
            orderActivity.tv_order_total.setText(PriceFormatter.currencySymbol(ret.getCurrency()) + ret.getOrder_amount());


            List recommend_list = ret.getRecommend_list();
            if (recommend_list != null && recommend_list.size() > 0) {
                orderActivity.tv_hot_des.setVisibility(View.VISIBLE);
                // The raw list is shared by the adapter and the item click listener, so both index
                // the same items; the adapter is also stored on the activity.
                orderActivity.hotAdapter = new LateralSlidingAdapter(orderActivity, recommend_list, new TicketItemClickListener(this, recommend_list));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(orderActivity);
                // Horizontal orientation makes the recommendations a side-scrolling strip.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                orderActivity.rv_hot.setLayoutManager(linearLayoutManager);
                orderActivity.rv_hot.setAdapter(orderActivity.hotAdapter);
            } else {
                orderActivity.tv_hot_des.setVisibility(View.GONE);
            }
        }
    }

}
