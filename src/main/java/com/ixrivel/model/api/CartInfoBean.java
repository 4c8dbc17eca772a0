/*
 * Groups the option lists for a car trip: two lists of CarTypeListBean (c_h_list and
 * car_type_list), car type lists keyed by id, operate options and ports. The outer class has a
 * getter and setter for every list. The three nested beans expose only getters, so their values
 * arrive only by filling the private fields directly, for example by reflection. Every list is
 * null, not empty, until set, and none is copied: getters return the stored list itself.
 */
package com.ixrivel.model.api;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;

public class CartInfoBean implements Serializable {

    /**
     * Has the same element type as car_type_list, but the two lists are kept separately and
     * nothing here relates one to the other.
     */
    private List<CarTypeListBean> c_h_list;
    private List<CarListBean> car_list;
    private List<CarTypeListBean> car_type_list;
    private List<OperateListBean> operate_list;
    private List<PortListBean> port_list;

    public List<CarTypeListBean> getC_h_list() {
        return c_h_list;
    }

    public void setC_h_list(List<CarTypeListBean> c_h_list) {
        this.c_h_list = c_h_list;
    }

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public void setCar_list(List<CarListBean> car_list) {
        this.car_list = car_list;
    }

    public List<CarTypeListBean> getCar_type_list() {
        return car_type_list;
    }

    public void setCar_type_list(List<CarTypeListBean> car_type_list) {
        this.car_type_list = car_type_list;
    }

    public List<OperateListBean> getOperate_list() {
        return operate_list;
    }

    public void setOperate_list(List<OperateListBean> operate_list) {
        this.operate_list = operate_list;
    }

    public List<PortListBean> getPort_list() {
        return port_list;
    }

    public void setPort_list(List<PortListBean> port_list) {
        this.port_list = port_list;
    }

    /** travel-booking: the car types offered at one port (its id). */
    public static class CarListBean implements Serializable {
        private String id;
        /**
         * The entries here go with the id above. The getter returns this list without copying, so
         * edits by a caller change this bean.
         */
        private List<CarTypeListBean> list;

        public String getId() {
            return id;
        }

        public List<CarTypeListBean> getList() {
            return list;
        }
    }

    /** travel-booking: one pick-up/drop-off service option (its id is the product type). */
    public static class OperateListBean implements Serializable {
        /**
         * A string, not a number, so matching it against other ids is a string comparison.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** travel-booking: a port a car can pass. */
    public static class PortListBean implements Serializable {
        /**
         * Set only by filling the field directly, since there is no setter; it reads null
         * otherwise.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
