/*
 * Checks the AddContactsActivity form and sends it to the server; UpdateContactCallback handles
 * success.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.view.View;
import android.widget.Toast;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;

class SaveContactListener implements View.OnClickListener {
    final AddContactsActivity activity;

    SaveContactListener(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first field is required; when it is empty a toast is shown and nothing is sent.
        // Text made only of spaces passes this check.
        if ("".equals(activity.edt_tags1.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.add_name_no_p), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty id is sent when adding. Fields go in the order 1, 2, 4 to 12, then 3, and the
        // dial code loses its plus, e.g. "+853" becomes "853".
        APIManager.getInstance().updateFrequentFontact(new UpdateContactCallback(this, activity.getBaseActivity2()),
                activity.contact != null ? "" + activity.contact.getId() : "",
                activity.edt_tags1.getText().toString(),
                activity.edt_tags2.getText().toString(),
                activity.edt_tags4.getText().toString(),
                activity.edt_tags5.getText().toString(),
                activity.edt_tags6.getText().toString(),
                activity.edt_tags7.getText().toString(),
                activity.edt_tags8.getText().toString(),
                activity.edt_tags9.getText().toString(),
                activity.edt_tags10.getText().toString(),
                activity.edt_tags11.getText().toString(),
                activity.edt_tags12.getText().toString(),
                activity.edt_tags3.getText().toString().replace("+", "")
        );
    }
}
