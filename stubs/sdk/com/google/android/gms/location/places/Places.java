/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. The Places web service can't be had here: GEO_DATA_API's client connects at once
 * (no Play services app is asked), and GeoDataApi answers at once from the stand-ins' place table
 * (standin.PlaceTable, Hong Kong and Shenzhen places) in the device's language: the autocomplete
 * gives the places whose name or address holds the typed text, the lookup the places with the ids. */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.PlaceTable;

/**
 * Serves Places calls from the local place table. GEO_DATA_API builds a proxy client whose connect
 * posts the binding report and onConnected on the given looper. GeoDataApi wraps each reply in an
 * Answer that is already complete, and Found gives one table row as both a place and a prediction.
 */
public final class Places {
    private Places() {
    }

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(android.content.Context context, android.os.Looper looper,
                        com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    boolean[] connected = {false};
                    return (Api.Client) Proxy.newProxyInstance(Places.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                            (proxy, method, args) -> {
                                Class<?> type = method.getReturnType();
                                if (method.getName().equals("connect") || method.getName().equals("disconnect")) {
                                    connected[0] = method.getName().equals("connect");
                                    if (connected[0]) {
                                        new android.os.Handler(looper).post(() -> {
                                            ((BaseGmsClient.ConnectionProgressReportCallbacks) args[0]).onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                                            callbacks.onConnected(null);
                                        });
                                    }
                                    return null;
                                }
                                if (type == boolean.class) {
                                    return method.getName().equals("isConnected") && connected[0];
                                }
                                return type == int.class ? 0 : null;
                            });
                }
            }, new Api.ClientKey<>());

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            for (String id : placeIds) {
                PlaceTable.Place place = PlaceTable.byId(id);
                if (place != null) {
                    places.add(new Found(place, ""));
                }
            }
            return new Answer<>(new PlaceBuffer(new Status(places.isEmpty() ? CommonStatusCodes.ERROR : CommonStatusCodes.SUCCESS), places));
        }

        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (PlaceTable.Place place : PlaceTable.find(query)) {
                predictions.add(new Found(place, query.trim()));
            }
            return new Answer<>(new AutocompletePredictionBuffer(new Status(CommonStatusCodes.SUCCESS), predictions));
        }
    };

    /** A place of the table, as a prediction for the typed text and as a looked-up place. */
    static final class Found implements Place, AutocompletePrediction {
        private final PlaceTable.Place place;
        private final String typed;
        private final boolean chinese = "zh".equals(Locale.getDefault().getLanguage());

        Found(PlaceTable.Place place, String typed) {
            this.place = place;
            this.typed = typed;
        }

        @Override
        public String getId() {
            return place.id;
        }

        @Override
        public String getPlaceId() {
            return place.id;
        }

        @Override
        public CharSequence getName() {
            return place.name(chinese);
        }

        @Override
        public CharSequence getAddress() {
            return place.address(chinese);
        }

        @Override
        public LatLng getLatLng() {
            return new LatLng(place.latitude, place.longitude);
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return marked(place.name(chinese), matchStyle);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return marked(place.address(chinese), matchStyle);
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return marked(place.name(chinese) + ", " + place.address(chinese), matchStyle);
        }

        /** The text with the style on the part that matches the typed text. */
        private CharSequence marked(String text, CharacterStyle matchStyle) {
            // Only the first occurrence of the whole trimmed text, matched without regard to case,
            // gets the style; Google's service marks the match ranges it sends back, which can be
            // several.
            int at = text.toLowerCase(Locale.ROOT).indexOf(typed.toLowerCase(Locale.ROOT));
            if (matchStyle == null || typed.isEmpty() || at < 0) {
                return text;
            }
            SpannableString spanned = new SpannableString(text);
            spanned.setSpan(CharacterStyle.wrap(matchStyle), at, at + typed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanned;
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }

    /** A reply that is ready at once. */
    static final class Answer<R extends Result> extends PendingResult<R> {
        private final R result;
        private boolean canceled;

        Answer(R result) {
            this.result = result;
        }

        @Override
        public R await() {
            return result;
        }

        @Override
        public R await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback) {
            // The callback runs inside this call, on the calling thread; Google's pending results
            // post it through a handler instead, so code that counts on it running later behaves
            // differently here.
            if (!canceled) {
                callback.onResult(result);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
