/*
 * Holds a payment order record: amounts, currencies, identifiers, times and trade status, one
 * field per key listed in the class comment. There are only getters and setters, with no
 * validation or conversion, so any field may be null and any relation between fields is up to the
 * caller.
 */
package com.ixrivel.model.api;

public class TicketsOrderBean {
    /**
     * activities_id : 512f8e3c2ff7ea598bfef5e034c9347e
     * amount : 35.0
     * bussiness_id : 512f8e3c2ff7ea598bfef5e034c9347e
     * create_time : null
     * currency : RMB
     * exchange_rate : 1:1
     * expire_time : 2018-11-23 16:40:03
     * flow_id : 1542962210606439
     * handle_id : 1542962210908580
     * operate_id : U51aeabb97738b49a646cac2f8918
     * order_amount : 35.00
     * order_currency : CNY
     * pay_for_channel : null
     * pay_service : null
     * pay_service_currency : null
     * rate_provider : web解析
     * service_charge : null
     * service_charge_currency : null
     * third_code : null
     * third_flow_id : null
     * third_message : null
     * token : null
     * trade_status : CLOSED
     * update_time : null
     * user_id : U51aeabb97738b49a646cac2f8918
     */

    private String activities_id;
    /**
     * amount is a boxed Float, for example 35.0, while order_amount keeps the amount as text, for
     * example "35.00". Nothing here keeps the two in step.
     */
    private Float amount;
    private String bussiness_id;
    /**
     * Keys that were null in the sample are typed Object, so they hold whatever the parser
     * produces for them. Check the runtime type before casting.
     */
    private Object create_time;
    private String currency;
    /**
     * exchange_rate is a ratio written as text, for example "1:1", so it must be split on the
     * colon to get numbers.
     */
    private String exchange_rate;
    /**
     * expire_time is a plain date-time string, not a parsed date, while create_time and
     * update_time are typed Object.
     */
    private String expire_time;
    /**
     * flow_id and handle_id look numeric but are strings, so they compare as text, not as numbers.
     */
    private String flow_id;
    private String handle_id;
    private String operate_id;
    private String order_amount;
    /**
     * order_currency may differ from currency: the sample has RMB for currency and CNY for
     * order_currency.
     */
    private String order_currency;
    private Object pay_for_channel;
    private Object pay_service;
    private Object pay_service_currency;
    private String rate_provider;
    private Object service_charge;
    private Object service_charge_currency;
    private Object third_code;
    private Object third_flow_id;
    private Object third_message;
    private Object token;
    /**
     * trade_status is a text state such as CLOSED and is compared as a string.
     */
    private String trade_status;
    private Object update_time;
    /**
     * user_id and operate_id held the same value in the sample, but nothing in this class ties
     * them together.
     */
    private String user_id;

    public String getActivities_id() {
        return activities_id;
    }

    /**
     * Returns null when no amount is set, so unboxing the result straight into a float throws
     * NullPointerException.
     */
    public Float getAmount() {
        return amount;
    }

    public String getBussiness_id() {
        return bussiness_id;
    }

    /**
     * Returns Object, so use toString or a checked cast to read it.
     */
    public Object getCreate_time() {
        return create_time;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public String getHandle_id() {
        return handle_id;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_currency() {
        return order_currency;
    }

    public Object getPay_for_channel() {
        return pay_for_channel;
    }

    public Object getPay_service() {
        return pay_service;
    }

    public Object getPay_service_currency() {
        return pay_service_currency;
    }

    public String getRate_provider() {
        return rate_provider;
    }

    public Object getService_charge() {
        return service_charge;
    }

    public Object getService_charge_currency() {
        return service_charge_currency;
    }

    public Object getThird_code() {
        return third_code;
    }

    public Object getThird_flow_id() {
        return third_flow_id;
    }

    public Object getThird_message() {
        return third_message;
    }

    public Object getToken() {
        return token;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setActivities_id(String activities_id) {
        this.activities_id = activities_id;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBussiness_id(String bussiness_id) {
        this.bussiness_id = bussiness_id;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public void setHandle_id(String handle_id) {
        this.handle_id = handle_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_currency(String order_currency) {
        this.order_currency = order_currency;
    }

    /**
     * Setters for Object fields accept any object, so a caller can store a type unlike the one the
     * parser would produce.
     */
    public void setPay_for_channel(Object pay_for_channel) {
        this.pay_for_channel = pay_for_channel;
    }

    public void setPay_service(Object pay_service) {
        this.pay_service = pay_service;
    }

    public void setPay_service_currency(Object pay_service_currency) {
        this.pay_service_currency = pay_service_currency;
    }

    public void setRate_provider(String rate_provider) {
        this.rate_provider = rate_provider;
    }

    public void setService_charge(Object service_charge) {
        this.service_charge = service_charge;
    }

    public void setService_charge_currency(Object service_charge_currency) {
        this.service_charge_currency = service_charge_currency;
    }

    public void setThird_code(Object third_code) {
        this.third_code = third_code;
    }

    public void setThird_flow_id(Object third_flow_id) {
        this.third_flow_id = third_flow_id;
    }

    public void setThird_message(Object third_message) {
        this.third_message = third_message;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * The value is not checked against any set of states.
     */
    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
