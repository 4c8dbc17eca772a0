/*
 * Holds one order's details as plain mutable fields. Order-level values sit in the outer class,
 * and the nested static classes CarInfoBean, HotelInfoBean, TicketInfoBean, TypeInfoBeanX,
 * UserInfoBean and WifiEggInfoBean hold the grouped parts. Values go in through the setters and
 * come out through the getters with no transformation, validation or copying, so an instance is
 * only as complete as the code that fills it. No method reads another field or depends on call
 * order. Object and list fields that are never set stay null, and int fields that are never set
 * stay 0.
 */
package com.ixrivel.model.api;

import java.util.List;

/**
 * The outer class refers to the nested part classes only through fields. Nothing ties an
 * order-level value such as hotel_id or currency to the matching value inside hotel_info or
 * car_info, so the two can differ if they are set separately.
 */
public class OrderDetailInfo {

    private String book_number;
    private CarInfoBean car_info;
    /**
     * Times are kept as raw String values in whatever form the setter received. Any ordering,
     * comparison or date arithmetic needs the caller to parse them first.
     */
    private String create_time;
    private String currency;
    private String end_address;
    private String end_time;
    private String go_time;
    /**
     * Defaults to 0 when never set, so a read of 0 cannot tell "unset" from a real 0.
     * OrderInfoBean stores goods_type as a String, so moving the value between the two classes
     * needs a conversion.
     */
    private int goods_type;
    private String hotel_id;
    private HotelInfoBean hotel_info;
    private String hotel_title;
    private String hotel_type_id;
    /**
     * The amount is text with its currency in a separate field. Nothing here checks that it is
     * numeric, so "12.50" and "abc" are both stored as given.
     */
    private String order_amount;
    private String order_id;
    private String port_name;
    /**
     * The element type ValueBean is not declared in this class. The list is null until
     * setRecommend_list is called.
     */
    private List<ValueBean> recommend_list;
    private String remarks;
    private String start_address;
    private String start_time;
    /**
     * No range is checked, so any int passed to setStatus is kept as is, and the default 0 looks
     * the same as a stored 0.
     */
    private int status;
    private TicketInfoBean ticket_info;
    private String title;
    /**
     * The element type is TypeInfoBeanX, whose nums is a String. CarInfoBean's field of the same
     * name holds CarInfoBean.TypeInfoBean, whose nums is an int, so the two lists are not
     * interchangeable.
     */
    private List<TypeInfoBeanX> type_info;
    private UserInfoBean user_info;
    private List<WifiEggInfoBean> wifi_egg_info;

    public String getBook_number() {
        return book_number;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGo_time() {
        return go_time;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public HotelInfoBean getHotel_info() {
        return hotel_info;
    }

    public String getHotel_title() {
        return hotel_title;
    }

    public String getHotel_type_id() {
        return hotel_type_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPort_name() {
        return port_name;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this object's contents.
     */
    public List<ValueBean> getRecommend_list() {
        return recommend_list;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public TicketInfoBean getTicket_info() {
        return ticket_info;
    }

    public String getTitle() {
        return title;
    }

    public List<TypeInfoBeanX> getType_info() {
        return type_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<WifiEggInfoBean> getWifi_egg_info() {
        return wifi_egg_info;
    }

    /**
     * Every setter stores its argument by reference with no null check. Passing null clears the
     * field, and a list passed in stays shared with the caller.
     */
    public void setBook_number(String book_number) {
        this.book_number = book_number;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGo_time(String go_time) {
        this.go_time = go_time;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setHotel_info(HotelInfoBean hotel_info) {
        this.hotel_info = hotel_info;
    }

    public void setHotel_title(String hotel_title) {
        this.hotel_title = hotel_title;
    }

    public void setHotel_type_id(String hotel_type_id) {
        this.hotel_type_id = hotel_type_id;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPort_name(String port_name) {
        this.port_name = port_name;
    }

    public void setRecommend_list(List<ValueBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_info(TicketInfoBean ticket_info) {
        this.ticket_info = ticket_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_info(List<TypeInfoBeanX> type_info) {
        this.type_info = type_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setWifi_egg_info(List<WifiEggInfoBean> wifi_egg_info) {
        this.wifi_egg_info = wifi_egg_info;
    }

    /**
     * CarInfoBean groups the car part: an outbound leg (go_address, go_time) and a return leg
     * (back_address, back_time), each as a separate string, plus its own amount, currency,
     * port_name and remarks, independent of the order-level fields of the same name.
     */
    public static class CarInfoBean {

        private String amount;
        private String port_name;
        private String go;
        private String back;
        private String operate_id;
        private String go_address;
        private String go_time;
        private String back_address;
        private String back_time;
        private String remarks;

        private String currency;
        /**
         * Holds CarInfoBean.TypeInfoBean entries with an int count, unlike the outer type_info
         * list.
         */
        private List<TypeInfoBean> type_info;

        public String getAmount() {
            return amount;
        }

        public String getBack() {
            return back;
        }

        public String getBack_address() {
            return back_address;
        }

        public String getBack_time() {
            return back_time;
        }

        public String getCurrency() {
            return currency;
        }

        public String getGo() {
            return go;
        }

        public String getGo_address() {
            return go_address;
        }

        public String getGo_time() {
            return go_time;
        }

        public String getOperate_id() {
            return operate_id;
        }

        public String getPort_name() {
            return port_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<TypeInfoBean> getType_info() {
            return type_info;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setBack_address(String back_address) {
            this.back_address = back_address;
        }

        public void setBack_time(String back_time) {
            this.back_time = back_time;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setGo(String go) {
            this.go = go;
        }

        public void setGo_address(String go_address) {
            this.go_address = go_address;
        }

        public void setGo_time(String go_time) {
            this.go_time = go_time;
        }

        public void setOperate_id(String operate_id) {
            this.operate_id = operate_id;
        }

        public void setPort_name(String port_name) {
            this.port_name = port_name;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setType_info(List<TypeInfoBean> type_info) {
            this.type_info = type_info;
        }

        /**
         * A name paired with an int count. nums is 0 if the setter is never called.
         */
        public static class TypeInfoBean {

            private String name;
            private int nums;

            public String getName() {
                return name;
            }

            public int getNums() {
                return nums;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }
    }

    /**
     * HotelInfoBean groups the hotel part. start_time and end_time are plain strings, amount and
     * currency are text, and the rooms are listed in room_list.
     */
    public static class HotelInfoBean {

        private String amount;
        private String currency;
        private String end_time;
        private String hotel_id;
        private String hotel_name;
        private String start_time;
        private List<RoomListBean> room_list;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHotel_id() {
            return hotel_id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this
         * HotelInfoBean.
         */
        public List<RoomListBean> getRoom_list() {
            return room_list;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHotel_id(String hotel_id) {
            this.hotel_id = hotel_id;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public void setRoom_list(List<RoomListBean> room_list) {
            this.room_list = room_list;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * RoomListBean keeps day_nums and nums as separate ints, and nothing here combines them.
         * For example, day_nums 3 and nums 2 stay as 3 and 2, and any product such as 6 must be
         * computed by the caller.
         */
        public static class RoomListBean {

            private int day_nums;
            /**
             * hotel_id also appears in HotelInfoBean and in the outer class. Nothing keeps the
             * three copies equal.
             */
            private String hotel_id;
            private int nums;
            private String room_name;

            public int getDay_nums() {
                return day_nums;
            }

            public String getHotel_id() {
                return hotel_id;
            }

            public int getNums() {
                return nums;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setDay_nums(int day_nums) {
                this.day_nums = day_nums;
            }

            public void setHotel_id(String hotel_id) {
                this.hotel_id = hotel_id;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }
        }
    }

    /**
     * TicketInfoBean stores an int nums next to a text amount. No link between them is enforced,
     * so setting nums does not change amount.
     */
    public static class TicketInfoBean {

        private String title;
        private String activities_id;
        private String detail_address;
        /**
         * external_order_id is a separate value from the outer order_id, and nothing here relates
         * one to the other.
         */
        private String external_order_id;
        private String use_time;
        private String enter_certificate;
        private int nums;
        private String amount;
        private String currency;

        public String getActivities_id() {
            return activities_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getEnter_certificate() {
            return enter_certificate;
        }

        public String getExternal_order_id() {
            return external_order_id;
        }

        public int getNums() {
            return nums;
        }

        public String getTitle() {
            return title;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setActivities_id(String activities_id) {
            this.activities_id = activities_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setEnter_certificate(String enter_certificate) {
            this.enter_certificate = enter_certificate;
        }

        public void setExternal_order_id(String external_order_id) {
            this.external_order_id = external_order_id;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }
    }

    /**
     * Same shape as CarInfoBean.TypeInfoBean except that nums is a String. A count such as "2" has
     * to be parsed by the caller before any arithmetic.
     */
    public static class TypeInfoBeanX {

        private String name;
        private String nums;

        public String getName() {
            return name;
        }

        public String getNums() {
            return nums;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }

    /**
     * UserInfoBean holds contact fields as unchecked strings. hotel_user_list is a list of plain
     * strings that stays null until set.
     */
    public static class UserInfoBean {

        private String user_name;
        private String phone_number;
        private String email;
        private String region_code;
        private List<String> hotel_user_list;

        public String getEmail() {
            return email;
        }

        /**
         * Returns the stored list reference, so the caller and this object share any changes.
         */
        public List<String> getHotel_user_list() {
            return hotel_user_list;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getRegion_code() {
            return region_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHotel_user_list(List<String> hotel_user_list) {
            this.hotel_user_list = hotel_user_list;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * WifiEggInfoBean keeps price and amount as text beside an int nums. Nothing derives one from
     * the others, so price "10" with nums 3 does not set amount to "30".
     */
    public static class WifiEggInfoBean {

        private String amount;
        private String currency;
        private int nums;
        private String price;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public int getNums() {
            return nums;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
