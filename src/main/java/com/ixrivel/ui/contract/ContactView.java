/*
 * Contract for an activity-hosted screen that is told when a contact is saved and shows per-field
 * results.
 */
package com.ixrivel.ui.contract;

import android.widget.EditText;

import com.ixrivel.base.ActivityHost;

public interface ContactView extends ActivityHost {
    void onContactSaved();
    void showContactResult(EditText contact, boolean isMobilePhone, String errorMsg);
}
