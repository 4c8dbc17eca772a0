package com.ixrivel.model.api.response.newBean;

import java.io.Serializable;
import java.util.ArrayList;

public class EcploreMainBean implements Serializable {

    private String cn_phone;
    private ArrayList<Object> explore_list;
    private String hk_phone;
    private String title;
    private ArrayList<Object> url_list;

    public String getCn_phone() {
        return cn_phone;
    }

    public void setCn_phone(String cn_phone) {
        this.cn_phone = cn_phone;
    }

    public ArrayList<Object> getExplore_list() {
        return explore_list;
    }

    public void setExplore_list(ArrayList<Object> explore_list) {
        this.explore_list = explore_list;
    }

    public String getHk_phone() {
        return hk_phone;
    }

    public void setHk_phone(String hk_phone) {
        this.hk_phone = hk_phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Object> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(ArrayList<Object> url_list) {
        this.url_list = url_list;
    }

    public static class ExploreListBean implements Serializable {
    }

    public static class TitleBean implements Serializable {
    }

    public static class UrlListBean implements Serializable {
    }

}
