/*
 * Checks a phone number entered in two fields for a ContactView and sends it to the server for
 * checking. bindFields validates locally and reports through view.showContactResult. saveContact
 * calls APIManager with PhoneCheckCallback, which notifies the view once the contact is saved.
 */
package com.ixrivel.presenter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.ContactPresenter;
import com.ixrivel.ui.contract.ContactView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberValidator implements ContactPresenter {
      ContactView view;
      private ArrayList<RegionCode> regionCodes = new ArrayList<>();

    public PhoneNumberValidator(ContactView view) {
        this.view = view;
    }

    @Override
    public void saveContact(String region, String num) {
        APIManager.getInstance().checkPhoneNumber(new PhoneCheckCallback(this, view.getBaseActivity2()),
                region, num);
    }

    @Override
    public void bindFields(TextView prefixView, EditText suffixView) {
        // The suffix must be one or more digits and nothing else. For example, 0123 passes, while
        // 12 34 fails.
        String pattern = "^\\d+$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(suffixView.getText());

        // The checks run in order and only the first failing one is reported: blank text, then
        // non-digits, then a blank prefix or one equal to general_area_code.
        if (TextUtils.isEmpty(suffixView.getText().toString())) {
            view.showContactResult(suffixView, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));


        } else if (!m.matches()) {
            view.showContactResult(suffixView, false, view.getBaseActivity2().getString(R.string.sign_up_alert_number_only));

        } else if (TextUtils.isEmpty(prefixView.getText().toString()) ||
                prefixView.getText().toString().equals(view.getBaseActivity2().getString(R.string.general_area_code))) {
            // A prefix equal to the general_area_code string is rejected like a blank prefix, and
            // the error is shown on the suffix field.
            view.showContactResult(suffixView, false, view.getBaseActivity2().getString(R.string.sign_up_alert_invalid_mobile_number));
        } else {
            view.showContactResult(suffixView, true, "");
        }
    }
}
