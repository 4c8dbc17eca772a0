/*
 * Groups an int id and a name with a list of CarTypeListBean entries, using plain getters and
 * setters that make no checks.
 */
package com.ixrivel.model.api;

import java.util.List;

public class CarTypeId {

    private int id;
    private String name;
    /**
     * Null until set. The getter returns the stored list reference itself.
     */
    private List<CarTypeListBean> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CarTypeListBean> getList() {
        return list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<CarTypeListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
