/*
 * Public fields for one ticket type: the isFee and isBackTickes flags, both false until set, and
 * price and count values kept as strings.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */
public class TicketTypeBean {

    public boolean isFee;
    //  单价
    public String price;

    //门票数量
    public String ticket_num;
    //  一天的价格
    public String price_day;
    //  一周的价格
    public String price_week;
    public String only_num;
    public boolean isBackTickes;

}
