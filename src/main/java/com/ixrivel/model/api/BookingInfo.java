/*
 * Holds the guest details of a booking as eight strings, each with a plain getter and setter. No
 * field is checked, trimmed or formatted here. Every value is therefore stored exactly as set, and
 * each one starts null.
 */
package com.ixrivel.model.api;

public class BookingInfo {

    private String consignee;//consignee 姓名
    /**
     * Both this value and the number below are kept as Strings, so letters and leading zeros
     * survive unchanged.
     */
    private String passnotype;//passnotype 护照类型
    private String passno;//passno 护照号
    private String guest_email;//guest_email 邮箱地址
    private String country;//country 国家
    /**
     * Also a String rather than a number, so a leading plus sign, spaces or leading zeros stay as
     * entered.
     */
    private String guest_mobile;//guest_mobile 手机号
    private String pinyin;//pinyin
    /**
     * Only the contact's id is stored, not the contact's own name or number.
     */
    private String contact_id;//contact_id 紧急联系人id

    public String getConsignee() {
        return consignee;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getCountry() {
        return country;
    }

    public String getGuest_email() {
        return guest_email;
    }

    public String getGuest_mobile() {
        return guest_mobile;
    }

    public String getPassno() {
        return passno;
    }

    public String getPassnotype() {
        return passnotype;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGuest_email(String guest_email) {
        this.guest_email = guest_email;
    }

    public void setGuest_mobile(String guest_mobile) {
        this.guest_mobile = guest_mobile;
    }

    public void setPassno(String passno) {
        this.passno = passno;
    }

    public void setPassnotype(String passnotype) {
        this.passnotype = passnotype;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
