/*
 * Holds eight string fields for one booking, each read and written through a plain getter and
 * setter pair, with no checks, defaults or derived values.
 */
package com.ixrivel.model.api.request;

/**
 * Every field starts as null and stays null until its setter is called, and each setter stores
 * null or an empty string exactly as given.
 */
public class BookingInfo {
    /**
     * contact_id is declared apart from the other seven fields but is handled in the same way.
     */
    private String contact_id;

    private String consignee;
    private String pinyin;
    private String country;
    private String passnotype;
    private String passno;
    private String guest_email;
    private String guest_mobile;

    /**
     * Leaves all fields null, so a caller fills the object through the setters after creating it.
     */
    public BookingInfo() {
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPassnotype() {
        return passnotype;
    }

    public void setPassnotype(String passnotype) {
        this.passnotype = passnotype;
    }

    public String getPassno() {
        return passno;
    }

    public void setPassno(String passno) {
        this.passno = passno;
    }

    public String getGuest_email() {
        return guest_email;
    }

    public void setGuest_email(String guest_email) {
        this.guest_email = guest_email;
    }

    public String getGuest_mobile() {
        return guest_mobile;
    }

    public void setGuest_mobile(String guest_mobile) {
        this.guest_mobile = guest_mobile;
    }
}
