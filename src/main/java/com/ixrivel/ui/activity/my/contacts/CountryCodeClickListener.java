/*
 * Opens the country-code picker of AddContactsActivity when tx_code is tapped; the dialog is built
 * on the first tap only.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.view.View;

class CountryCodeClickListener implements View.OnClickListener {

    final AddContactsActivity activity;

    CountryCodeClickListener(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCountryCodeDialog();
    }
}
