/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. The Places web service can't be had here: GEO_DATA_API's
 * client never connects (as on a device without Google Play services), and every GeoDataApi call
 * answers at once with no rows and the status API_NOT_CONNECTED. */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class Places {
    private Places() {
    }

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(android.content.Context context, android.os.Looper looper,
                        com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    return (Api.Client) Proxy.newProxyInstance(Places.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                            (proxy, method, args) -> {
                                Class<?> type = method.getReturnType();
                                if (type == boolean.class) {
                                    return false;
                                }
                                return type == int.class ? 0 : null;
                            });
                }
            }, new Api.ClientKey<>());

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            return new Answer<>(new PlaceBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED), Collections.<Place>emptyList()));
        }

        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
            return new Answer<>(new AutocompletePredictionBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED), Collections.<AutocompletePrediction>emptyList()));
        }
    };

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
