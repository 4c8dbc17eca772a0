/*
 * Holds one order record as plain mutable fields, one getter and one setter per field, plus a
 * nested MemoBean that groups optional car, hotel and wifi egg details. Nothing is computed,
 * parsed or checked here: every setter just assigns and every getter just returns, so the object
 * reflects exactly what was last stored. Unset String and object fields read as null and unset
 * ints read as 0, so a caller cannot tell a real 0 from a value that was never set. Nested beans
 * and lists are kept by reference, so edits made through a returned object or list change this
 * order too.
 */
package com.ixrivel.model.api;

import java.util.List;

public class OrderInfoListBean {
    private String activities_id;
    /**
     * Count-like ints such as this one have no range check; the setter keeps negative or zero
     * values exactly as passed.
     */
    private int book_number;
    private String city_id;
    /**
     * Days and times in this class are raw Strings with no enforced format and no parsing, so
     * comparing, sorting or formatting them is left to the caller.
     */
    private String create_time;
    /**
     * Stored apart from order_amount and nothing links the two, so a caller formatting a price has
     * to read both fields.
     */
    private String currency;
    /**
     * Not derived from start_day and end_day; changing either day leaves this count as it was, so
     * the three can disagree.
     */
    private int day_nums;
    private String end_address;
    private String end_day;
    private String end_time;
    private String flow_id;
    private String go_time;
    /**
     * An int code whose values are given no meaning in this class, like order_type below.
     */
    private int goods_type;
    private String hotel_id;
    private String hotel_type_id;
    /**
     * Held as an int rather than a boolean, so the setter keeps whatever value it receives;
     * nothing limits it to two states, and the same goes for is_window.
     */
    private int is_breakfast;
    private int is_window;
    /**
     * Null until setMemo is called, so callers must check it before reaching the car, hotel or
     * wifi egg details.
     */
    private MemoBean memo;
    /**
     * A String rather than a number, so arithmetic needs parsing by the caller, and a null or
     * non-numeric value fails there, not here.
     */
    private String order_amount;
    private String order_id;
    private int order_type;
    private String room_name;
    private String room_type;
    private String start_address;
    private String start_day;
    private String start_time;
    /**
     * Kept separately from third_status; setting one status never changes the other.
     */
    private int status;
    private int third_status;
    private int ticket_nums;
    /**
     * The only public field in the class, so code can read or write it directly and skip
     * getTimestamp and setTimestamp; both routes touch the same value. As an int it cannot hold
     * more than 2147483647.
     */
    public int timestamp;
    private String title;
    private int use_num;
    private String use_time;

    public String getActivities_id() {
        return activities_id;
    }

    public int getBook_number() {
        return book_number;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDay_nums() {
        return day_nums;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_day() {
        return end_day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFlow_id() {
        return flow_id;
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

    public String getHotel_type_id() {
        return hotel_type_id;
    }

    public int getIs_breakfast() {
        return is_breakfast;
    }

    public int getIs_window() {
        return is_window;
    }

    /**
     * Returns the stored MemoBean itself, not a copy, so changes made to it show up in this order.
     */
    public MemoBean getMemo() {
        return memo;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_day() {
        return start_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getThird_status() {
        return third_status;
    }

    public int getTicket_nums() {
        return ticket_nums;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getUse_num() {
        return use_num;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setActivities_id(String activities_id) {
        this.activities_id = activities_id;
    }

    public void setBook_number(int book_number) {
        this.book_number = book_number;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDay_nums(int day_nums) {
        this.day_nums = day_nums;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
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

    public void setHotel_type_id(String hotel_type_id) {
        this.hotel_type_id = hotel_type_id;
    }

    public void setIs_breakfast(int is_breakfast) {
        this.is_breakfast = is_breakfast;
    }

    public void setIs_window(int is_window) {
        this.is_window = is_window;
    }

    /**
     * Stores the reference passed in; passing null drops the car, hotel and wifi egg details
     * together.
     */
    public void setMemo(MemoBean memo) {
        this.memo = memo;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThird_status(int third_status) {
        this.third_status = third_status;
    }

    public void setTicket_nums(int ticket_nums) {
        this.ticket_nums = ticket_nums;
    }

    /**
     * Same effect as assigning the public timestamp field directly.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    /**
     * Groups three optional sections of an order. Each may be null on its own, and a null
     * wifi_egg_info is not the same as an empty list.
     */
    public static class MemoBean {

        private CarInfoBean car_info;
        private HotelInfoBean hotel_info;
        /**
         * Holds the exact List handed to the setter, not a copy.
         */
        private List<WifiEggInfoBean> wifi_egg_info;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public HotelInfoBean getHotel_info() {
            return hotel_info;
        }

        /**
         * Returns the live list or null; adding or removing elements through it changes this
         * MemoBean.
         */
        public List<WifiEggInfoBean> getWifi_egg_info() {
            return wifi_egg_info;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        public void setHotel_info(HotelInfoBean hotel_info) {
            this.hotel_info = hotel_info;
        }

        public void setWifi_egg_info(List<WifiEggInfoBean> wifi_egg_info) {
            this.wifi_egg_info = wifi_egg_info;
        }

        /**
         * One wifi egg line item with price, quantity and amount side by side. No relation between
         * price, nums and amount is computed or checked, so each one must be set on its own.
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

        /**
         * Car section of the memo: outbound and return addresses and times as raw Strings, with
         * per-type counts held in type_info.
         */
        public static class CarInfoBean {

            private String amount;
            private String back_address;
            private String back_time;
            private String currency;
            private String go_address;
            private String go_time;
            private String operate_id;
            private String port_name;
            /**
             * Declared as Object, so any value can be stored here; callers must check its runtime
             * type before casting.
             */
            private Object remarks;
            /**
             * Null until set; the list is stored by reference like wifi_egg_info.
             */
            private List<TypeInfoBean> type_info;

            public String getAmount() {
                return amount;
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

            /**
             * Returns whatever object was stored, or null, with no conversion.
             */
            public Object getRemarks() {
                return remarks;
            }

            public List<TypeInfoBean> getType_info() {
                return type_info;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public void setType_info(List<TypeInfoBean> type_info) {
                this.type_info = type_info;
            }

            /**
             * A name paired with an int count. Entries in type_info that share a name are not
             * merged.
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
         * Hotel section of the memo. day_nums is stored next to start_time and end_time but is not
         * derived from them, so all three must be kept consistent by whoever sets them.
         */
        public static class HotelInfoBean {

            private String amount;
            private String currency;
            private int day_nums;
            private String end_time;
            private String hotel_name;
            /**
             * Null until set, and otherwise the caller's own list, so later changes to that list
             * are visible here.
             */
            private List<RoomListBean> room_list;
            private String start_time;

            public String getAmount() {
                return amount;
            }

            public String getCurrency() {
                return currency;
            }

            public int getDay_nums() {
                return day_nums;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getHotel_name() {
                return hotel_name;
            }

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

            public void setDay_nums(int day_nums) {
                this.day_nums = day_nums;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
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
             * A room name paired with a count; nums reads as 0 until it is set.
             */
            public static class RoomListBean {

                private int nums;
                private String room_name;

                public int getNums() {
                    return nums;
                }

                public String getRoom_name() {
                    return room_name;
                }

                public void setNums(int nums) {
                    this.nums = nums;
                }

                public void setRoom_name(String room_name) {
                    this.room_name = room_name;
                }
            }
        }
    }
}
