/*
 * Opens a customer-service chat through the RongIM SDK when its view is clicked, identifying the
 * current app user to the service.
 */
package com.ixrivel.ui.activity.my.order;

import android.view.View;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

class CustomerServiceClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    CustomerServiceClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // AppPreferences.getAppUser() must return a user here, since getUsername is called on it
        // directly; the referrer is a fixed value and the nickname comes from a string resource.
        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                .referrer("10001")
                .name(AppPreferences.getAppUser().getUsername())
                .nickName(activity.getString(R.string.rc_name))
                .build();
        // The second argument is the customer-service id and the third is the chat screen title.
        RongIM.getInstance()
                .startCustomerServiceChat(activity, "peservice", activity.getString(R.string.travel_online_service), csInfo);
    }
}
