/*
 * Public string fields describing a payment result: order, amounts, currency, title, ticket
 * details and creation time.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class PayResultBean {

    /**
     * Amounts and counts are held as strings, and nothing here parses them.
     */
    public String order_id;
    public String order_amount;
    public String currency;

    public String title;
    //门票张数
    public String ticket_nums;

    //门票模式
    public String ticket_model;

    //门票地址
    public String address;
    public String ticket_amount;

    public String create_time;


}
