/*
 * Holds a page of Coupon objects with a last-page flag and a total count. getCoupons returns the
 * stored list itself, not a copy.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.model.api.Coupon;
import java.util.ArrayList;

public class ListCouponsResponse {

    boolean last_page;
    int total_count;
    private ArrayList<Coupon> coupons;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }
}
