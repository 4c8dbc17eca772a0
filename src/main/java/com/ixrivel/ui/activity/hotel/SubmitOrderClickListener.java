/*
 * Validates the order form and creates the order only if every check passes. It first asks for
 * confirmation when payType is 2 and the remarks flag is set. Any failed check returns silently.
 */
package com.ixrivel.ui.activity.hotel;

import android.text.TextUtils;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.StringNameBean;

class SubmitOrderClickListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  SubmitOrderClickListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      // Copies guest names into guestIds by index, so guestIds must be at least as long as
      // guestNames. It returns at the first empty name: with names "A" and "", only guestIds[0] is
      // written.
      for (int i = 0; i < activity.guestNames.size(); i++) {
          StringNameBean nameBean = activity.guestNames.get(i);
          if (TextUtils.isEmpty(nameBean.name)) {
              return;
          }
          activity.guestIds[i] = nameBean.name;
      }

      if (TextUtils.isEmpty(activity.phoneCountryCode)) {
          return;
      }
      if ("".equals(activity.edt_email.getText().toString())||"".equals(activity.edt_phone.getText().toString())) {
          return;
      }
      if (activity.checkInDate != null) {
          if(activity.payType==2&& AppPreferences.getAlipayRemarks()){
              AlipayRetryDialogListener listener = new AlipayRetryDialogListener(this);
              activity.getBaseActivity2().showConfirmDialog(activity.getString(R.string.travel_alipay_remarks), listener);
          }else{
              // Disabling tv_next blocks repeat submits until OrderCreateCallback re-enables it on
              // success or failure.
              activity.tv_next.setEnabled(false);
              activity.createOrder();
          }
      }
  }
}
