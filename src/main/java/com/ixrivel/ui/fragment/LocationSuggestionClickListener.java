/*
 * Resolves a tapped search suggestion through the provider that produced it: Google predictions go
 * to fetchPlaceDetails and AMap tips go to selectTip.
 */
package com.ixrivel.ui.fragment;

import com.amap.api.services.help.Tip;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.ixrivel.listener.OnPositionSelectedListener;

class LocationSuggestionClickListener implements OnPositionSelectedListener {

    final SelectLocationFragment fragment;

    LocationSuggestionClickListener(SelectLocationFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        if (fragment.searchResultAdapter.getItem(position) instanceof AutocompletePrediction) {
            fragment.fetchPlaceDetails((AutocompletePrediction) fragment.searchResultAdapter.getItem(position));
        } else {
            fragment.selectTip((Tip) fragment.searchResultAdapter.getItem(position));
        }
    }
}
