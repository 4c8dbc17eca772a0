/*
 * Reacts to a count change in the hk car-type list. If any ordinary car type had a count, it shows
 * a notice. It then always zeroes every ordinary count, refreshes that adapter and asks
 * CarActivity for a new price, so the two lists never both hold counts.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.utils.DialogUtils;

class HkCarChangeListener implements CarTypeAdapter.CarTypeActionListener {
    final CartInfoCallback owner;

    HkCarChangeListener(CartInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClickAddOrReduce(String str) {


        int hasSelected = 0;
        for (int i = 0; i < owner.activity.carTypes.size(); i++) {

            if (owner.activity.carTypes.get(i).number > 0) {
                hasSelected = 1;
            }
        }
        if (hasSelected != 0) {
            DialogUtils.showSimpleDialog(owner.activity, owner.activity.getString(R.string.travel_hk_car_remark_2));


        }

        for (int i = 0; i < owner.activity.carTypes.size(); i++) {

            owner.activity.carTypes.get(i).number = 0;

        }
        owner.activity.carTypeAdapter.setCarTypes(owner.activity.carTypes);

        owner.activity.requestRealCartPrice();
    }
}
