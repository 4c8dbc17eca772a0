package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

import java.util.HashMap;

/**
 * Handles address results, type selection, and two separate submit paths: address details or a
 * form.
 */
public interface SmsCodePresenter extends Marker {
    void onResult(HashMap<String, Object> intent);

    void onTypeSelected(int type);

    void submitAddress(String consignee, String address, String consigneePhone, String consigneeZip, String consigneeAddr);

    void submitForm(String addrLines, String apt, int id);
}
