/*
 * Groups two lists, one of ValueBean and one of OrderInfoBean; the accessors pass the lists by
 * reference, and each list stays null until set.
 */
package com.ixrivel.model.api;

import java.util.List;

public class MainOrderBean {

    private List<ValueBean> activity_list;
    private List<OrderInfoBean> order_list;

    public List<ValueBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ValueBean> activity_list) {
        this.activity_list = activity_list;
    }

    public List<OrderInfoBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderInfoBean> order_list) {
        this.order_list = order_list;
    }

}
