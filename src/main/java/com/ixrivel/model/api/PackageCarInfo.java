/*
 * Holds car pickup and return details for a package as raw Strings, one getter and setter each,
 * with no parsing or checks. Unset fields read as null.
 */
package com.ixrivel.model.api;

public class PackageCarInfo {
    private String hk_back_address;
    private String hk_back_time;
    private String hk_go_address;
    private String hk_go_time;
    /**
     * Like the other times here, kept as text with no format check, and not linked to hk_go_time.
     */
    private String port_go_time;
    private String port_id;
    /**
     * Typed as String here, whereas the remarks in OrderInfoListBean.MemoBean.CarInfoBean is an
     * Object.
     */
    private String remarks;

    public String getHk_back_address() {
        return hk_back_address;
    }

    public String getHk_back_time() {
        return hk_back_time;
    }

    public String getHk_go_address() {
        return hk_go_address;
    }

    public String getHk_go_time() {
        return hk_go_time;
    }

    public String getPort_go_time() {
        return port_go_time;
    }

    public String getPort_id() {
        return port_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setHk_back_address(String hk_back_address) {
        this.hk_back_address = hk_back_address;
    }

    public void setHk_back_time(String hk_back_time) {
        this.hk_back_time = hk_back_time;
    }

    public void setHk_go_address(String hk_go_address) {
        this.hk_go_address = hk_go_address;
    }

    public void setHk_go_time(String hk_go_time) {
        this.hk_go_time = hk_go_time;
    }

    public void setPort_go_time(String port_go_time) {
        this.port_go_time = port_go_time;
    }

    public void setPort_id(String port_id) {
        this.port_id = port_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
