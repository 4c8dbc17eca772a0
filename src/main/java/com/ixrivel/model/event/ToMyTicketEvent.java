/*
 * Carries one public order id, which defaults to an empty string instead of null.
 */
package com.ixrivel.model.event;

/*
 * 跳转到我的ticket界面
 * */
public class ToMyTicketEvent {
    public String order_id = "";

    public ToMyTicketEvent() {
    }
}
