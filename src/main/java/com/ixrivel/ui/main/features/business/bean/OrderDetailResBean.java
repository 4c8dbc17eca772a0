/*
 * Public-field pair of a title string and a selection flag that starts false.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class OrderDetailResBean {
    public String title;
    public boolean isSelete;
}
