/*
 * Carries payment result values as public String fields, with two flags that start false. It has
 * no methods.
 */
package com.ixrivel.model.api;

public class PayResultBean {
    public String order_id, title, create_time, order_amount, order_type,
            type, address, ticket_nums, ticket_amount, currency,
            wifi, car_service, ticket_model;
    public boolean isIntoPayResult = false;
    public boolean hasOrderList = false;

}
