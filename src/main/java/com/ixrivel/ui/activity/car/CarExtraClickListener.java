/*
 * Click handler whose only action is asking the order activity to show its area-code dialog.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarExtraClickListener implements View.OnClickListener {
    final CreateCarOrderActivity activity;

    CarExtraClickListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showAreaCodeDialog();
    }
}
