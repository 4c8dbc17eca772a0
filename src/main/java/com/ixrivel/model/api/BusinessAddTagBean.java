/*
 * Describes one selectable tag through public string fields and a selection flag that starts
 * false.
 */
package com.ixrivel.model.api;

/**
 * 各种标签
 */

public class BusinessAddTagBean {

    public String id;
    public String name;
    public String modules_id;
    public String position_order;
    public boolean isSelete=false;//是否选中

}
