/*
 * Holds one order's detail as read-only, Serializable data. It has string fields for ids, amounts
 * and times, three int status fields, an untyped external order id and an entry-certificate
 * object. It also holds a list of buyer rows and a list of recommended events. Only getters exist.
 */
package com.ixrivel.ui.main.features.business.bean;

import com.ixrivel.model.api.response.RecommendActivityList;

import java.io.Serializable;
import java.util.List;

/**
 * One ticket order as its detail page shows it (business/order_detail): the ticket, the amounts,
 * the buyers, how to get in, its progress (third_status, return_status) and recommended events.
 */
public class OrderDetailBean implements Serializable {

    private String order_id;
    private String product_name;
    private String currency;
    private String ticket_amount;
    private String ticket_nums;
    private String order_amount;
    private String use_time;
    private String detail_address;
    private String create_time;
    private String activities_id;
    private String return_ticket;
    /**
     * These three status values are ints, unlike the string codes elsewhere. A value that is never
     * assigned stays 0, so 0 cannot be told apart from a missing value.
     */
    private int scenic_type;
    private int third_status;
    private int return_status;
    /**
     * Declared as Object, so its runtime type is not fixed here. Check it with instanceof before
     * casting, and expect null.
     */
    private Object external_order_id;
    /**
     * Writing this bean with Java serialization also writes enter_certificate and both lists.
     * Their element types must therefore be Serializable too, or writing fails.
     */
    private EnterCertificate enter_certificate;
    /**
     * Buyer rows, null until filled, so check for null before iterating.
     */
    private List<OrderTouristListBean> order_tourist_list;
    private List<RecommendActivityList> recommend_activity_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTicket_amount() {
        return ticket_amount;
    }

    public String getTicket_nums() {
        return ticket_nums;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getActivities_id() {
        return activities_id;
    }

    public String getReturn_ticket() {
        return return_ticket;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public int getThird_status() {
        return third_status;
    }

    public int getReturn_status() {
        return return_status;
    }

    public Object getExternal_order_id() {
        return external_order_id;
    }

    public EnterCertificate getEnter_certificate() {
        return enter_certificate;
    }

    public List<OrderTouristListBean> getOrder_tourist_list() {
        return order_tourist_list;
    }

    public List<RecommendActivityList> getRecommend_activity_list() {
        return recommend_activity_list;
    }

    /**
     * Each buyer row carries two contact pairs, contactName/contactTel and
     * guest_mobile/guest_email, plus consignee and pinyin. The getters return them unchanged, and
     * any of them may be null.
     */
    public static class OrderTouristListBean implements Serializable {
        private String contactName;
        private String contactTel;
        private String consignee;
        private String pinyin;
        private String guest_mobile;
        private String guest_email;

        public String getContactName() {
            return contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getGuest_mobile() {
            return guest_mobile;
        }

        public String getGuest_email() {
            return guest_email;
        }
    }
}
