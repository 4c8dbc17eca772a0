/*
 * Holds three string values for an admission voucher: a code, a description and an SMS message
 * text. Each has a plain getter and setter with no checks, and each starts null until its setter
 * is called, so callers should expect null from any getter.
 */
package com.ixrivel.model.api;

public class AdmissionVoucher {

    private String admissionVoucherCode;
    private String admissionVoucherDesc;
    private String smsMessage;

    public String getAdmissionVoucherCode() {
        return admissionVoucherCode;
    }

    public String getAdmissionVoucherDesc() {
        return admissionVoucherDesc;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public void setAdmissionVoucherCode(String admissionVoucherCode) {
        this.admissionVoucherCode = admissionVoucherCode;
    }

    public void setAdmissionVoucherDesc(String admissionVoucherDesc) {
        this.admissionVoucherDesc = admissionVoucherDesc;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }
}
