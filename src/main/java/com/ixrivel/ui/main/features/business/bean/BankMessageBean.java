/*
 * Plain mutable record of bank card details: twelve string fields, two int fields and one boolean.
 * Each field has a getter and a setter that read or write it unchanged. Nothing is validated,
 * derived or checked against other fields, so a field that was never set stays null, 0 or false.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class BankMessageBean {

    /**
     * Card numbers and codes are kept as text, so leading zeros are preserved.
     */
    private String bankcard;
    private String bankname;
    private String abbreviation;
    private String cardtype;
    private String card_bin;
    /**
     * bin_digits and card_digits are ints, so a missing value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int bin_digits;
    private int card_digits;
    /**
     * Defaults to false when never set. Its accessors are named isIsLuhn and setIsLuhn after the
     * field, not isLuhn.
     */
    private boolean isLuhn;
    private String nature;
    private String banklogo;
    private String weburl;
    private String kefu;
    private String province;
    private String city;
    private String real_name;

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Getter and setter names keep their fields' underscores, as getCard_bin does for card_bin.
     */
    public String getCard_bin() {
        return card_bin;
    }

    public void setCard_bin(String card_bin) {
        this.card_bin = card_bin;
    }

    public int getBin_digits() {
        return bin_digits;
    }

    public void setBin_digits(int bin_digits) {
        this.bin_digits = bin_digits;
    }

    public int getCard_digits() {
        return card_digits;
    }

    public void setCard_digits(int card_digits) {
        this.card_digits = card_digits;
    }

    public boolean isIsLuhn() {
        return isLuhn;
    }

    public void setIsLuhn(boolean isLuhn) {
        this.isLuhn = isLuhn;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
