/*
 * Serializable holder of go and back times, addresses and lo_la strings, operate_id, port_id and
 * remarks, plus two lists of CarInfoBean, car_info and c_h_list. Each field has a plain getter and
 * setter with no validation. The list getters return the stored lists themselves, so changes made
 * through them show in this object.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class CarInfo implements Serializable {

    /**
     * Both times are unparsed strings, so any parsing or comparison is left to callers.
     */
    private String                 back_time;
    private String                 go_time;
    private String                 operate_id;
    private String                 back_address;
    /**
     * go_lo_la and back_lo_la are each one unparsed string, so any splitting or parsing happens in
     * callers.
     */
    private String                 back_lo_la;
    private String                 go_address;
    private String                 go_lo_la;
    private String                 port_id;
    /**
     * Free text, stored as set, and null when absent.
     */
    private String                 remarks;
    /**
     * Both ArrayList and CarInfoBean are Serializable, so these lists are written along with this
     * object. A null list stays null after deserialization.
     */
    private ArrayList<CarInfoBean> car_info;
    private ArrayList<CarInfoBean> c_h_list;

    public String getBack_address() {
        return back_address;
    }

    public String getBack_lo_la() {
        return back_lo_la;
    }

    public String getBack_time() {
        return back_time;
    }

    public ArrayList<CarInfoBean> getC_h_list() {
        return c_h_list;
    }

    public ArrayList<CarInfoBean> getCar_info() {
        return car_info;
    }

    public String getGo_address() {
        return go_address;
    }

    public String getGo_lo_la() {
        return go_lo_la;
    }

    public String getGo_time() {
        return go_time;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public String getPort_id() {
        return port_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setBack_address(String back_address) {
        this.back_address = back_address;
    }

    public void setBack_lo_la(String back_lo_la) {
        this.back_lo_la = back_lo_la;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    /**
     * The given list is stored as-is, not copied.
     */
    public void setC_h_list(ArrayList<CarInfoBean> c_h_list) {
        this.c_h_list = c_h_list;
    }

    public void setCar_info(ArrayList<CarInfoBean> car_info) {
        this.car_info = car_info;
    }

    public void setGo_address(String go_address) {
        this.go_address = go_address;
    }

    public void setGo_lo_la(String go_lo_la) {
        this.go_lo_la = go_lo_la;
    }

    public void setGo_time(String go_time) {
        this.go_time = go_time;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setPort_id(String port_id) {
        this.port_id = port_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
