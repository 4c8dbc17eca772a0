/*
 * Routes a tapped row in the location results by the type of the adapter item: a Google
 * autocomplete prediction goes to resolvePlace, and any other item goes to selectTip.
 */
package com.ixrivel.ui.activity;

import com.amap.api.services.help.Tip;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.ixrivel.listener.OnPositionSelectedListener;

class SelectLocationItemClickListener implements OnPositionSelectedListener {
    final SelectLocationActivity activity;

    public void onPositionSelected(int i) {
        // Results come from Google Places or from AMap input tips
        if (activity.locationAdapter.getItem(i) instanceof AutocompletePrediction)
        {
            activity.resolvePlace((AutocompletePrediction)activity.locationAdapter.getItem(i));
        } else
        {
            // Any item that is not an AutocompletePrediction is cast to Tip, so another type here
            // would throw ClassCastException.
            activity.selectTip((Tip)activity.locationAdapter.getItem(i));
        }
    }

    SelectLocationItemClickListener(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
