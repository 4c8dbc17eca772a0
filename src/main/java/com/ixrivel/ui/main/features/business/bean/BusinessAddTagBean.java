/*
 * Public-field record of one tag: id, modules_id, name and position_order as strings, plus a
 * selection flag that starts false.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class BusinessAddTagBean {

    public String id;
    public String modules_id;
    public String name;
    public String position_order;
    public boolean isSelete = false;

}
