/*
 * Reacts to a count change on an ordinary car type. If any hkCarTypes entry already has a count,
 * it zeroes every ordinary car type, refreshes that adapter and shows a notice. Otherwise it asks
 * CarActivity for a new price.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.utils.DialogUtils;

class CarTypeChangeListener implements CarTypeAdapter.CarTypeActionListener {
    final CartInfoCallback owner;

    CarTypeChangeListener(CartInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClickAddOrReduce(String str) {

        // Stops at the first positive count; for example, counts [0, 2, 0] set hasSelected at
        // index 1.
        int hasSelected = 0;
        for (int i = 0; i < owner.activity.hkCarTypes.size(); i++) {

            if (owner.activity.hkCarTypes.get(i).number > 0) {
                hasSelected = 1;
                break;
            }
        }

        if (hasSelected != 0) {
            for (int i = 0; i < owner.activity.carTypes.size(); i++) {

                owner.activity.carTypes.get(i).number = 0;

            }
            owner.activity.carTypeAdapter.setCarTypes(owner.activity.carTypes);
            DialogUtils.showSimpleDialog(owner.activity, owner.activity.getString(R.string.travel_hk_car_remark_1));

        } else {

            owner.activity.requestRealCartPrice();
        }

    }
}
