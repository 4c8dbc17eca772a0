/*
 * Shows a location shared in a chat message on a map. It uses a Google map when Google services
 * are available and an AMap map otherwise. The message content arrives as the "messageContent"
 * extra; its name and address fill the top bar, and a top bar click hands a geo: URI to an app
 * that can show it. A handler polls once a second until the chosen map object exists, then centres
 * the map and adds a marker; onDestroy cancels that polling. Once the my-location icon is tapped,
 * each location update moves the camera to the device's position.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.location_detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.base.BaseMapActivity;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.CoordinateConverter;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.Locale;

public class LocationDetailActivity extends BaseMapActivity {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.fl_location_detail)
    FrameLayout fl_location_detail;

    Unbinder unbinder;
    /**
     * Set only by the my-location click and never cleared. Until then, location updates leave the
     * camera alone.
     */
    private boolean locationRequested = false;
    private CustomLocationMessage locationMessage;
    /**
     * Held so onDestroy can remove pending retries, so that none runs after the activity is gone.
     */
    private Handler pollHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        unbinder = ButterKnife.bind(this);
        addMapFragment(getSupportFragmentManager(), fl_location_detail, R.id.fl_location_detail, false);

        locationMessage = getIntent().getParcelableExtra("messageContent");
        // The extra is required: without it this line throws NullPointerException.
        view_topbar.setTitleAndSubtitle(locationMessage.getName(), locationMessage.getAddress());

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int type, View view) {
                // Example: latitude 22.3, longitude 114.2 and name Pier give
                // geo:22.3,114.2?q=22.3,114.2(Pier); the q part asks map apps for a labelled pin
                // at that point.
                String geoUri = String.format(Locale.getDefault(), "geo:%s,%s?q=%s,%s(%s)", locationMessage.getLatitude(),
                        locationMessage.getLongitude(), locationMessage.getLatitude(), locationMessage.getLongitude(),
                        locationMessage.getName());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                startActivity(intent);
            }
        });
        // Retry every second until the map is ready
        final Handler handler = pollHandler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This availability check chooses the map type here and in every other map call in
                // this class, so the branches must stay in step.
                if (GoogleServiceUtil.isAvailable()) {
                    if (googleMap == null) {
                        // googleMap is still null, so the same runnable is posted again after 1000
                        // ms.
                        handler.postDelayed(this, 1000);
                    } else {
                        centerMap(locationMessage.getLatitude(), locationMessage.getLongitude());
                        GoogleMapUtil.addMarker(googleMap, locationMessage.getLatitude(), locationMessage.getLongitude(), locationMessage.getName());
                    }
                } else {
                    if (aMap == null) {
                        handler.postDelayed(this, 1000);
                    } else {
                        centerMap(locationMessage.getLatitude(), locationMessage.getLongitude());
                        aMap.getUiSettings().setZoomControlsEnabled(false);
                        //支持香港坐标系
                        if (locationMessage.getIsHK().equals("1")) {
                            CoordinateConverter.CoordinateOffset coordinateOffset = CoordinateConverter.convert(new CoordinateConverter.CoordinateOffset(locationMessage.getLatitude(), locationMessage.getLongitude()));
                            AMapUtil.addMarker(aMap, coordinateOffset.getLatitude(), coordinateOffset.getLongitude(), locationMessage.getName());
                        } else {
                            AMapUtil.addMarker(aMap, locationMessage.getLatitude(), locationMessage.getLongitude(), locationMessage.getName());
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        // googleMap is used right after this, so the base handler runs first. Gestures stay on,
        // while the map's own location dot and button are off; the my-location icon does that job
        // here.
        super.onMapReady(map);

        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.setMyLocationEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Centring here as well as in the poll means the camera is placed no matter which of the
        // two runs once the map exists.
        centerMap(locationMessage.getLatitude(), locationMessage.getLongitude());
    }

    @Override
    protected void onLocationPrepared() { }

    @Override
    public void onLocationUpdated() {
        onLocationPrepared();
        // Without a tap on the my-location icon, updates are ignored, so the camera stays on the
        // shared location.
        if (locationRequested) {
            if (GoogleServiceUtil.isAvailable()) {
                GoogleMapUtil.moveCamera(googleMap, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            } else {
                AMapUtil.moveCamera(aMap, new com.amap.api.maps2d.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (pollHandler != null) {
            // A null token removes every pending poll and message on this handler.
            pollHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Runs after the base teardown, so the view fields are cleared last.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_my_location)
    public void onViewClicked() {
        // Set before location starts, so the very first update already moves the camera.
        locationRequested = true;
        if (GoogleServiceUtil.isAvailable()) {
            startGoogleLocation();
        } else {
            aMapLocationClient.startLocation();
        }
    }
}
