package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class CartInfoBean implements Serializable {

    private ArrayList<Object> c_h_list;
    private ArrayList<Object> car_list;
    private ArrayList<Object> car_type_list;
    private ArrayList<Object> operate_list;
    private ArrayList<Object> port_list;

    public ArrayList<Object> getC_h_list() {
        return c_h_list;
    }

    public void setC_h_list(ArrayList<Object> c_h_list) {
        this.c_h_list = c_h_list;
    }

    public ArrayList<Object> getCar_list() {
        return car_list;
    }

    public void setCar_list(ArrayList<Object> car_list) {
        this.car_list = car_list;
    }

    public ArrayList<Object> getCar_type_list() {
        return car_type_list;
    }

    public void setCar_type_list(ArrayList<Object> car_type_list) {
        this.car_type_list = car_type_list;
    }

    public ArrayList<Object> getOperate_list() {
        return operate_list;
    }

    public void setOperate_list(ArrayList<Object> operate_list) {
        this.operate_list = operate_list;
    }

    public ArrayList<Object> getPort_list() {
        return port_list;
    }

    public void setPort_list(ArrayList<Object> port_list) {
        this.port_list = port_list;
    }

    public static class CarListBean implements Serializable {
    }

    public static class OperateListBean implements Serializable {
    }

    public static class PortListBean implements Serializable {
    }

}
