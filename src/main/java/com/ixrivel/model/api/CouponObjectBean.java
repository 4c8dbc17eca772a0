/*
 * Wraps a coupon list with a separate count, useful_nums, which is stored as given and never
 * recomputed from pay_coupon_list.
 */
package com.ixrivel.model.api;

import java.util.ArrayList;

public class CouponObjectBean {

    private int useful_nums;
    /**
     * Declared as ArrayList, so the setter accepts only that class and not any other List.
     */
    private ArrayList<CouponBean> pay_coupon_list;

    public ArrayList<CouponBean> getPay_coupon_list() {
        return pay_coupon_list;
    }

    public int getUseful_nums() {
        return useful_nums;
    }

    public void setPay_coupon_list(ArrayList<CouponBean> pay_coupon_list) {
        this.pay_coupon_list = pay_coupon_list;
    }

    public void setUseful_nums(int useful_nums) {
        this.useful_nums = useful_nums;
    }
}
