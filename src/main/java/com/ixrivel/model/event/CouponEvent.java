/*
 * Event payload pairing a CouponBean, which may be null, with a count.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.CouponBean;

public class CouponEvent {
    public CouponBean mCouponBean;
    public int useful_nums;
}
