/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    CharSequence getFullText(CharacterStyle matchStyle);
}
