/*
 * Reacts to an add or reduce tap in the car type list. Under product type "3", it clears the first
 * car type that holds a count, resets the car selection, refreshes the adapter and shows a notice.
 * In every case it then asks for a new cart price.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.utils.DialogUtils;

class CarTypeResetListener implements CarTypeAdapter.CarTypeActionListener {
    final SelectEventActivity activity;

    CarTypeResetListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onClickAddOrReduce(String s)
    {
        if("3".equals(activity.productType))
        {
            boolean flag1 = false;
            // Clear the first car type that has a count when option 3 is active
            if(activity.carTypeList != null)
            {
                for(int i = 0; i < activity.carTypeList.size(); i++)
                {
                    // Only the first entry with a number above zero is zeroed, because the loop
                    // breaks there and later counts stay as they are.
                    if(activity.carTypeList.get(i).number > 0)
                    {
                        activity.carTypeList.get(i).number = 0;
                        flag1 = true;
                        break;
                    }
                }
            }
            if(flag1)
            {
                activity.resetCarSelection();
                CarTypeAdapter cartypeadapter = activity.carAdapter;
                // The first argument is always false here, since this branch runs only while
                // productType is "3".
                cartypeadapter.setCarTypes(!"3".equals(activity.productType), activity.carTypeList);
                DialogUtils.showSimpleDialog(activity, activity.getString(R.string.travel_hk_car_remark_2));
            }
        }
        activity.tryRequestCartPrice();
    }
}
