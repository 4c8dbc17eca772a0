/*
 * Click handler whose only action is the activity's confirmExit call. It submits nothing itself.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarOrderSubmitListener implements View.OnClickListener {
    final CreateCarOrderActivity activity;

    CarOrderSubmitListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
