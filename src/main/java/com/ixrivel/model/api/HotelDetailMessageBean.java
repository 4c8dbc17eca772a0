/*
 * Serializable holder of public, directly assigned fields for one hotel stay: two Dates with week
 * labels, price, name, business id and room count.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.Date;

public class HotelDetailMessageBean implements Serializable{

    public String business_id;
    public Date date1;
    public Date date2;
    public String type_str;
    public String total_price;
    public String hotel_name;
    public String dateNum;
    public String week1;
    public String week2;
    public int hotel_number;//房间数量
}
