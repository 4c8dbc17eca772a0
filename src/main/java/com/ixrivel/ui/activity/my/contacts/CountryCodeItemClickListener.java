/*
 * Copies the tapped dial code into edt_tags3 and closes the picker.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.view.View;
import android.widget.AdapterView;

class CountryCodeItemClickListener implements AdapterView.OnItemClickListener {

    final AddContactsActivity activity;

    CountryCodeItemClickListener(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes countryCodes directly, e.g. position 1 puts "+852" into the field, plus
        // sign included.
        activity.edt_tags3.setText(activity.countryCodes.get(position));
        activity.dialog2.dismiss();
    }
}
