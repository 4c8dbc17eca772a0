package com.ixrivel.base;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.SelectLocationRecyclerViewAdapter;

/**
 * The base of the screens with a map and the device's location (sending a location into a chat,
 * picking a business address). The map is Google's where Play services are available, else
 * AMap's; the fix comes from the AMap location client. A fix sets location (and lastLocation,
 * city and the nearby bounds) and calls onLocationReady.
 */
public class BaseLocationActivity extends BaseActivity implements OnMapReadyCallback, AMapLocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /** Half the side, in degrees, of the area around the fix that nearby places are looked up in. */
    private static final double NEARBY_SPAN = 0.01;

    protected GoogleMap googleMap;
    protected GoogleMap map;
    protected AMap aMap;
    protected GoogleApiClient googleApiClient;
    protected AMapLocationClient aMapLocationClient;
    protected Location location;
    protected Location lastLocation;
    protected LatLngBounds bounds;
    protected String city;
    protected SelectLocationRecyclerViewAdapter adapter;

    /**
     * Shows the map in the container: Google's where Play services are available (onMapReady
     * follows), else AMap's, whose screen starts locating at once when locate is set.
     */
    public void setupMap(FragmentManager fragmentManager, FrameLayout container, int containerId, final boolean locate) {
        aMapLocationClient = new AMapLocationClient(this);
        aMapLocationClient.setLocationListener(this);
        if (GoogleServiceUtil.isAvailable()) {
            GoogleMapUtil.setupMap(this, fragmentManager, container, containerId, true, this);
        } else {
            AMapUtil.setupMap(this, fragmentManager, container, containerId, true, new AMapUtil.AMapReadyCallback() {
                @Override
                public void onMapReady(AMap map) {
                    aMap = map;
                    if (locate) {
                        requestLocationUpdates();
                    }
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.map = googleMap;
    }

    public void requestLocationUpdates() {
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this);
            aMapLocationClient.setLocationListener(this);
        }
        aMapLocationClient.startLocation();
    }

    public void startLocating() {
        requestLocationUpdates();
    }

    public void removeLocationUpdates() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation fix) {
        if (fix.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        location = fix;
        lastLocation = fix;
        city = fix.getCityCode();
        bounds = new LatLngBounds(new LatLng(fix.getLatitude() - NEARBY_SPAN, fix.getLongitude() - NEARBY_SPAN),
                new LatLng(fix.getLatitude() + NEARBY_SPAN, fix.getLongitude() + NEARBY_SPAN));
        onLocationReady();
    }

    /** Hook: a fix has arrived; location holds it. */
    public void onLocationReady() {
    }

    /** Centres the map on the point. */
    public void moveCamera(double latitude, double longitude) {
        if (googleMap != null) {
            GoogleMapUtil.moveCamera(googleMap, new LatLng(latitude, longitude));
        } else if (aMap != null) {
            AMapUtil.moveCamera(aMap, new com.amap.api.maps2d.model.LatLng(latitude, longitude));
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
    }

    @Override
    protected void onDestroy() {
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
