package com.ixrivel.ui.activity;

import com.amap.api.services.help.Tip;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.ixrivel.listener.OnPositionSelectedListener;

class SelectLocationResultClickListener implements OnPositionSelectedListener {
    final SelectLocationActivity activity;

    public void onPositionSelected(int i) {
        // Results come from Google Places or from AMap input tips
        if (activity.locationAdapter.getItem(i) instanceof AutocompletePrediction)
        {
            activity.onPredictionSelected((AutocompletePrediction)activity.locationAdapter.getItem(i));
        } else
        {
            activity.onTipSelected((Tip)activity.locationAdapter.getItem(i));
        }
    }

    SelectLocationResultClickListener(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
