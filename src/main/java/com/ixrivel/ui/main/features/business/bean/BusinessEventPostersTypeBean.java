package com.ixrivel.ui.main.features.business.bean;

/**
 * One poster category / event type (getBusinessEventPostersType); also a city row in BusinessCityListFragment.
 */
public class BusinessEventPostersTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
