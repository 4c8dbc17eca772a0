/*
 * Presenter contract that binds a country-code label and a phone field, and saves a contact from a
 * phone string and type.
 */
package com.ixrivel.ui.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.base.Marker;

public interface ContactPresenter extends Marker {
    void bindFields(TextView countryCode, EditText phone);

    void saveContact(String phone, String type);
}
