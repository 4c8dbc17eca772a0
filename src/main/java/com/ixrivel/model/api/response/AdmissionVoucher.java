package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AdmissionVoucher implements Serializable {

    private String admissionVoucherCode;
    private String smsMessage;

    public String getAdmissionVoucherCode() {
        return admissionVoucherCode;
    }

    public void setAdmissionVoucherCode(String admissionVoucherCode) {
        this.admissionVoucherCode = admissionVoucherCode;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }

}
